/*
 * Collects group ids from the table's selected entries and reduces them through
 * WordStore.removeNestedIds. It gathers the entries of those group subtrees and searches for every
 * entry in those groups. The hits go onto the default criteria's exclude list, and the page is
 * then saved and refreshed.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

import rus.data.Entry;
import rus.data.SearchFilter;
import rus.data.WordStore;

final class ExportEntriesAction2 extends AbstractAction {
	private static final long serialVersionUID = -1432701679865218630L;

	private WordListTable table;
	private SelectionPage refresher;

	ExportEntriesAction2(String label, WordListTable table, SelectionPage refresher) {
		super(label);
		this.table = table;
		this.refresher = refresher;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		Vector selection = table.getSelectedEntries();
		Vector groupIds = new Vector();
		// Field 6 of an entry yields its group id, and -1 marks an entry with no group, which is
		// skipped; the id is read twice, once to test it and once to store it as a Long.
		for (int i = 0; i < selection.size(); i++) {
			if (WordStore.getEntryGroupId((Entry) selection.get(i), 6) != -1L)
				groupIds.add(Long.valueOf(WordStore.getEntryGroupId((Entry) selection.get(i),
						6)));
		}
		WordStore.removeNestedIds(groupIds);
		Vector entries = new Vector();
		// The entries vector starts empty and is filled by this call for the remaining group ids,
		// then used as the group filter for the search below.
		WordStore.collectSubtreeEntries(groupIds, entries);
		SearchFilter filter = new SearchFilter();
		filter.setGroupsInclude(entries);
		Vector fromGroup = WordStore.searchEntries(filter);
		WordStore.getDefaultCriteria().addEntriesExclude(fromGroup);
		refresher.saveEntry();
		refresher.updateWarnings(1);
		refresher.refreshPopup();
	}
}
