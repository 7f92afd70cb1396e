/*
 * Narrows the default search criteria to exactly the entries selected in the table. It resets
 * them, sets an empty group inclusion list, excludes every entry and then includes the selection.
 * The group list is then synced to the criteria's group inclusion list, and the page saves its
 * entry and refreshes its warnings and popup.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

import rus.data.WordStore;

final class ShowSearchResultsAction extends AbstractAction {
	private static final long serialVersionUID = 2083496934510505324L;
	private WordListTable listTable;
	private SelectionPage page;

	ShowSearchResultsAction(String name, WordListTable listTable, SelectionPage page) {
		super(name);
		this.listTable = listTable;
		this.page = page;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		WordStore.getDefaultCriteria().reset();
		WordStore.getDefaultCriteria().setGroupsInclude(new Vector());
		WordStore.getDefaultCriteria().setEntriesExclude(WordStore.getAllEntries());
		WordStore.getDefaultCriteria().setEntriesInclude(this.listTable.getSelectedEntries());
		this.page.groupList.selectIds(WordStore.getDefaultCriteria().getGroupsInclude());
		this.page.saveEntry();
		this.page.updateWarnings(1);
		this.page.refreshPopup();
	}
}
