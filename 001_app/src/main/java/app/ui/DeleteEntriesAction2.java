/*
 * Turns the rows selected in the word-list table into include entries on the default search
 * criteria. It then has the page save its entry, update its warnings and refresh its popup.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

import rus.data.WordStore;

final class DeleteEntriesAction2 extends AbstractAction {
	private static final long serialVersionUID = -5442804043178582277L;

	private WordListTable table;
	private SelectionPage refresher;

	DeleteEntriesAction2(String label, WordListTable table, SelectionPage refresher) {
		super(label);
		this.table = table;
		this.refresher = refresher;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		Vector selection = table.getSelectedEntries();
		// The whole selection is handed over in one call, so the include list grows by every
		// selected row, duplicates included if the call keeps them.
		WordStore.getDefaultCriteria().addEntriesInclude(selection);
		// Saving runs before the warning update and popup refresh, so both of those see the
		// criteria that now hold the new entries.
		refresher.saveEntry();
		refresher.updateWarnings(1);
		refresher.refreshPopup();
	}
}
