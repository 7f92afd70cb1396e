/*
 * Exercises the word search page of the shared application. search fills the Russian,
 * transcription and German fields and clicks the search button in one event-thread task, then maps
 * the result table's entries to their German words. The test checks each field on its own and a
 * search without hits. It then presses the result's filter link, which writes the text, the group
 * choice and the word count into the default criteria that word selection uses. tidy runs after
 * each test and puts the dialogs, the selection, the group chooser and the count box back to their
 * start state.
 */
package app.ui;

import static app.trainer.TestApp.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.WordStore;

class WordSearchPanelTest {
	private static final MainWindow app = TestApp.start();
	private static final WordSearchPanel page = app.wordSearchPanel;

	@AfterEach
	void tidy() {
		TestApp.closeDialogs();
		BrowseFixture.resetSelection();
		edt(() -> {
			page.groupChooser.selectIds(null);
			page.countBox.setSelectedIndex(0);
		});
	}

	/** Fills the criteria fields, presses "Suche starten" and returns the German words found. */
	private static List<String> search(String russian, String transcription, String german) {
		return TestApp.german(edt(() -> {
			page.russianField.setText(russian);
			page.transcriptionField.setText(transcription);
			page.germanField.setText(german);
			// The result table is read right after the button's action, within the same
			// event-thread task.
			page.searchButton.doClick();
			return page.getData().getAllEntries();
		}));
	}

	@Test
	void findsByRussianGermanOrTranscriptionAndSetsTheFilter() {
		TestApp.open(MainWindow.wordSearchAction, page);
		assertEquals(Arrays.asList("drei"), search("три", "", ""));
		assertEquals(Arrays.asList("zwei"), search("", "dwa", ""));
		assertEquals(Arrays.asList("acht"), search("", "", "acht"));
		// After the "acht" search the page reports one hit.
		assertTrue(TestApp.shows(page.getFrame(), "Es wurden 1 entsprechende Wörter gefunden."));
		assertEquals(Arrays.asList(), search("", "", "kein solches Wort"));

		// "als Filter verwenden" (the link of the result section) takes the text, the group choice
		// and the word count of the search
		long zahlen = edt(() -> WordStore.getGroupId(WordStore.findChildGroup("Zahlen", null, false), 6));
		edt(() -> {
			page.groupChooser.selectId(zahlen);
			page.countBox.setSelectedItem(Integer.valueOf(5));
		});
		search("", "", "acht");
		TestApp.clickLink(page.getFrame(), "Filter");
		// Closes the confirmation dialog with option 0 and checks the message it showed.
		assertEquals("Der Filter wurde gesetzt.", TestApp.answer("", 0));
		assertEquals(Arrays.asList("acht"),
				TestApp.german(edt(() -> WordStore.searchEntries(WordStore.getDefaultCriteria().clone()))));
		assertEquals(Arrays.asList(zahlen), edt(() -> WordStore.getDefaultCriteria().getGroupsInclude()));
		assertEquals(5, (int) edt(() -> WordStore.getDefaultCriteria().getMaximum()));
		// Opening word selection applies the new defaults, so its page lists only "acht".
		TestApp.run(MainWindow.wordSelectionAction);
		assertEquals(Arrays.asList("acht"), TestApp.german(edt(() -> app.selectionPage.getData().getAllEntries())));
	}
}
