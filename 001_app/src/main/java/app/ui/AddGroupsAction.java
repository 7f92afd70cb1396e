/*
 * Action on a word table that turns the selected entries into their groups' words, adds those
 * words to the store's default criteria, then has the page save and refresh.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

import rus.data.Entry;
import rus.data.SearchFilter;
import rus.data.WordStore;

/**
 * Adds to the default criteria every entry in the groups of the selected entries, including all
 * subgroups.
 */
final class AddGroupsAction extends AbstractAction {
	private static final long serialVersionUID = 4023651785263570441L;

	private WordListTable table;
	private SelectionPage refresher;

	AddGroupsAction(String label, WordListTable table, SelectionPage refresher) {
		super(label);
		this.table = table;
		this.refresher = refresher;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		Vector selection = table.getSelectedEntries();
		Vector groupIds = new Vector();
		for (int i = 0; i < selection.size(); i++) {
			// A result of -1 is skipped, so entries without such a group add nothing; the vector
			// may hold the same id twice.
			if (WordStore.getEntryGroupId((Entry) selection.get(i), 6) != -1L)
				groupIds.add(Long.valueOf(WordStore.getEntryGroupId((Entry) selection.get(i),
						6)));
		}
		WordStore.removeNestedIds(groupIds);
		Vector entries = new Vector();
		// The search filter takes what this call collects for the pruned ids, not the ids
		// themselves.
		WordStore.collectSubtreeEntries(groupIds, entries);
		SearchFilter filter = new SearchFilter();
		filter.setGroupsInclude(entries);
		Vector fromGroup = WordStore.searchEntries(filter);
		WordStore.getDefaultCriteria().addEntriesInclude(fromGroup);
		refresher.saveEntry();
		refresher.updateWarnings(1);
		refresher.refreshPopup();
	}
}
