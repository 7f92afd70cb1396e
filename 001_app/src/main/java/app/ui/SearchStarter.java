package app.ui;

import java.awt.Cursor;

import rus.data.Group;

/**
 * Resets the search dialog and searches the whole tree, starting from the constructor.
 */
final class SearchStarter {
	private SearchUpdater context;

	SearchStarter(SearchUpdater context) {
		this.context = context;
		// The wait cursor is set here; it is not reset in this class.
		this.context.search.dialog.rootComponent.setCursor(Cursor
				.getPredefinedCursor(Cursor.WAIT_CURSOR));
		Group root = (Group) this.context.search.panel.entryList.getModel().getRoot();
		this.context.search.dialog.results.clear();
		this.context.search.dialog.progressBar.setMinimum(0);
		this.context.search.dialog.maximum = 0;
		this.context.search.dialog.counter = 0;
		// Counts entries from the root first so the progress bar maximum is known before the
		// search starts.
		this.context.search.dialog.countEntries(root);
		this.context.search.dialog.progressBar.setMaximum(this.context.search.dialog.maximum);
		this.context.search.dialog.progressBar.setValue(0);
		// The filter is trimmed and lower-cased, so matching does not depend on case.
		String filter = this.context.search.dialog.searchField.getText().trim().toLowerCase();
		this.context.search.dialog.searchGroup(root, filter);
	}
}
