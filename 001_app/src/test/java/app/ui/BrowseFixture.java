package app.ui;

import static app.trainer.TestApp.edt;

import javax.swing.AbstractButton;

import app.trainer.MainWindow;
import app.trainer.TestApp;

/** What only the browse pages' tests need besides TestApp. */
final class BrowseFixture {
	private BrowseFixture() {
	}

	/**
	 * The word selection page's "Zurücksetzen" below the lists, which resets the whole selection
	 * (the "Erweitert" tab has a button of that name too, which clears only its text fields).
	 */
	static AbstractButton resetButton(SelectionPage page) {
		// Found by its action's class, not its caption, because the "Erweitert" tab's button has
		// the same caption.
		return TestApp.actionButton(page.getFrame(), RefreshAction2.class::isInstance);
	}

	/**
	 * Puts the word selection back to "all words" with the word selection page's reset button, so
	 * the page's fields and the selection stay in step for the next test.
	 */
	static void resetSelection() {
		// Opens the page first, so the button sits in its frame and its fields follow the reset.
		SelectionPage page = TestApp.open(MainWindow.wordSelectionAction, TestApp.start().selectionPage);
		AbstractButton reset = resetButton(page);
		edt(() -> reset.doClick());
	}
}
