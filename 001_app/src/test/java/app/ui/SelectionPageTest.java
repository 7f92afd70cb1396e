/*
 * Tests the word selection page, whose controls change the default search criteria that the
 * trainers and games draw their words from. One test steps through the group list, the German text
 * field and the direct choice of a single word, checking the criteria, the page's row count and
 * the status line's link to the selection after each step. The other sets the criteria on another
 * page and checks that opening this page keeps them. After each test dialogs are closed and
 * BrowseFixture resets the selection.
 */
package app.ui;

import static app.trainer.TestApp.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.SearchFilter;
import rus.data.WordStore;

class SelectionPageTest {
	private static final MainWindow app = TestApp.start();
	private static final SelectionPage page = app.selectionPage;

	@AfterEach
	void tidy() {
		TestApp.closeDialogs();
		BrowseFixture.resetSelection();
	}

	/** The words the trainers and games draw from. */
	private static List<String> trainerWords() {
		// The German words are taken from a search with a clone of the default criteria, the same
		// words the trainers and games would get.
		return TestApp.german(edt(() -> WordStore.searchEntries(WordStore.getDefaultCriteria().clone())));
	}

	private static boolean statusShowsActiveSelection() {
		// An active selection is shown when any HyperlinkTextPane in the main content pane holds
		// the "RUS:showPageFilter" link.
		return TestApp.find(MainWindow.getFrame().getContentPane(), HyperlinkTextPane.class).stream()
				.anyMatch(p -> edt(() -> p.getText()).contains("RUS:showPageFilter"));
	}

	private static long zahlen() {
		return edt(() -> WordStore.getGroupId(WordStore.findChildGroup("Zahlen", null, false), 6));
	}

	private static void click(String buttonText) {
		edt(() -> TestApp.button(page.getFrame(), buttonText).doClick());
	}

	@Test
	void groupsSingleWordsAndExtendedFieldsChangeTheSelection() {
		TestApp.open(MainWindow.wordSelectionAction, page);
		AbstractButton reset = BrowseFixture.resetButton(page);
		// The reset comes first, so the test starts with no active selection in the status line.
		edt(() -> reset.doClick());
		assertFalse(statusShowsActiveSelection());

		// Gruppen: the group Zahlen
		long zahlen = zahlen();
		edt(() -> page.groupList.selectId(zahlen));
		assertEquals(new Vector<>(Arrays.asList(zahlen)), edt(() -> WordStore.getDefaultCriteria().getGroupsInclude()));
		assertEquals(10, trainerWords().size());
		assertEquals(10, edt(() -> page.getData().getRowCount()));
		assertTrue(statusShowsActiveSelection());

		// Erweitert: a German part narrows the selection
		edt(() -> page.germanField.setText("ei"));
		// "ei" matches eins, zwei and drei among the ten numbers; sorted puts them into this order
		// and fails on any other word, so the check does not depend on search order.
		assertEquals(Arrays.asList("eins", "zwei", "drei"), sorted(trainerWords(), "eins", "zwei", "drei"));
		assertEquals(3, edt(() -> page.getData().getRowCount()));
		// The German part is cleared again before the direct choice, so it no longer narrows the
		// selection.
		edt(() -> page.germanField.setText(""));

		// Direktauswahl: only the chosen word ("> =W")
		edt(() -> {
			page.tabs.setSelectedIndex(1);
			// The groups are cleared, so only the directly chosen word can make up the selection.
			page.groupList.selectIds(null);
			JTable words = TestApp.first((Container) page.tabs.getComponentAt(1), JTable.class);
			// The row is found through the table model's entry by its German word, not by its
			// position in the table.
			for (int row = 0; row < words.getRowCount(); row++)
				if ("acht".equals(((SortingTableModel) words.getModel()).getEntryAt(row).getGerman()))
					words.setRowSelectionInterval(row, row);
		});
		click("> =W");
		assertEquals(Arrays.asList("acht"), trainerWords());
		assertEquals(Arrays.asList("acht"), TestApp.german(edt(() -> page.getData().getAllEntries())));
		assertTrue(statusShowsActiveSelection());
	}

	/** Entering the page must keep a selection made elsewhere: its text, groups and maximum. */
	@Test
	void enteringThePageKeepsTheSelection() {
		long zahlen = zahlen();
		edt(() -> app.setPage(app.wordSearchPanel));
		edt(() -> {
			SearchFilter filter = WordStore.getDefaultCriteria();
			filter.reset();
			filter.setEntry(WordStore.createEntry("", "ei", 4));
			filter.setGroupsInclude(new Vector<>(Arrays.asList(zahlen)));
			filter.setMaximum(2);
		});
		TestApp.run(MainWindow.wordSelectionAction);
		assertEquals("ei", edt(() -> page.germanField.getText()));
		assertEquals(new Vector<>(Arrays.asList(zahlen)), edt(() -> WordStore.getDefaultCriteria().getGroupsInclude()));
		assertEquals(2, (int) edt(() -> WordStore.getDefaultCriteria().getMaximum()));
		// The text "ei" and the group Zahlen give three words, and the maximum of 2 cuts the
		// page's rows to two.
		assertEquals(2, edt(() -> page.getData().getRowCount()));
	}

	/**
	 * Returns those of the given words that are in the list, in the given order, and fails if the
	 * list holds any other word; for example ["drei", "eins"] with order eins, zwei, drei gives
	 * ["eins", "drei"].
	 */
	private static List<String> sorted(List<String> words, String... order) {
		List<String> result = new java.util.ArrayList<>();
		for (String w : order)
			if (words.contains(w))
				result.add(w);
		assertEquals(words.size(), result.size(), "unexpected words " + words);
		return result;
	}
}
