/*
 * Drives the stress training page of one shared running application through its own controls. Each
 * test gets the page from openPage, which also picks the "Endlosschleife" choice. Clicks on the
 * shown word go through clickVowel: it scans the rendered panel for a vowel that passes a
 * predicate, then sends a mouse move and a click there. The page's counters, its shown messages
 * and the app's current page are read afterwards to check the outcome.
 */
package app.ui;

import static app.trainer.TestApp.edt;
import static app.trainer.TestApp.waitFor;
import static app.ui.PlayTestSupport.choose;
import static app.ui.PlayTestSupport.press;
import static app.ui.PlayTestSupport.word;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.List;
import java.util.function.IntPredicate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.CyrillicTranslit;
import rus.data.Entry;
import rus.data.WordStore;

@ExtendWith(PlayTestSupport.EndGame.class)
class StressTrainingTest {
	private static final MainWindow app = TestApp.start();

	private static final String NEXT = Messages.translate("Page.Games.Common.Controls.NextWord");

	private static StressTraining openPage() {
		StressTraining page = TestApp.open(MainWindow.pronunciationAction, app.stressTraining);
		choose(page, "Endlosschleife", true);
		return page;
	}

	/** Moves the mouse onto the first vowel that passes the test and clicks it. */
	private static void clickVowel(BracedTextPanel word, IntPredicate which) {
		int[] at = edt(() -> {
			word.paintImmediately(0, 0, word.getWidth(), word.getHeight());
			// Only the middle row of pixels is scanned, left to right, so the leftmost matching
			// letter is clicked.
			int y = word.getHeight() / 2;
			for (int x = 0; x < word.getWidth(); x++) {
				int i = word.indexAt(x, y);
				// The index must fall inside the current text and on a word character; the
				// predicate then picks the vowel, either the braced one or any other.
				if (i >= 0 && i < word.getCurrentLength() && word.isWordChar(i) && which.test(i))
					return new int[] {x, y};
			}
			// A null result is caught by the assertion below rather than failing with an
			// exception.
			return null;
		});
		assertTrue(at != null, "vowel on screen");
		// The move comes before the click, as a real pointer would send them.
		TestApp.mouse(word, MouseEvent.MOUSE_MOVED, at[0], at[1]);
		TestApp.mouse(word, MouseEvent.MOUSE_CLICKED, at[0], at[1]);
	}

	/**
	 * Counts the characters that isVowel accepts; for example "дом" gives 1.
	 */
	private static int vowels(String word) {
		int n = 0;
		for (char c : word.toCharArray())
			if (CyrillicTranslit.isVowel(c))
				n++;
		return n;
	}

	@Test
	void showsAWordWithoutItsStressAndScoresTheClickedVowel() {
		StressTraining page = openPage();
		press(page, "Start...");
		Entry entry = edt(() -> page.selectedWords.get(0));
		// Field 1 holds the stress as braces around a vowel, which the shown text must leave out.
		assertTrue(WordStore.getEntryField(entry, 1).contains("{"), "the word has a stress mark");
		assertEquals(word(entry, 1), edt(() -> page.wordField.getText()), "shown without it");
		BracedTextPanel shown = page.session;
		// Clicking the braced, stressed vowel counts as one correct word.
		clickVowel(shown, shown::isBraced);
		assertEquals(1, page.correctWords);
		assertTrue(TestApp.shows(page.getFrame(), "Richtig!"));

		press(page, NEXT);
		// Any vowel outside the braces counts as wrong, bringing the total to two words.
		clickVowel(shown, i -> !shown.isBraced(i));
		assertEquals(1, page.wrongWords);
		assertEquals(2, page.totalWords);
		assertTrue(TestApp.shows(page.getFrame(), "Leider falsch."));

		press(page, "Abbrechen");
		assertFalse(page.finished);
	}

	@Test
	void previewRunsWhileThePageWaits() {
		StressTraining page = openPage();
		List<BracedTextPanel> preview = TestApp.showing(page.getFrame(), BracedTextPanel.class);
		assertEquals(1, preview.size());
		// Polls until the preview's highlight index is no longer -1.
		waitFor(() -> edt(() -> preview.get(0).getHighlightIndex()) != -1, "preview marks a vowel");
	}

	/** Only words with a choice of vowels are trained. */
	@Test
	void asksOnlyWordsWithAtLeastTwoVowels() {
		StressTraining page = openPage();
		List<?> used = edt(() -> page.selectedWords);
		assertFalse(used.isEmpty());
		for (Object e : used)
			assertTrue(vowels(word((Entry) e, 1)) >= 2, word((Entry) e, 1));
		boolean oneVowelWord = false;
		for (Object e : WordStore.getAllEntries())
			oneVowelWord |= vowels(word((Entry) e, 1)) == 1;
		assertTrue(oneVowelWord, "the dictionary has words with one vowel, left out here");
		// The page's table lists exactly the selected words.
		assertEquals(used.size(), (int) edt(() -> page.getData().getRowCount()));
	}

	/** The page's "hier" link opens the word selection. */
	@Test
	void hintLinkOpensTheWordSelection() {
		StressTraining page = openPage();
		TestApp.clickLink(page.getFrame(), "hier");
		waitFor(() -> edt(app::getPage) == app.selectionPage, "word selection");
	}
}
