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
import rus.data.Entry;
import rus.data.WordStore;

class DictionarySearchDialogTest {
	private static MainWindow app;

	private static final Vector<Entry> added = new Vector<>();

	@BeforeAll
	static void start() {
		app = BrowseFixture.start();
		edt(() -> {
			added.add(WordStore.createEntry("{ё}лка", "Tannenbaum", 2));
			added.add(WordStore.createEntry("улица", "Straße", 2));
			for (Entry e : added)
				WordStore.addEntry(WordStore.getUserGroup(), e);
			WordStore.notifyChanged(true, true);
		});
	}

	@AfterAll
	static void removeWords() {
		edt(() -> {
			WordStore.removeEntries(added);
			WordStore.notifyChanged(true, true);
		});
	}

	@AfterEach
	void tidy() {
		BrowseFixture.closeDialogs();
	}

	private static String shown(DictionarySearchDialog d) {
		return edt(() -> BrowseFixture.labels(d.resultView.getPanel()));
	}

	@Test
	void jumpsToMatchesForwardAndBack() {
		assertEquals(KeyStroke.getKeyStroke("ctrl F"), MainWindow.quickSearchAction.getValue(javax.swing.Action.ACCELERATOR_KEY));
		BrowseFixture.run(MainWindow.quickSearchAction);
		DictionarySearchDialog d = app.getDictionarySearchDialog();
		assertTrue(edt(() -> d.dialog.isShowing()));

		// "dj" is part of the transcriptions of девять (neun) and десять (zehn)
		edt(() -> d.searchField.setText("dj"));
		assertTrue(shown(d).contains("neun"));
		assertFalse(edt(() -> d.prevButton.isEnabled()));
		assertTrue(edt(() -> d.nextButton.isEnabled()));

		edt(() -> d.nextButton.doClick());
		assertTrue(shown(d).contains("zehn"));
		assertTrue(edt(() -> d.prevButton.isEnabled()));

		edt(() -> d.prevButton.doClick());
		assertTrue(shown(d).contains("neun"));
		assertFalse(edt(() -> d.prevButton.isEnabled()));

		// Esc closes the dialog
		edt(() -> d.dialog.getRootPane().getActionMap().get("CANCEL").actionPerformed(null));
		assertFalse(edt(() -> d.dialog.isShowing()));
	}

	/** Russian text is found with е for ё, German text with ss for ß. */
	@Test
	void findsSpellingVariants() {
		BrowseFixture.run(MainWindow.quickSearchAction);
		DictionarySearchDialog d = app.getDictionarySearchDialog();
		// the index is reloaded whenever the search field gets the focus
		edt(() -> d.loadEntries());
		edt(() -> d.searchField.setText("елка"));
		assertTrue(shown(d).contains("Tannenbaum"));
		edt(() -> d.searchField.setText("strasse"));
		assertTrue(shown(d).contains("Straße"));
		edt(() -> d.searchField.setText("kein solches wort"));
		assertFalse(shown(d).contains("Straße"));
		assertFalse(edt(() -> d.nextButton.isEnabled()));
	}
}
