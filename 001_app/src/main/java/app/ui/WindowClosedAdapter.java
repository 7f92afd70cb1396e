/*
 * Passes the group info dialog's window-closed event to its dialogClosed method. Swing fires this
 * event only after the window has been disposed.
 */
package app.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowClosedAdapter
  extends WindowAdapter
{
  private GroupInfoDialog owner;
  
  WindowClosedAdapter(GroupInfoDialog owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void windowClosed(WindowEvent event)
  {
    this.owner.dialogClosed(event);
  }
}
