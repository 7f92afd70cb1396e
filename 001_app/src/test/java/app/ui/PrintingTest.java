/*
 * Checks that the three print actions hand the page format from the page setup to the printer job
 * and draw pages with visible ink. Before each test a RecordingPrinterJob replaces the main
 * window's shared job by reflection, the page format is turned to landscape, and the ten words of
 * the group "Zahlen" become the current selection. After each test the old job, a null page format
 * and the reset selection are put back. Each test answers the action's dialogs through TestApp,
 * waits until the expected number of jobs has run and no dialog is left, then checks the recorded
 * format and page images.
 */
package app.ui;

import static app.trainer.TestApp.edt;
import static app.trainer.TestApp.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.WordStore;

/**
 * "Drucken als Liste", "Drucken als Lernkarten" and "Drucken..." draw their pages with the page
 * format of "Seite einrichten". A recording job stands in for the printer.
 */
class PrintingTest {
	/**
	 * The window is started once and shared by every test of the class.
	 */
	private static final MainWindow app = TestApp.start();
	private RecordingPrinterJob job;
	private PrinterJob oldJob;
	private PageFormat landscape;

	@BeforeEach
	void installPrinter() throws ReflectiveOperationException {
		job = new RecordingPrinterJob();
		// The replaced job is kept so removePrinter can install it again; otherwise the recording
		// job would stay in MainWindow for later test classes.
		oldJob = RecordingPrinterJob.install(job);
		// "Seite einrichten": landscape
		landscape = edt(() -> {
			// The current format is cloned before it is turned, so the object MainWindow held is
			// not changed in place. The clone is both set and returned, which lets the list and
			// page tests check with assertSame that this very object reaches the job.
			PageFormat format = (PageFormat) MainWindow.getPageFormat().clone();
			format.setOrientation(PageFormat.LANDSCAPE);
			MainWindow.setPageFormat(format);
			return format;
		});
		// the ten numbers, all in the current selection
		long zahlen = edt(() -> WordStore.getGroupId(WordStore.findChildGroup("Zahlen", null, false), 6));
		TestApp.run(MainWindow.wordSelectionAction);
		edt(() -> app.selectionPage.groupList.selectId(zahlen));
		edt(() -> app.selectionPage.getData().selectFirst());
		// The whole selection must be these ten words, since the printed list and cards are drawn
		// from the current selection.
		assertEquals(10, edt(() -> app.selectionPage.getData().getRowCount()));
	}

	@AfterEach
	void removePrinter() throws ReflectiveOperationException {
		TestApp.closeDialogs();
		edt(() -> app.setPage(app.selectionPage));
		RecordingPrinterJob.install(oldJob);
		edt(() -> MainWindow.setPageFormat(null));
		BrowseFixture.resetSelection();
	}

	@Test
	void listIsPrintedWithThePageSetup() {
		TestApp.trigger(MainWindow.printListAction);
		TestApp.answer("", JOptionPane.NO_OPTION); // not only the selected word
		TestApp.input("Zahlen");
		// Printing can finish after the last dialog is answered, so the test polls for one
		// finished job and no open dialog instead of checking at once.
		waitFor(() -> job.jobs == 1 && TestApp.dialogs().isEmpty(), "list printed");
		assertSame(landscape, job.format);
		assertTrue(job.pages.size() >= 1);
		assertTrue(RecordingPrinterJob.hasInk(job.pages.get(0)));
	}

	@Test
	void printerFaultIsReportedWithItsMessage() {
		// With failure set, the recording job still counts the job and then throws this exception
		// from print, so the test sees how the program reports it.
		job.failure = new PrinterException("Papierstau");
		TestApp.trigger(MainWindow.printListAction);
		TestApp.answer("", JOptionPane.NO_OPTION);
		TestApp.input("");
		// The error dialog is found by the exception's own text, and the message it shows must
		// begin with the German error line.
		assertTrue(TestApp.answer("Papierstau", JOptionPane.OK_OPTION).startsWith("Beim Drucken ist ein Fehler aufgetreten"));
		waitFor(() -> TestApp.dialogs().isEmpty(), "dialogs closed");
	}

	@Test
	void cardsArePrintedFrontAndBackWithThePageSetup() {
		// closing the page count question prints nothing
		TestApp.trigger(MainWindow.printCardAction);
		TestApp.answer("", JOptionPane.NO_OPTION);
		// Closing the page count question without an answer must start no job, which the zero
		// count below checks.
		TestApp.closeWindow("");
		TestApp.closeDialogs();
		assertEquals(0, job.jobs);

		TestApp.trigger(MainWindow.printCardAction);
		TestApp.answer("", JOptionPane.NO_OPTION); // all words, not only the selected one
		TestApp.answer("", 0); // page count: OK, front side
		TestApp.answer("", 0); // turn the sheets: OK, back side
		// Fronts and backs are two separate jobs; the recording job adds both runs' images to one
		// list, so the test expects an even total of at least two pages.
		waitFor(() -> job.jobs == 2 && TestApp.dialogs().isEmpty(), "cards printed");
		// The card format is checked by orientation and width, not by identity as in the list and
		// page tests.
		assertEquals(PageFormat.LANDSCAPE, job.format.getOrientation());
		assertEquals(landscape.getWidth(), job.format.getWidth(), 0.01);
		assertTrue(job.pages.size() >= 2 && job.pages.size() % 2 == 0, "pages " + job.pages.size());
		for (int i = 0; i < job.pages.size(); i++)
			assertTrue(RecordingPrinterJob.hasInk(job.pages.get(i)), "page " + i);
	}

	@Test
	void printingThePageUsesThePageSetup() {
		// The crossword page is opened first, and printing it must give exactly one landscape
		// page.
		TestApp.run(MainWindow.crosswordAction);
		TestApp.trigger(MainWindow.printEditAction);
		TestApp.input("Zahlen");
		waitFor(() -> job.jobs == 1 && TestApp.dialogs().isEmpty(), "page printed");
		assertSame(landscape, job.format);
		assertEquals(1, job.pages.size());
		assertTrue(RecordingPrinterJob.hasInk(job.pages.get(0)));
	}
}
