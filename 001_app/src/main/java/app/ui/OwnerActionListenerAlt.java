/*
 * Passes every action event, unchanged, to the owning group info dialog's cancelButtonPressed
 * method.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListenerAlt
  implements ActionListener
{
  private GroupInfoDialog owner;
  
  OwnerActionListenerAlt(GroupInfoDialog owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    this.owner.cancelButtonPressed(event);
  }
}
