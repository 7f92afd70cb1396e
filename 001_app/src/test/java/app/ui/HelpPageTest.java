package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.print.PrinterJob;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.TestApp;

class HelpPageTest {

	/** A changed start-up setting (as the options dialog makes) shows in the page's check box on refresh. */
	@Test
	void startupCheckBoxFollowsTheSettingOnRefresh() {
		MainWindow app = TestApp.start();
		TestApp.open(MainWindow.helpAction, app.helpPage);
		boolean before = AppSettings.isShowQuickHelpAtStartup();
		// The setting is global. The finally block restores it and refreshes the pages so later
		// tests see the starting value.
		try {
			JCheckBox box = app.helpPage.showAtStartupBox;
			assertEquals(before, TestApp.edt(box::isSelected));
			AppSettings.setShowQuickHelpAtStartup(!before);
			TestApp.edt(app::notifyPages);
			assertEquals(!before, TestApp.edt(box::isSelected));
		} finally {
			AppSettings.setShowQuickHelpAtStartup(before);
			TestApp.edt(app::notifyPages);
		}
	}

	/** Printing the quick help on the event thread returns, and both help pages reach the printer. */
	@Test
	void quickHelpIsPrintedFromTheEventThread() throws ReflectiveOperationException {
		MainWindow app = TestApp.start();
		TestApp.open(MainWindow.helpAction, app.helpPage);
		RecordingPrinterJob job = new RecordingPrinterJob();
		PrinterJob old = RecordingPrinterJob.install(job);
		try {
			// print is queued on the event thread while the test thread only polls. A print that
			// never returned there would make waitFor fail.
			TestApp.later(app.helpPage::print);
			TestApp.waitFor(() -> job.jobs == 2, "both help pages printed");
			assertTrue(job.jobName.endsWith("Kurzanleitung (2)"));
			assertTrue(RecordingPrinterJob.hasInk(job.pages.get(job.pages.size() - 1)));
		} finally {
			// The previous printer job is put back even when an assertion failed.
			RecordingPrinterJob.install(old);
		}
	}
}
