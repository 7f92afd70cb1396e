/*
 * Selects in the page's group list the groups belonging to the entries selected in the table. It
 * resets the default search criteria with an empty group inclusion list. It then collects a group
 * id per entry, prunes nested ids and gathers the subtree into the list's selection. Finally it
 * refreshes the page's warnings and popup.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

import rus.data.Entry;
import rus.data.WordStore;

final class SelectEntriesAction extends AbstractAction {
	private static final long serialVersionUID = -3146739682467351195L;
	private WordListTable listTable;
	private SelectionPage page;

	SelectEntriesAction(String name, WordListTable listTable, SelectionPage page) {
		super(name);
		this.listTable = listTable;
		this.page = page;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		WordStore.getDefaultCriteria().reset();
		WordStore.getDefaultCriteria().setGroupsInclude(new Vector());
		Vector selected = this.listTable.getSelectedEntries();
		Vector groupIds = new Vector();

		for (int index = 0; index < selected.size(); ++index) {
			// Entries for which getEntryGroupId returns -1 add no id.
			if (WordStore.getEntryGroupId((Entry) selected.get(index), 6) != -1L) {
				groupIds.add(WordStore.getEntryGroupId((Entry) selected.get(index), 6));
			}
		}

		WordStore.removeNestedIds(groupIds);
		Vector subtree = new Vector();
		WordStore.collectSubtreeEntries(groupIds, subtree);
		this.page.groupList.selectIds(subtree);
		this.page.updateWarnings(1);
		this.page.refreshPopup();
	}
}
