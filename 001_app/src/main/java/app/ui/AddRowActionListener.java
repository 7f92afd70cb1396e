/*
 * Steps the owning dialog's shared calendar back by one month and then has the dialog redraw its
 * content from it.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddRowActionListener
  implements ActionListener
{
  private PuzzleDialog owner;
  
  AddRowActionListener(PuzzleDialog owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    // Field 2 is Calendar.MONTH. The refresh has to come after the change, because refreshContent
    // reads this same calendar.
    this.owner.calendar.add(2, -1);
    this.owner.refreshContent();
  }
}
