/*
 * Tests the word-of-the-day dialog: at start-up through the main window's opening listener, from
 * the menu action, and for the first and last day of every month. The expected row is read from
 * TABLES by calendar month and day minus one; the shown heading must contain the German part of
 * its first column and the detail text must contain "Beispielsatz". The tests wait for exactly one
 * PuzzleDialog among the showing dialogs and close the ones they open with the close button,
 * waiting until each is gone, so the next test starts with none showing.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowListener;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.TestApp;

class PuzzleDialogTest {

	/** The month tables in calendar order, January to December. */
	private static final String[][][] TABLES = { RussianWinterLessons.lessonTexts, PhrasebookData2.entries,
			RussianPhrasebook2.phrases, IdiomPhrasebook.entries, LessonContent.lessons, PhrasebookData.phrases,
			RussianPhrasebook.phrases, RussianVocabulary.entries, RussianSchoolVocabulary.entries, PhraseTable.entries,
			VocabularyData.entries, RussianSweetsGlossary.entries };

	/** The German start of a row's heading, which the dialog shows unchanged. */
	private static String germanPart(String heading) {
		// The German part is the text before the first " - ", so "Guten Tag - x" gives "Guten
		// Tag". Without that separator the first twelve characters are taken, and a heading
		// shorter than twelve characters would throw.
		return heading.contains(" - ") ? heading.substring(0, heading.indexOf(" - ")) : heading.substring(0, 12);
	}

	private static String shownHeading(PuzzleDialog dialog) {
		// Both texts are read from the dialog's first PuzzleContext, and on the event thread.
		PuzzleContext context = TestApp.first(dialog, PuzzleContext.class);
		return TestApp.edt(() -> context.tipLabel.getText());
	}

	private static String shownDetail(PuzzleDialog dialog) {
		PuzzleContext context = TestApp.first(dialog, PuzzleContext.class);
		return TestApp.edt(() -> context.tipText.getText());
	}

	/** The showing word-of-the-day dialogs. */
	private static List<PuzzleDialog> wordOfTheDayDialogs() {
		return TestApp.dialogs().stream().filter(d -> d instanceof PuzzleDialog).map(d -> (PuzzleDialog) d)
				.collect(Collectors.toList());
	}

	private static PuzzleDialog waitForDialog() {
		// The wait needs exactly one such dialog, so two showing dialogs fail it just as none do.
		TestApp.waitFor(() -> wordOfTheDayDialogs().size() == 1, "word of the day");
		return wordOfTheDayDialogs().get(0);
	}

	/** Closes every showing word-of-the-day dialog with its close button and waits until it is gone. */
	private static void closeWordOfTheDay() {
		for (PuzzleDialog d : wordOfTheDayDialogs()) {
			TestApp.click(d, Messages.lookup("Dialog.WordOfTheDay.Close"));
			// The dialog may close after the click returns, so each one is waited for before the
			// loop moves on.
			TestApp.waitFor(() -> !TestApp.edt(d::isShowing), "word of the day closed");
		}
	}

	private static void assertShowsToday(PuzzleDialog dialog) {
		Calendar today = Calendar.getInstance();
		// Calendar.MONTH counts from 0, like TABLES from January, while the day counts from 1, so
		// 15 March reads TABLES[2][14].
		String[] row = TABLES[today.get(Calendar.MONTH)][today.get(Calendar.DAY_OF_MONTH) - 1];
		assertTrue(shownHeading(dialog).contains(germanPart(row[0])), shownHeading(dialog));
		assertTrue(shownDetail(dialog).contains("Beispielsatz"));
	}

	/** The main window's opening runs the start-up dialog (with its check box) only while the setting is on. */
	@Test
	void showsTodaysEntryAtStartWhenSet() {
		TestApp.start();
		WindowListener opener = null;
		// The opening listener is picked from the frame's window listeners by its class name; if
		// several matched, the last would win.
		for (WindowListener l : MainWindow.getFrame().getWindowListeners())
			if (l.getClass().getName().equals("app.trainer.MainWindowListener"))
				opener = l;
		assertNotNull(opener);
		WindowListener listener = opener;
		// The setting is saved here and restored in finally, so a failed assertion does not leave
		// it changed for the tests that follow.
		boolean before = AppSettings.isShowWordOfTheDay();
		try {
			AppSettings.setShowWordOfTheDay(true);
			TestApp.edt(() -> listener.windowOpened(null));
			PuzzleDialog dialog = waitForDialog();
			assertShowsToday(dialog);
			JCheckBox box = TestApp.first(dialog.getContentPane(), JCheckBox.class);
			assertTrue(TestApp.edt(box::isSelected));
			closeWordOfTheDay();

			AppSettings.setShowWordOfTheDay(false);
			TestApp.edt(() -> listener.windowOpened(null));
			// An empty task on the event thread runs after what windowOpened queued, so a dialog
			// that would open has shown before the count is taken.
			TestApp.edt(() -> null);
			assertEquals(0, wordOfTheDayDialogs().size());
		} finally {
			AppSettings.setShowWordOfTheDay(before);
		}
	}

	/** The Lesen menu's action shows today's entry; in the trial the month and day buttons are off. */
	@Test
	void menuShowsTodaysEntryWithBrowsingLockedInTrial() {
		TestApp.start();
		TestApp.trigger(MainWindow.wordOfDayAction);
		PuzzleDialog dialog = waitForDialog();
		assertShowsToday(dialog);
		Calendar today = Calendar.getInstance();
		// The title must hold the day of the month followed by ". ", for example ": 5. " on the
		// fifth.
		assertTrue(TestApp.edt(dialog::getTitle).contains(": " + today.get(Calendar.DAY_OF_MONTH) + ". "));
		for (String key : new String[] { "MonthPrev", "MonthNext", "DayPrev", "DayNext" }) {
			AbstractButton b = TestApp.button(dialog, Messages.lookup("Dialog.WordOfTheDay." + key));
			assertFalse(TestApp.edt(b::isEnabled), key);
		}
		closeWordOfTheDay();
	}

	/** Every month has an entry for each of its days, February (29 rows) included. */
	@Test
	void everyMonthHasAnEntryForEachDay() {
		TestApp.start();
		TestApp.trigger(MainWindow.wordOfDayAction);
		PuzzleDialog dialog = waitForDialog();
		try {
			// February's table has 29 rows, so the 29th of February has its own entry.
			assertEquals(29, PhrasebookData2.entries.length);
			for (int month = 0; month < 12; month++) {
				int m = month;
				// 2028 is a leap year, so February has its 29th
				int days = TestApp.edt(() -> {
					// The date is set straight on the dialog's own calendar and shown through
					// refreshContent, which does not need the month and day buttons that the trial
					// disables.
					dialog.calendar.set(2028, m, 1);
					return dialog.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				});
				// Only the first and last day of each month are checked, for example 1 and 30 in
				// April or 1 and 29 in February 2028.
				for (int day : new int[] { 1, days }) {
					TestApp.edt(() -> {
						dialog.calendar.set(2028, m, day);
						dialog.refreshContent();
					});
					String[] row = TABLES[month][day - 1];
					assertEquals(2, row.length);
					assertTrue(shownHeading(dialog).contains(germanPart(row[0])), month + 1 + "/" + day);
					assertTrue(shownDetail(dialog).contains("Beispielsatz"), month + 1 + "/" + day);
				}
			}
		} finally {
			closeWordOfTheDay();
		}
	}
}
