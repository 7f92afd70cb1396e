/*
 * Enables the dialog's remove button exactly while the dictionary table has a selected row, since
 * getSelectedRow returns -1 when there is none.
 */
package app.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RowSelectionListener implements ListSelectionListener {	
	private AddOnDictionaryDialog panel;
	
	RowSelectionListener(AddOnDictionaryDialog panel) {
		this.panel = panel;
	}
	
	public final void valueChanged(ListSelectionEvent e) {
		panel.removeEntryButton.setEnabled(panel.dictionaryTable.getSelectedRow() != -1);
	}	
}
