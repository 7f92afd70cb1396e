/*
 * Lets entries be dragged out of a word table but never dropped into it, since canImport refuses
 * everything. createTransferable wraps the table's selected entries. getSourceActions offers a
 * move only while the owner's data is enabled. exportDone refreshes the owner's current tab and
 * its actions once the drag ends. ENTRY_FLAVOR describes a JVM-local reference to an Entry object.
 */
package app.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

public final class EntryTransferHandler extends TransferHandler {
    private static final long serialVersionUID = 4585922435722228725L;
    public static final DataFlavor ENTRY_FLAVOR = createEntryFlavor();
    private final DictionaryEditorPage owner;

    public EntryTransferHandler(DictionaryEditorPage owner) {
        this.owner = owner;
    }

    private static DataFlavor createEntryFlavor() {
        DataFlavor flavor = null;

        // Both catch blocks drop the exception, which leaves the flavor null.
        try {
            flavor = new DataFlavor("application/x-java-jvm-local-objectref;class=rus.data.Entry");
        } catch (ClassNotFoundException e) {
        } catch (Exception e) {
        }

        return flavor;
    }

    public final boolean canImport(JComponent component, DataFlavor[] flavors) {
        return false;
    }

    public final Transferable createTransferable(JComponent component) {
        Vector entries = WordListTable.getSelectedEntriesOf((JTable) component);
        return new EntryListTransferable(entries);
    }

    public final int getSourceActions(JComponent component) {
        // 2 is TransferHandler.MOVE and 0 is NONE, so a disabled data source starts no drag.
        return this.owner.getData().isEnabled() ? 2 : 0;
    }

    public final void exportDone(JComponent component, Transferable data, int action) {
        this.owner.refreshCurrentTab();
        this.owner.updateActions();
    }
}
