/*
 * Tests the classic quiz page: asking a word, checking a typed answer, counting right and wrong
 * answers, ending after every word when the loop is off, and the preview that runs before the
 * start. start opens the page through its menu action, sets the direction and the loop, and
 * presses Start. Answers are typed into the page's single CharGridPanel the way the virtual
 * keyboard does it. The EndGame extension finishes a quiz a failed test left running, so the next
 * test can still open the page.
 */
package app.ui;

import static app.trainer.TestApp.edt;
import static app.trainer.TestApp.waitFor;
import static app.ui.PlayTestSupport.choose;
import static app.ui.PlayTestSupport.press;
import static app.ui.PlayTestSupport.word;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.WordStore;

@ExtendWith(PlayTestSupport.EndGame.class)
class ReviewPageTest {
	private static final MainWindow app = TestApp.start();

	/**
	 * The button texts come from the message bundle, so the tests press the labels the page really
	 * shows.
	 */
	private static final String CHECK = Messages.translate("Page.Games.Common.Controls.CheckInput");
	private static final String NEXT = Messages.translate("Page.Games.Common.Controls.NextWord");

	private static ReviewPage start(boolean deToRu, boolean loop) {
		ReviewPage page = TestApp.open(MainWindow.classicQuizAction, app.reviewPage);
		choose(page, deToRu ? "Deutsch -> Russisch" : "Russisch -> Deutsch", true);
		choose(page, "Endlosschleife", loop);
		press(page, "Start...");
		return page;
	}

	/** The letter cells of the running quiz. */
	private static CharGridPanel answerField(ReviewPage page) {
		List<CharGridPanel> grids = TestApp.showing(page.getFrame(), CharGridPanel.class);
		// Exactly one cell grid may be showing; any other count fails here.
		assertEquals(1, grids.size());
		return grids.get(0);
	}

	/** Types the text into the cells the way the virtual keyboard does. */
	private static void type(CharGridPanel grid, String text) {
		edt(() -> {
			for (char c : text.toCharArray())
				grid.typeChar(c);
		});
	}

	private static Entry asked(ReviewPage page) {
		// The word being asked is the first entry of selectedWords; the tests build their answers
		// from it.
		return edt(() -> page.selectedWords.get(0));
	}

	@Test
	void asksEachWordTakesATypedAnswerAndSaysWhetherItWasRight() {
		ReviewPage page = start(false, true);
		Entry first = asked(page);
		// From Russian to German the Russian word, without its stress braces, is shown in
		// wordField.
		assertEquals(word(first, 1), edt(() -> page.wordField.getText()), "the Russian word is asked");
		CharGridPanel cells = answerField(page);
		type(cells, word(first, 2));
		press(page, CHECK);
		assertEquals(1, page.correctWords);
		assertEquals(1, page.totalWords);
		assertTrue(TestApp.shows(page.getFrame(), Messages.translate("Page.Games.Common.Result.Line1Correct")));

		press(page, NEXT);
		Entry second = asked(page);
		assertNotSame(first, second);
		// A single "q" is typed; the test expects it not to match the second word's German side.
		type(answerField(page), "q");
		press(page, CHECK);
		assertEquals(1, page.wrongWords);
		assertEquals(2, page.totalWords);
		assertTrue(TestApp.shows(page.getFrame(), Messages.translate("Page.Games.Common.Result.Line1Wrong")));
		// The right answer is looked for with its field text as stored, braces included, unlike
		// word(), which strips them.
		assertTrue(TestApp.shows(page.getFrame(), WordStore.getEntryField(second, 2)), "the right answer is shown");

		press(page, "Abbrechen");
		// Cancelling leaves finished false, so EndGame has nothing more to end after this test.
		assertFalse(page.finished);
	}

	/** German to Russian takes the Russian word in Cyrillic letters, in any case. */
	@Test
	void germanToRussianTakesTheRussianWord() {
		ReviewPage page = start(true, true);
		Entry entry = asked(page);
		assertEquals(word(entry, 2), edt(() -> page.phraseField.getText()), "the German word is asked");
		// The answer is typed in upper case, so a correct count shows that case does not matter
		// for the Cyrillic answer.
		type(answerField(page), word(entry, 1).toUpperCase());
		press(page, CHECK);
		assertEquals(1, page.correctWords);
		press(page, "Abbrechen");
	}

	/** Without the endless loop every selected word is asked once, then the quiz ends. */
	@Test
	void withoutTheLoopTheQuizEndsAfterEveryWord() {
		ReviewPage page = start(false, false);
		// One answer per selected row; since the set of asked entries reaches the same count, no
		// word was asked twice.
		int count = edt(() -> page.getData().getRowCount());
		Set<Entry> asked = new HashSet<>();
		for (int i = 0; i < count; i++) {
			Entry entry = asked(page);
			asked.add(entry);
			type(answerField(page), word(entry, 2));
			press(page, CHECK);
			// Pressing NEXT after the last word ends the quiz and brings the start page back,
			// which the final assertions check.
			press(page, NEXT);
		}
		assertEquals(count, asked.size());
		assertEquals(count, page.correctWords);
		assertEquals(count, page.totalWords);
		assertFalse(page.finished);
		assertTrue(edt(() -> page.startButton.isShowing()), "back on the start page");
	}

	@Test
	void previewRunsWhileThePageWaits() {
		ReviewPage page = TestApp.open(MainWindow.classicQuizAction, app.reviewPage);
		CharGridPanel preview = answerField(page);
		// The preview counts as running once its first typed cell holds a character other than
		// '\0'; the array is read on the event thread on each poll.
		waitFor(() -> edt(() -> preview.typed != null && preview.typed.length > 0 && preview.typed[0] != '\0'),
				"preview fills in an answer");
	}
}
