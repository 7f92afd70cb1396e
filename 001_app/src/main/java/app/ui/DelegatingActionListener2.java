package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event to the license dialog.
 */
final class DelegatingActionListener2 implements ActionListener
{
    private LicenseDialog owner;

    /**
     * Creates a listener forwarding to the given license dialog.
     * @param f The license dialog.
     */
    DelegatingActionListener2(LicenseDialog f)
    {
        // Whatever component this listener is added to, the event always reaches the dialog's
        // disagree handler.
        this.owner = f;
    }

    /**
     * Pass the event on to the license dialog.
     * @param e The action event.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Forwards the event to the dialog's own handler method, keeping the listener free of
        // dialog logic.
        owner.disagreeButtonActionPerformed(e);
    }
}
