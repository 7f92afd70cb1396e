package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import rus.data.Entry;
import rus.data.WordStore;

/**
 * "Eintrag nach unten verschieben" Aktion für die Wörter-Tabelle.
 * 
 */
final class SelectNextEntryAction extends AbstractAction {
    private static final long serialVersionUID = -3908461552455785456L;
    private WordListTable owner;

    /**
     * Erzeugt die Aktion für das Wörter-Tabelle Popup "Eintrag nach unten verschieben".
     * 
     * @param text
     *            Menü-Beschriftung.
     * @param wtHox
     *            {@link WordListTable}.
     */
    SelectNextEntryAction(String text, WordListTable wtHox) {
        super(text);
        owner = wtHox;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    	// The first selected entry moves one place down; -1 means it could not move, so the
    	// selection is left alone.
    	int next = WordStore.moveEntryWithin((Entry) owner.getSelectedEntries().get(0), 1);
        // Listeners are informed before re-selecting so the row index matches the refreshed table.
        WordStore.notifyChangedAll(false, true, false);
        if (next != -1) owner.getTable().setRowSelectionInterval(next, next);
    }
}
