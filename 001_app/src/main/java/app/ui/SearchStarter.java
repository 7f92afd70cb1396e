/*
 * Prepares and starts a search in the dialog reached through the updater's action. It sets a wait
 * cursor, clears the previous results and zeroes the counters. It then sizes the progress bar from
 * countGroup over the entry-list root and searches that tree for the trimmed, lower-cased text of
 * the search field.
 */
package app.ui;

import java.awt.Cursor;

import rus.data.Group;

final class SearchStarter {
	private SearchUpdater context;

	SearchStarter(SearchUpdater context) {
		this.context = context;
		this.context.action.dialog.dialog.setCursor(Cursor
				.getPredefinedCursor(Cursor.WAIT_CURSOR));
		Group root = (Group) this.context.action.searchPanel.entryList.getModel().getRoot();
		this.context.action.dialog.results.clear();
		this.context.action.dialog.progressBar.setMinimum(0);
		this.context.action.dialog.groupsScanned = 0;
		this.context.action.dialog.hitCount = 0;
		this.context.action.dialog.countGroup(root);
		// The value countGroup leaves in groupsScanned becomes the bar's maximum; the bar is set
		// back to 0 before searchGroup begins.
		this.context.action.dialog.progressBar.setMaximum(this.context.action.dialog.groupsScanned);
		this.context.action.dialog.progressBar.setValue(0);
		String filter = this.context.action.dialog.searchField.getText().trim().toLowerCase();
		this.context.action.dialog.searchGroup(root, filter);
	}
}
