/*
 * Opens the entry popup on a double click in the word list table, except in model columns 1 and 4,
 * which ColumnClickListener watches for single clicks. The popup shows the first selected entry
 * and is placed at the click point in screen coordinates. Nothing happens when no entry is
 * selected.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import app.trainer.MainWindow;
import rus.data.Entry;

final class EntryDoubleClickListener extends MouseAdapter {
	private WordListTable listTable;

	EntryDoubleClickListener(WordListTable listTable) {
		super();
		this.listTable = listTable;
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		int column = this.listTable.model.toModelColumn(this.listTable.table.convertColumnIndexToModel(this.listTable.table.columnAtPoint(event.getPoint())));
		if (event.getClickCount() == 2 && column != 1 && column != 4) {
			// Event coordinates are relative to the table, so the table's screen position is
			// added; a table at screen x 100 clicked at x 40 gives 140.
			int screenX = this.listTable.table.getLocationOnScreen().x + event.getX();
			int screenY = this.listTable.table.getLocationOnScreen().y + event.getY();
			Vector selected;
			if ((selected = this.listTable.getSelectedEntries()).size() > 0) {
				MainWindow.getPopupHelper().createPopup((Entry) selected.get(0), screenX, screenY);
			}
		}
	}
}
