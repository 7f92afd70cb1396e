package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event to the license dialog.
 */
final class LicenseActionListener implements ActionListener
{
    private LicenseDialog owner;

    /**
     * Creates a listener forwarding to the given license dialog.
     * @param f The license dialog.
     */
    LicenseActionListener(LicenseDialog f)
    {
        this.owner = f;
    }

    /**
     * Pass the event on to the license dialog.
     * @param e The action event.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Forwards the event to the dialog's other handler method; the two listeners call
        // different ones.
        owner.agreeButtonActionPerformed(e);
    }
}
