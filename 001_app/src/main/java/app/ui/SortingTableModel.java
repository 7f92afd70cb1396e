/*
 * Presents the rows of an EntryTableModel in sorted order through the viewToModel index array, and
 * sends reads and writes through that mapping. sortByColumn keeps a single sort key and stably
 * merge-sorts the index array. Entries are compared on fields 13, 14 or 15 using either the
 * Cyrillic collator or a German collator. Whenever the wrapped model reports a change, the order
 * resets to identity and the current key is applied again. Header clicks are routed through
 * TableHeaderSortListener, and the header renderer marks the sorted column with a triangle icon.
 */
package app.ui;

import java.text.Collator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import rus.data.CyrillicTranslit;
import rus.data.Entry;
import rus.data.WordStore;

/**
 * Stable sorting of table model by columns.
 */
public final class SortingTableModel extends DelegatingTableModel {
    /**
     * Maps each view row to a model row. Its length equals the model's row count at the last
     * reset.
     */
    int[] viewToModel;
    boolean ascending;
    /**
     * Number of row comparisons since the last sortByColumn call.
     */
    private int compareCount;
    private boolean detailed;
    final boolean showAll;
    private static Collator germanCollator;
    private static final long serialVersionUID = -1608380761079188383L;

    /**
     * Holds Integer column keys, empty when unsorted. The methods that set keys always leave
     * exactly one entry.
     */
    Vector sortKeys;

    /**
     * Initialize table.
     * @param m the model
     */
    public SortingTableModel(TableModel m) {
        ascending = true;
        sortKeys = new Vector();

        setModel(m);

        // Any model other than EntryTableModel fails this cast with a ClassCastException.
        detailed = ((EntryTableModel) m).isExtended();
        showAll = ((EntryTableModel) m).hasAudioColumn();
    }

    @Override
    public final void setModel(TableModel m) {
        super.setModel(m);
        resetOrder();
    }

    private int compareRows(int i, int j) {
        int k, key, r;

        compareCount++;

        for (k = 0; k < sortKeys.size(); k++ ) {
            key = ((Integer)sortKeys.elementAt(k)).intValue();

            // Without the extended column, key 1 is treated as key 2, so both compare field 15. The
            // model is asked each time, since every reload may switch the column on or off.
            if (!((EntryTableModel) model).isExtended() && (key == 1)) {
    key++;
            }

            // Key 2 compares field 15 and key 1 compares field 14, both with the German collator.
            // Any other key, for example column 0, compares field 13 with the Cyrillic collator.
            if (key == 2) {
                r = germanCollator.compare(WordStore.getEntryField(getEntry(i), 15),
                        WordStore.getEntryField(getEntry(j), 15));
            } else if (key == 1) {
                r = germanCollator.compare(WordStore.getEntryField(getEntry(i), 14),
                        WordStore.getEntryField(getEntry(j), 14));
            } else {
                r = CyrillicTranslit.collator.compare(WordStore.getEntryField(getEntry(i), 13),
                        WordStore.getEntryField(getEntry(j), 13));
            }

            // Clamping to -1, 0 or 1 keeps the negation for descending order from overflowing on
            // Integer.MIN_VALUE.
            r = (r < 0) ? -1 : (r > 0) ? 1 : 0;

            if (r != 0) {
                return ascending ? r : -r;
            }
        }

        return 0;
    }

    private void resetOrder() {
        int k;
        int rows;

        rows = model.getRowCount();

        viewToModel = new int[rows];

        for (k = 0; k < rows; k++) {
            viewToModel[k] = k;
        }
    }

    @Override
    public final void tableChanged(TableModelEvent e) {
        // Resets the mapping before notifying, so listeners never index past a changed row count.
        // Then the stored key is applied again.
        resetOrder();

        super.tableChanged(e);

        if (sortKeys.size() > 0) {
            sortByColumn(((Integer) sortKeys.get(0)).intValue(), ascending);
        }
    }

    private void refreshRowCount() {
        model.getRowCount();
    }

