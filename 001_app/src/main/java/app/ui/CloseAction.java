/*
 * Closes the shared alphabet dialog, held statically by CyrillicAlphabetDialog, by disposing it
 * whenever the action fires.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseAction extends AbstractAction {

    private static final long serialVersionUID = 2528275691463241187L;

    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        CyrillicAlphabetDialog.alphabetDialog.dispose();
    }
}
