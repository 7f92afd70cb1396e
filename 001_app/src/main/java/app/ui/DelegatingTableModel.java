package app.ui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Forwards everything to a replaceable inner model and passes on its change events, so a table can
 * switch data sources without getting a new model.
 */
public class DelegatingTableModel
extends AbstractTableModel
implements TableModelListener {

	private static final long serialVersionUID = -1411544863781146718L;
	protected TableModel model;

	/**
	 * set new model
	 * @param newModel
	 */
	public void setModel(TableModel newModel) {
		if (this.model != null) {
			this.model.removeTableModelListener(this);
		}
		this.model = newModel;
		// The listener is moved from the previous model to the new one.
		// A null argument throws after the field has already been set.
		newModel.addTableModelListener(this);
	}

	public Object getValueAt(int row, int col) {
		// Only the row and column counts handle a null model; every other call throws if no model
		// has been set yet.
		return model.getValueAt(row, col);
	}

	public void setValueAt(Object value, int row, int col) {
		model.setValueAt(value, row, col);
	}

	public int getRowCount() {
		if (model == null) {
			return 0;
		} else {
			return model.getRowCount();
		}
	}

	public int getColumnCount() {
		if (model == null) {
			return 0;
		} else {
			return model.getColumnCount();
		}
	}

	@Override
	public String getColumnName(int column) {
		return model.getColumnName(column);
	}

	public Class<?> getColumnClass(int column) {
		return model.getColumnClass(column);
	}

	public boolean isCellEditable(int row, int column) {
		return model.isCellEditable(row, column);
	}

	public void tableChanged(TableModelEvent e) {
		// Forwards the same event object, so row indices in it refer to the inner model.
		fireTableChanged(e);
	}


}
