/*
 * Exercises the quick-search dialog: its Ctrl+F accelerator, stepping through matches with the
 * next and previous buttons, closing on Esc, and finding spelling variants. addWords puts two
 * extra entries into the user group once before all tests and notifies the store, and removeWords
 * takes the same entries out afterwards, so the shared app's dictionary ends as it began. tidy
 * closes any dialog left after each test.
 */
package app.ui;

import static app.trainer.TestApp.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import javax.swing.KeyStroke;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.WordStore;

class DictionarySearchDialogTest {
	private static final MainWindow app = TestApp.start();

	/**
	 * Holds the entries made in addWords so removeWords can take out exactly those objects.
	 */
	private static final Vector<Entry> added = new Vector<>();

	@BeforeAll
	static void addWords() {
		edt(() -> {
			// The Russian word is written with ё so that findsSpellingVariants can look it up with
			// е.
			added.add(WordStore.createEntry("{ё}лка", "Tannenbaum", 2));
			added.add(WordStore.createEntry("улица", "Straße", 2));
			for (Entry e : added)
				WordStore.addEntry(WordStore.getUserGroup(), e);
			// One notice is sent after both entries are added.
			WordStore.notifyChanged(true, true);
		});
	}

	@AfterAll
	static void removeWords() {
		edt(() -> {
			WordStore.removeEntries(added);
			// Notifies again after removal, the same way addWords does after adding.
			WordStore.notifyChanged(true, true);
		});
	}

	@AfterEach
	void tidy() {
		TestApp.closeDialogs();
	}

	private static boolean shows(DictionarySearchDialog d, String word) {
		// A word counts as found when the result view's panel shows it.
		return TestApp.shows(d.resultView.getPanel(), word);
	}

	@Test
	void jumpsToMatchesForwardAndBack() {
		assertEquals(KeyStroke.getKeyStroke("ctrl F"), MainWindow.quickSearchAction.getValue(javax.swing.Action.ACCELERATOR_KEY));
		TestApp.run(MainWindow.quickSearchAction);
		DictionarySearchDialog d = app.getDictionarySearchDialog();
		assertTrue(edt(() -> d.dialog.isShowing()));

		// "dj" is part of the transcriptions of девять (neun) and десять (zehn)
		edt(() -> d.searchField.setText("dj"));
		assertTrue(shows(d, "neun"));
		// On the first match there is nothing before it, so previous starts disabled while next
		// leads to the second match.
		assertFalse(edt(() -> d.prevButton.isEnabled()));
		assertTrue(edt(() -> d.nextButton.isEnabled()));

		edt(() -> d.nextButton.doClick());
		assertTrue(shows(d, "zehn"));
		assertTrue(edt(() -> d.prevButton.isEnabled()));

		edt(() -> d.prevButton.doClick());
		assertTrue(shows(d, "neun"));
		assertFalse(edt(() -> d.prevButton.isEnabled()));

		// Esc closes the dialog
		TestApp.pressEscape(d.dialog);
		assertFalse(edt(() -> d.dialog.isShowing()));
	}

	/** Russian text is found with е for ё, German text with ss for ß. */
	@Test
	void findsSpellingVariants() {
		TestApp.run(MainWindow.quickSearchAction);
		DictionarySearchDialog d = app.getDictionarySearchDialog();
		// the index is reloaded whenever the search field gets the focus
		edt(() -> d.loadEntries());
		edt(() -> d.searchField.setText("елка"));
		assertTrue(shows(d, "Tannenbaum"));
		edt(() -> d.searchField.setText("strasse"));
		assertTrue(shows(d, "Straße"));
		edt(() -> d.searchField.setText("kein solches wort"));
		// Text with no match shows neither entry and leaves next disabled.
		assertFalse(shows(d, "Straße"));
		assertFalse(edt(() -> d.nextButton.isEnabled()));
	}
}
