package app.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Passes row selection changes of a word table on to the table's entry listeners, once the
 * selection has settled.
 */
final class TableSelectionListener implements ListSelectionListener {
	private WordListTable listTable;

	TableSelectionListener(WordListTable listTable) {
		this.listTable = listTable;
	}

	@Override
	public final void valueChanged(ListSelectionEvent e) {
		// Events during a change in progress are skipped, so listeners hear once per settled
		// selection.
		if (!e.getValueIsAdjusting())
			listTable.fireSelectionChanged();
	}
}
