package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionsListener implements ActionListener {

    /** Die zugehörige Seite. */
    private SelectionPage dialog;

    /**
     * Erzeugt einen Zuhörer.
     * 
     * @param parent die zugehörige Seite
     */
    OptionsListener(SelectionPage parent) {
        dialog = parent;
    }

    /**
     * Stellt sicher, dass mindestens eine Auswahl aktiv ist, und speichert.
     * 
     * @param aEvent das Ereignis.
     */
    @Override
    public final void actionPerformed(ActionEvent aEvent) {
        // If both sources are unchecked, the internal dictionary is checked again, so at least one
        // source stays selected when saving.
        if (!dialog.userDictCheck.isSelected() && !dialog.internalDictCheck.isSelected()) {
            dialog.internalDictCheck.setSelected(true);
        }
        dialog.saveEntry();
    }
}