    // Stable sorting algorithm
    private void mergeSort(int src[], int dest[], int low, int high) {
        int length;

        int i, p, q;

        length = high-low;

        if (length < 2) {
            return;
        }

        // midpoint
        p = (low + high)/2;

        mergeSort(dest, src, low, p);
        mergeSort(dest, src, p, high);

        p = low;
        q = (low + high) / 2;

        // When both halves hold at least four rows together and the last of the left half does not
        // exceed the first of the right, they are already in order and a straight copy is enough.
        if ((high - low >= 4) && (compareRows(src[q-1], src[q]) <= 0)) {
            for (i = low; i < high; i++) {
                dest[i] = src[i];
            }

            return;
        }

        for (i = low; i < high; i++) {
            // On ties the left element wins, which keeps equal rows in their earlier order and
            // makes the sort stable.
            if ( (q >= high) || ( (p < (low+high)/2) && (compareRows(src[p], src[q]) <= 0) ) ) {
                dest[i] = src[p++];
            } else {
                dest[i] = src[q++];
            }
        }
    }

    @Override
    public final Object getValueAt(int srow,int col) {
        refreshRowCount();
        // srow is a view row, and the model is read at its mapped position.
        return model.getValueAt(viewToModel[srow], col);
    }

    @Override
    public final void setValueAt(Object val,int row,int col) {
        refreshRowCount();
        model.setValueAt(val,viewToModel[row], col);
    }

    /**
     * Calls super.tableChanged rather than this.tableChanged, because the override would reset the
     * order and sort again.
     */
    public final synchronized void sortByColumn(int column, boolean ascending) {
        this.ascending = ascending;

        sortKeys.removeAllElements();
        sortKeys.addElement(new Integer(column));

        refreshRowCount();
        compareCount = 0;

        // The clone serves as the initial source, so both arrays begin identical as mergeSort
        // requires.
        mergeSort((int[]) viewToModel.clone(), viewToModel, 0, viewToModel.length);
        super.tableChanged(new TableModelEvent(this));
    }

    /**
     * Add a header click manager.
     * @param table the GUI table
     */
    public final void installHeaderSort(final JTable table) {
        table.setColumnSelectionAllowed(false);
        TableHeaderSortListener mysortlistener = new TableHeaderSortListener(this, table, table, this);
        table.getTableHeader().addMouseListener(mysortlistener);
    }

    public final Entry getEntryAt(int row) {
        refreshRowCount();
        return ((EntryTableModel) model).getEntry(viewToModel[row]);
    }

    private Entry getEntry(int row) {
        refreshRowCount();
        return ((EntryTableModel) model).getEntry(row);
    }

    public final boolean isUnsorted() {
        return sortKeys.size() == 0;
    }

    public final void installRenderer(JTableHeader header) {
        final TableCellRenderer renderer, rr;

        renderer = header.getDefaultRenderer();

        rr = new IconCellRenderer(this, renderer);
        header.setDefaultRenderer(rr);
    }

    public final int getSortColumn() {
        if (sortKeys.size() == 0) {
            return -1;
        }
        return ((Integer) sortKeys.get(0)).intValue();
    }

    public final boolean isAscending() {
        return ascending;
    }

    /**
     * Demand sorting by certain column; the order is always set to ascending.
     * @param column column
     * @param ascending ignored
     */
    public final void setSortColumn(int column, boolean ascending) {
        // Only records the key and does not reorder. The new order appears at the next
        // tableChanged.
        this.ascending = true;

        sortKeys.removeAllElements();
        sortKeys.addElement(column);
    }

    /**
     * Returns an icon only for the first sort key's column, with the triangle direction taken from
     * !ascending.
     */
    protected final Icon getSortIcon(int column, int size) {
        if (sortKeys.size() == 0) {
            return null;
        }

        if (((Integer) sortKeys.get(0)).intValue() != column) {
            return null;
        }

        return new TriangleIcon(!ascending, size, 0);
    }

    static {
        germanCollator = Collator.getInstance(Locale.GERMAN);
    }
}
