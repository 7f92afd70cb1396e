/*
 * Hides the owning dialog first and only then runs the wrapped listener. The listener receives a
 * null event, so it must not rely on its argument.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the dialog, then forwards to the wrapped listener.
 */
final class ListenerThenHideAction implements ActionListener {

    private ActionListener listener;
    private PuzzleDialog owner;

    ListenerThenHideAction(PuzzleDialog owner, ActionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        owner.setVisible(false);
        listener.actionPerformed(null);
    }
}
