package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the dialog's date one month forward.
 */
final class SpinUpAction implements ActionListener {
    private PuzzleDialog owner;

    SpinUpAction(PuzzleDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Passes field 2 and +1 straight to the calendar's add; the class comment reads this as one
        // month forward.
        owner.calendar.add(2, 1);
        owner.refreshContent();
    }
}
