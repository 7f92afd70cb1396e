package app.ui;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * Reloads a word table that missed a refresh while hidden, as soon as it is shown again.
 */
final class HierarchyChangeListener implements HierarchyListener {
	private WordListTable listTable;

	HierarchyChangeListener(WordListTable listTable) {
		this.listTable = listTable;
	}

	/**
	 * Runs on every hierarchy change; a table hidden again before it shows keeps refreshPending,
	 * so the reload waits until it is shown.
	 */
	@Override
	public final void hierarchyChanged(HierarchyEvent e) {
		// Only a change in visibility matters, not other hierarchy changes.
		if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && listTable.getTable().isShowing()
				&& listTable.refreshPending)
			listTable.reloadModel();
	}
}
