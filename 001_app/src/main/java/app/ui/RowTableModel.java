/*
 * Table model for add-on dictionaries, with one Hashtable per row. Keys h, e and a fill three
 * read-only text columns, and the Boolean under active fills an editable checkbox column.
 */
package app.ui;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

final class RowTableModel extends AbstractTableModel {
	private static final long serialVersionUID = -4065541861857922328L;
	private String[] columnNames = {"Name", "Anzahl W\u00f6rter", "Version", "Aktivieren"};
	private Vector rows;
	
	RowTableModel(AddOnDictionaryDialog panel, Vector rows) {
		this.rows = rows;
	}
	
	public int getColumnCount() {
		return 4;
	}

	public int getRowCount() {
		return rows.size();
	}
	
	public Object getValueAt(int row, int col) {
		Hashtable dic = (Hashtable)rows.get(row);
		switch(col) {
			// Values get one leading space, and a missing key shows as n/a.
			case 0: 
				if(dic.get("h") != null)
					return " " + dic.get("h") + "";
				else
					return " n/a";
			case 1: 
				if(dic.get("e") != null)
					return " " + dic.get("e") + "";
				else
					return " n/a";
			case 2: 
				if(dic.get("a") != null)
					return " " + dic.get("a") + "";
				else
					return " n/a";
			case 3: return dic.get("active");
		}
		return null;
	}

	public Class getColumnClass(int column) {
		// Boolean.class makes JTable render and edit column 3 as a checkbox.
		if(column == 3)
			return Boolean.class;
        return String.class;
    }
	
	public String getColumnName(int col) {
		return columnNames[col];
	}

	public boolean isCellEditable(int row, int col) {
		if(col == 3)
			return true;
		return false;
	}

	public void setValueAt(Object value, int row, int col) {
		Hashtable dic = (Hashtable)rows.get(row);
		
		// The passed value is ignored and each edit flips the flag. Anything other than the
		// Boolean.FALSE instance, including a missing key, becomes FALSE.
		if(col == 3)
			if(dic.get("active") == Boolean.FALSE)
				dic.put("active", Boolean.TRUE);
			else 
				dic.put("active", Boolean.FALSE);
	}
}
