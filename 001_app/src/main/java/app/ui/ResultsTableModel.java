/*
 * Read-only single-column table model that shows the search dialog's result list under a fixed
 * header, one row per list element.
 */
package app.ui;

import javax.swing.table.AbstractTableModel;

final class ResultsTableModel extends AbstractTableModel {
	
	private static final long serialVersionUID = -4730787087271914620L;
	/** The dialog. */
	private SearchDialog dialog;
	
	ResultsTableModel(SearchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final String getColumnName(int column) {
		return "Suchergebnisse";
	}

	@Override
	public final int getRowCount() {
		return dialog.results.size();
	}

	@Override
	public final int getColumnCount() {
		return 1;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public final Object getValueAt(int row, int column) {
		// The column is ignored, since the model has only one.
		return dialog.results.get(row);
	}
}
