/*
 * Turns the window-closing request into a call of the given action listener, so closing the window
 * runs that listener's action.
 */
package app.ui;

import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ClosingActionAdapter
  extends WindowAdapter
{
  private ActionListener listener;
  
  ClosingActionAdapter(PuzzleDialog dialog, ActionListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void windowClosing(WindowEvent event)
  {
    // The listener gets a null event, so it must not read anything from the event.
    this.listener.actionPerformed(null);
  }
}
