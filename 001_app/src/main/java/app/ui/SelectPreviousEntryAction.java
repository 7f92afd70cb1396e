package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import rus.data.Entry;
import rus.data.WordStore;

/**
 * "Eintrag nach oben verschieben" Aktion für die Wörter-Tabelle.
 * 
 */
final class SelectPreviousEntryAction extends AbstractAction {
    private static final long serialVersionUID = -2549398124610663260L;
    private WordListTable owner;

    /**
     * Erzeugt die Aktion für das Wörter-Tabelle Popup "Eintrag nach oben verschieben".
     * 
     * @param text
     *            Menü-Beschriftung.
     * @param wtHox
     *            {@link WordListTable}.
     */
    SelectPreviousEntryAction(String text, WordListTable wtHox) {
        super(text);
        owner = wtHox;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    	// The first selected entry moves one place up; -1 means nothing moved, so the selection
    	// stays as it was.
    	int previous = WordStore.moveEntryWithin((Entry) owner.getSelectedEntries().get(0), -1);
        // Listeners are informed before re-selecting, so the table already shows the new order
        // when the row is selected.
        WordStore.notifyChangedAll(false, true, false);
        if (previous != -1) owner.getTable().setRowSelectionInterval(previous, previous);
    }
}
