package app.ui;

import static app.trainer.TestApp.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.WordStore;

class WordSearchPanelTest {
	private static MainWindow app;
	private static WordSearchPanel page;

	@BeforeAll
	static void start() {
		app = BrowseFixture.start();
		page = app.wordSearchPanel;
	}

	@AfterEach
	void tidy() {
		BrowseFixture.closeDialogs();
		BrowseFixture.resetSelection();
	}

	/** Fills one criteria field, presses "Suche starten" and returns the German words found. */
	private static List<String> search(String russian, String transcription, String german) {
		return edt(() -> {
			page.russianField.setText(russian);
			page.transcriptionField.setText(transcription);
			page.germanField.setText(german);
			page.searchButton.doClick();
			return BrowseFixture.german(page.getData().getAllEntries());
		});
	}

	@Test
	void findsByRussianGermanOrTranscriptionAndSetsTheFilter() {
		BrowseFixture.run(MainWindow.wordSearchAction);
		assertTrue(edt(() -> app.getPage() == page));
		assertEquals(Arrays.asList("drei"), search("три", "", ""));
		assertEquals(Arrays.asList("zwei"), search("", "dwa", ""));
		assertEquals(Arrays.asList("acht"), search("", "", "acht"));
		assertTrue(edt(() -> BrowseFixture.labels(page.getFrame()).contains("Es wurden 1 entsprechende Wörter gefunden.")));
		assertEquals(Arrays.asList(), search("", "", "kein solches Wort"));

		// "als Filter verwenden": the link of the result section
		search("", "", "acht");
		TestApp.later(() -> page.onAction("RUS:useAsFilter"));
		assertEquals("Der Filter wurde gesetzt.", BrowseFixture.choose(0));
		assertEquals(Arrays.asList("acht"),
				edt(() -> BrowseFixture.german(WordStore.searchEntries(WordStore.getDefaultCriteria().clone()))));
		BrowseFixture.run(MainWindow.wordSelectionAction);
		assertEquals(Arrays.asList("acht"), edt(() -> BrowseFixture.german(app.selectionPage.getData().getAllEntries())));
	}

	/** The group choice and the word count of the search go into the filter as well. */
	@Test
	void filterTakesGroupsAndMaximum() {
		BrowseFixture.run(MainWindow.wordSearchAction);
		long zahlen = edt(() -> WordStore.getGroupId(BrowseFixture.group("Zahlen"), 6));
		edt(() -> {
			page.groupChooser.selectId(zahlen);
			page.countBox.setSelectedItem(Integer.valueOf(5));
		});
		assertEquals(5, search("", "", "").size());
		TestApp.later(() -> page.onAction("RUS:useAsFilter"));
		BrowseFixture.choose(0);
		assertEquals(5, (int) edt(() -> WordStore.getDefaultCriteria().getMaximum()));
		assertEquals(Arrays.asList(zahlen), edt(() -> WordStore.getDefaultCriteria().getGroupsInclude()));
		edt(() -> {
			page.groupChooser.selectIds(null);
			page.countBox.setSelectedIndex(0);
		});
	}
}
