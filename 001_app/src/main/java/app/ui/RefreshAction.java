package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Aktion für die Wörter-Tabelle, die den Editor in den Modus für einen neuen Eintrag schaltet.
 * 
 */
final class RefreshAction extends AbstractAction {
    private static final long serialVersionUID = 313820419518124520L;
    private DictionaryEditorPage owner;

    /**
     * Erzeugt die Aktion für das Wörter-Tabelle Popup.
     * 
     * @param text
     *            Menü-Beschriftung.
     * @param dePanel
     *            {@link DictionaryEditorPage}.
     */
    RefreshAction(String text, DictionaryEditorPage dePanel) {
        super(text);
        owner = dePanel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Despite the class name, this only switches the editor into new-entry mode.
        owner.setNewEntryMode(true);
    }
}
