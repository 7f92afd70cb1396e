/*
 * Plays the multiple-choice page through its buttons and radio buttons on one running app.
 * openPage picks Russian to German and endless mode; the tests then press Start..., click an
 * answer, and check the page's counters and result texts. choices keeps only the answer buttons by
 * dropping the direction options, whose text contains " -> ". The PlayTestSupport.EndGame
 * extension runs around each test. Further tests check that the preview fills five answers while
 * the page is idle and again after a test, and that leaving the page asks for confirmation only
 * while a test runs.
 */
package app.ui;

import static app.trainer.TestApp.edt;
import static app.trainer.TestApp.waitFor;
import static app.ui.PlayTestSupport.choose;
import static app.ui.PlayTestSupport.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

@ExtendWith(PlayTestSupport.EndGame.class)
class MultipleChoicePanelTest {
	private static final MainWindow app = TestApp.start();

	/**
	 * Label of the next-word button, read from the bundle so the test presses the same text the
	 * page shows.
	 */
	private static final String NEXT = Messages.translate("Page.Games.Common.Controls.NextWord");

	private static MultipleChoicePanel openPage() {
		MultipleChoicePanel page = TestApp.open(MainWindow.multipleChoiceAction, app.toolsPage);
		choose(page, "Russisch -> Deutsch", true);
		choose(page, "Endlosschleife", true);
		return page;
	}

	/** The showing answer buttons: the question's, or the preview's on the start page. */
	private static List<JRadioButton> choices(MultipleChoicePanel page) {
		return TestApp.showing(page.getFrame(), JRadioButton.class).stream()
				.filter(b -> !b.getText().contains(" -> ")).collect(Collectors.toList());
	}

	private static String answerOf(MultipleChoicePanel page) {
		// The right answer is field 2 of the first selected word; in Russian to German mode
		// exactly this text is on one button.
		return WordStore.getEntryField(edt(() -> (Entry) page.selectedWords.get(0)), 2);
	}

	@Test
	void offersFiveAnswersScoresTheClickAndCountsRightAndWrong() {
		MultipleChoicePanel page = openPage();
		press(page, "Start...");
		List<JRadioButton> offered = choices(page);
		assertEquals(5, offered.size());
		String right = answerOf(page);
		// get() fails the test if no button carries the right text.
		JRadioButton hit = offered.stream().filter(b -> b.getText().equals(right)).findFirst().get();
		edt(() -> hit.doClick());
		assertEquals(1, page.correctWords);
		assertTrue(TestApp.shows(page.getFrame(), Messages.translate("Page.Games.Common.Result.Line1Correct")));
		// After a click every answer button is disabled, so the score can no longer change.
		assertTrue(offered.stream().noneMatch(b -> edt(b::isEnabled)), "the answer is fixed");

		press(page, NEXT);
		offered = choices(page);
		assertEquals(5, offered.size());
		String right2 = answerOf(page);
		// Any button other than the right one is a wrong answer; the first of them is clicked.
		List<JRadioButton> wrong = offered.stream().filter(b -> !b.getText().equals(right2))
				.collect(Collectors.toList());
		edt(() -> wrong.get(0).doClick());
		assertEquals(1, page.wrongWords);
		// totalWords counts both answered words: 1 right plus 1 wrong.
		assertEquals(2, page.totalWords);
		assertTrue(TestApp.shows(page.getFrame(), Messages.translate("Page.Games.Common.Result.Line1Wrong")));

		press(page, "Abbrechen");
		assertFalse(page.finished);
		// With 1 right out of 2 the statistics read "1 (50%)".
		assertTrue(TestApp.shows(page.getFrame(), "1 (50%)"), "statistics of the test");
	}

	/** In "Deutsch -> Russisch" only the chosen button decides, whatever the other mode left in the word field. */
	@Test
	void germanToRussianScoresOnlyTheChosenButton() {
		MultipleChoicePanel page = TestApp.open(MainWindow.multipleChoiceAction, app.toolsPage);
		choose(page, "Deutsch -> Russisch", true);
		press(page, "Start...");
		Entry asked = edt(() -> (Entry) page.selectedWords.get(0));
		// Puts the asked word's own text into the word field, so scoring that read the field would
		// count the click as right.
		edt(() -> page.wordField.setText(PlayTestSupport.word(asked, 1)));
		// The right button shows the entry rendered with form 1; every other button is a wrong
		// answer.
		String right = EntryFormatter.renderText(asked, 1);
		JRadioButton wrong = choices(page).stream().filter(b -> !b.getText().equals(right)).findFirst().get();
		edt(() -> wrong.doClick());
		assertEquals(1, page.wrongWords);
		assertEquals(0, page.correctWords);
		press(page, "Abbrechen");
	}

	@Test
	void previewRunsWhileThePageWaits() {
		MultipleChoicePanel page = openPage();
		// Counts only buttons that have text, since the preview may show empty buttons before it
		// fills them.
		waitFor(() -> choices(page).stream().filter(b -> !b.getText().isEmpty()).count() == 5,
				"preview shows five answers");
	}

	/** Leaving the page while no test runs asks nothing (the preview loop is not a test). */
	@Test
	void leavingTheIdlePageAsksNothing() {
		openPage();
		TestApp.trigger(MainWindow.pronunciationAction);
		// Waits for either outcome: the page switching to stressTraining, or a dialog appearing.
		waitFor(() -> edt(app::getPage) == app.stressTraining || !TestApp.dialogs().isEmpty(), "page change");
		if (!TestApp.dialogs().isEmpty()) {
			// The dialog is answered before failing, so it does not block later tests.
			TestApp.answer("", 0);
			throw new AssertionError("leaving the idle page asked for confirmation");
		}
	}

	/** Leaving a running test asks first, and no keeps the test. */
	@Test
	void leavingARunningTestAsksFirst() {
		MultipleChoicePanel page = openPage();
		press(page, "Start...");
		TestApp.trigger(MainWindow.pronunciationAction);
		// Option 1 on the dialog titled Multiple Choice is the no; the page stays and finished is
		// still true.
		TestApp.answer("Multiple Choice", 1);
		assertSame(page, edt(app::getPage));
		assertTrue(page.finished);
		// Cancels the test so the next test starts with the page idle.
		press(page, "Abbrechen");
	}

	/** After a test the preview starts again. */
	@Test
	void afterATestThePreviewRunsAgain() {
		MultipleChoicePanel page = openPage();
		press(page, "Start...");
		// Cancelling straight after Start is enough to end the test, after which the preview must
		// fill again.
		press(page, "Abbrechen");
		waitFor(() -> choices(page).stream().filter(b -> !b.getText().isEmpty()).count() == 5,
				"preview shows five answers");
	}
}
