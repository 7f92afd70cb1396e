/*
 * Passes every action event, unchanged, to the owning group info dialog's nextButtonPressed
 * method.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener
  implements ActionListener
{
  private GroupInfoDialog owner;
  
  OwnerActionListener(GroupInfoDialog owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    this.owner.nextButtonPressed(event);
  }
}
