package app.ui;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

/**
 * Aktion für die Wörter-Tabelle, die die selektierten Einträge in den Bearbeitungsmodus übernimmt.
 * 
 */
final class ExportEntriesAction extends AbstractAction {
    private static final long serialVersionUID = 3787258000149829677L;
    private DictionaryEditorPage owner;

    /**
     * Erzeugt die Aktion für das Wörter-Tabelle Popup.
     * 
     * @param text
     *            Menü-Beschriftung.
     * @param dPage
     *            {@link DictionaryEditorPage}.
     */
    ExportEntriesAction(String text, DictionaryEditorPage dPage) {
        super(text);
        owner = dPage;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selected entries come from the current tree of the page and go straight into edit mode.
        Vector entries = owner.getData().getSelectedEntries();
        // The same vector is passed on without copying here.
        owner.setEditMode(true, entries);
    }
}
