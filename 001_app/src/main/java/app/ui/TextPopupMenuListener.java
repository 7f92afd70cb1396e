/*
 * Keeps the items of a text context menu in step with the current state each time the menu opens.
 * Just before it shows, cut, copy and delete are enabled only for a non-empty selection, select
 * all only for non-empty text, and paste only when the system clipboard offers a string. Closing
 * or cancelling the menu changes nothing. The constructor only stores the component and the five
 * items, all of which are dereferenced when the menu first opens.
 */
package app.ui;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JMenuItem;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

final class TextPopupMenuListener implements PopupMenuListener {
    private JTextComponent textComponent;

    private JMenuItem cutItem;

    private JMenuItem copyItem;

    private JMenuItem deleteItem;

    private JMenuItem selectAllItem;

    private JMenuItem pasteItem;

    TextPopupMenuListener(ClipboardPopupMenu thisclass,
            JTextComponent aTextComponent, JMenuItem aCutItem,
            JMenuItem aCopyItem, JMenuItem aDeleteItem,
            JMenuItem aSelectAllItem, JMenuItem aPasteItem) {
        this.textComponent = aTextComponent;
        this.cutItem = aCutItem;
        this.copyItem = aCopyItem;
        this.deleteItem = aDeleteItem;
        this.selectAllItem = aSelectAllItem;
        this.pasteItem = aPasteItem;
    }

    @Override
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        int start, end;
        start = this.textComponent.getSelectionStart();
        end = this.textComponent.getSelectionEnd();
        // Start equals end when nothing is selected; for example, start 4 and end 4 give 0 and
        // disable the three items.
        boolean enabled = (end - start > 0);
        this.cutItem.setEnabled(enabled);
        this.copyItem.setEnabled(enabled);
        this.deleteItem.setEnabled(enabled);
        this.selectAllItem.setEnabled(this.textComponent.getText().length() != 0);

        // The clipboard is queried on every opening, so paste reflects text copied by other
        // applications since the last opening.
        final Toolkit toolkit = Toolkit.getDefaultToolkit();
        final Clipboard systemClipboard = toolkit.getSystemClipboard();
        final DataFlavor useFlavor = DataFlavor.stringFlavor;
        final boolean clipboardContentStringFlavorAvailable = systemClipboard
        .isDataFlavorAvailable(useFlavor);

        // Pasting text is allowed, if content is available
        this.pasteItem.setEnabled(clipboardContentStringFlavorAvailable);
    }

    @Override
	public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }

    @Override
	public final void popupMenuCanceled(PopupMenuEvent e) {
        // nothing to do
    }
}
