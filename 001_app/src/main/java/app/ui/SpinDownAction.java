package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the dialog's date one day back.
 */
final class SpinDownAction implements ActionListener {
    private PuzzleDialog owner;

    SpinDownAction(PuzzleDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Passes field 5 and -1 to the calendar's add; the class comment reads this as one day back.
        owner.calendar.add(5, -1);
        owner.refreshContent();
    }
}
