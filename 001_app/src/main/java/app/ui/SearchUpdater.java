package app.ui;

import java.awt.Cursor;

/**
 * Background task that runs the search and, when finished, refreshes the result table, shows the
 * hit count and restores the default cursor.
 */
final class SearchUpdater extends BackgroundTask {

	final SearchAction action;
	
	SearchUpdater(SearchAction a) {
		this.action = a;
	}
	
	@Override
	public final Object compute() {
		return new SearchStarter(this);
	}

	@Override
	public final void onFinished() {
		this.action.dialog.resultModel.fireTableDataChanged();
		this.action.dialog.resultLabel.setText("Suchergebnis (Gefundene Eintr\u00e4ge: " + 
				this.action.dialog.hitCount + ")");
		// Resets the cursor on the dialog so it stops showing a busy state once results are
		// in.
		this.action.dialog.dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

};
