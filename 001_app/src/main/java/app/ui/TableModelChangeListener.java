/*
 * On every table model change, tells the word list table to fire its own update. If the table is
 * on screen, it also makes the main window's current page refresh its actions.
 */
package app.ui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import app.trainer.MainWindow;

final class TableModelChangeListener implements TableModelListener {
	private WordListTable listTable;

	TableModelChangeListener(WordListTable listTable) {
		this.listTable = listTable;
	}

	@Override
	public final void tableChanged(TableModelEvent event) {
		this.listTable.fireUpdated();
		if (this.listTable.getTable().isShowing()) {
			MainWindow.getInstance().getPage().updateActions();
		}
	}
}
