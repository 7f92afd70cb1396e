/*
 * Reacts to single clicks in the word list table. The clicked point is mapped through the
 * view-to-model conversion and then the model's own column mapping. When that lands on column 1 or
 * 4 and at least one entry is selected, it prints the first selected entry to standard output.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

final class ColumnClickListener extends MouseAdapter {
	private WordListTable listTable;

	ColumnClickListener(WordListTable listTable) {
		super();
		this.listTable = listTable;
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		if (event.getClickCount() == 1) {
			int column;
			if ((column = this.listTable.model.toModelColumn(this.listTable.table.convertColumnIndexToModel(this.listTable.table.columnAtPoint(event.getPoint())))) == 1 || column == 4) {
				Vector selected;
				if ((selected = this.listTable.getSelectedEntries()).size() > 0) {
					System.out.println("___ " + selected.get(0));
				}
			}
		}
	}
}
