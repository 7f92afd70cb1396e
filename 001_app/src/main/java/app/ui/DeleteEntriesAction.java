package app.ui;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

import app.trainer.MainWindow;
import rus.data.WordStore;

/**
 * &quot;Eintrag löschen&quot; Aktion für die Wörter-Tabelle.
 * 
 * 
 */
final class DeleteEntriesAction extends AbstractAction {
    private static final long serialVersionUID = 6899290824447949202L;
    private DictionaryEditorPage owner;
    private MainWindow page;

    /**
     * Erzeugt die Aktion für das Wörter-Tabelle Popup &quot;Eintrag löschen&quot;.
     * 
     * @param text
     *            Menü-Beschriftung.
     * @param wtPage
     *            {@link DictionaryEditorPage}.
     * @param page2
     *            {@link MainWindow}.
     */
    DeleteEntriesAction(String text, DictionaryEditorPage wtPage, MainWindow page2) {
        super(text);
        owner = wtPage;
        page = page2;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Nothing is deleted unless the user confirms.
        if (!DialogUtils.confirm(DialogUtils.infoTitle, Messages.translate("Page.Editor.Entries.Delete.Confirm"))) return;

        // Löschen ausführen
        Vector entries = owner.getData().getSelectedEntries();
        // Pages are notified after removal and before the store change event, so they see the
        // shortened list.
        WordStore.removeEntries(entries);
        page.notifyPages();
        WordStore.notifyChanged(true, true);
    }
}
