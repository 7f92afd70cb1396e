/*
 * Drives the running program through its licence actions and checks the dialogs they open and the
 * addresses handed to the browser. Every test relies on TestApp.start having launched the program
 * once in this JVM. Browser calls are checked through the browser's log file: a line count taken
 * before an action marks where new entries begin, so addresses from earlier tests do not count.
 * TestApp.click only queues its click, so each test then waits for the dialog it expects instead
 * of assuming it is already showing.
 */
package app.trainer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.ui.Messages;

/**
 * Trial banner and order dialog, registering, licence agreement and about box, and the addresses
 * opened in the browser (the stand-in stubs/browser/stub-browser must be on PATH, see README).
 */
class LicenceTest {
	/**
	 * Text of the order dialog's button that opens the order page; TestApp.button compares it
	 * exactly with each button's text.
	 */
	private static final String ORDER = "Lizenz bestellen...";

	@BeforeAll
	static void startProgram() {
		// Runs once before these tests; start does nothing when the program is already running, so
		// other test classes in the same JVM share this one instance.
		TestApp.start();
	}

	@Test
	void toolbarButtonAndTrialBannerOpenTheOrderDialog() {
		TestApp.click(MainWindow.getFrame().getContentPane(), Messages.get("Dialog.Main.Trial.OrderLicense"));
		// Count taken before the order button is clicked, so waitForAddress searches only the
		// lines logged after it.
		int opened = browserLog().size();
		TestApp.click(TestApp.dialog("Hinweis"), ORDER);
		waitForAddress(opened, "http://www.vocab-trainer.example/bestellung");

		// Only the label's start is compared, so text following the banner message still matches;
		// get() fails the test when no such label exists.
		JLabel banner = TestApp.find(MainWindow.getFrame().getJMenuBar(), JLabel.class).stream()
				.filter(l -> l.getText().startsWith(Messages.get("Dialog.Main.Trial.Banner"))).findFirst().get();
		// Queued rather than waited for, because the click opens a modal dialog and a waiting
		// event-thread call would block until that dialog closed.
		TestApp.mouseLater(banner, MouseEvent.MOUSE_CLICKED, 1, 1);
		JDialog dialog = TestApp.dialog("Hinweis");
		TestApp.click(dialog, "OK");
		TestApp.waitFor(() -> !dialog.isShowing(), "order dialog closed");
	}

	@Test
	void forumAndSupportOpenTheirAddresses() {
		// One starting count serves both checks, since waitForAddress accepts its address anywhere
		// after that point, whatever order the two appear in.
		int opened = browserLog().size();
		// run waits only for the action itself; the browser runs as a separate process, so its log
		// is polled afterwards.
		TestApp.run(MainWindow.forumAction);
		waitForAddress(opened, "http://www.trainer-home.example/forum");
		TestApp.run(MainWindow.supportAction);
		waitForAddress(opened, "http://www.vocab-trainer.example/forum");
	}

	@Test
	void registeringRefusesAnInvalidNameAndKey() {
		// Licence values stored before the attempt, compared at the end to show that a refused key
		// changes nothing.
		String name = AppSettings.getLicenseName(), key = AppSettings.getLicenseKey();
		TestApp.trigger(MainWindow.registerAction);
		JDialog dialog = TestApp.dialog(Messages.get("Dialog.Licensing.Licensing.Title"));
		// The first field in component tree order is taken as the name and the second as the key.
		List<JTextField> fields = TestApp.find(dialog, JTextField.class);
		TestApp.edt(() -> {
			fields.get(0).setText("Erika Muster");
			fields.get(1).setText("KEIN0GUELTIGER0SCHLUESSEL");
		});
		TestApp.click(dialog, Messages.get("Dialog.Licensing.Licensing.Ok"));
		JDialog failure = TestApp.dialog(Messages.get("Dialog.Licensing.Licensing.Failure.Title"));
		// The failure message's button is found by the look and feel's OK text, not by a message
		// key.
		TestApp.click(failure, UIManager.getString("OptionPane.okButtonText"));
		// the entry dialog comes back for another try; cancel it
		TestApp.waitFor(() -> !failure.isShowing(), "failure message closed");
		JDialog again = TestApp.dialog(Messages.get("Dialog.Licensing.Licensing.Title"));
		TestApp.click(again, Messages.get("Dialog.Licensing.Licensing.Cancel"));
		TestApp.waitFor(() -> !again.isShowing(), "licence dialog closed");
		assertEquals(name, AppSettings.getLicenseName());
		assertEquals(key, AppSettings.getLicenseKey());
		assertTrue(Starter.settings.isVersionZero());
	}

	@Test
	void licenceAgreementAndAboutBoxOpen() {
		TestApp.run(MainWindow.licenseAgreementAction);
		JDialog agreement = TestApp.dialog(Messages.get("Dialog.Licensing.Agreement.Title"));
		JEditorPane text = TestApp.first(agreement, JEditorPane.class);
		// The agreement text may arrive after the dialog shows, so its content is polled, each
		// read made on the event thread.
		TestApp.waitFor(() -> TestApp.edt(() -> text.getText()).contains("Schnupperversion"), "the agreement's text");
		TestApp.click(agreement, "OK");
		TestApp.waitFor(() -> !agreement.isShowing(), "agreement closed");

		TestApp.trigger(MainWindow.aboutAction);
		JDialog about = TestApp.dialog("Info zu " + Starter.title);
		assertFalse(TestApp.find(about, JLabel.class).isEmpty());
		TestApp.click(about, UIManager.getString("OptionPane.okButtonText"));
		TestApp.waitFor(() -> !about.isShowing(), "about box closed");
	}

	/** The addresses the stand-in browser has recorded so far. */
	private static List<String> browserLog() {
		String file = System.getenv("STUB_BROWSER_LOG");
		// STUB_BROWSER_LOG chooses the log file; when it is unset, a file in the HOME directory is
		// used.
		Path log = Paths.get(file != null ? file : System.getenv("HOME") + "/stub-browser.log");
		try {
			// A missing log means nothing has been opened yet, so an empty list is returned
			// instead of an error.
			return Files.exists(log) ? Files.readAllLines(log, StandardCharsets.UTF_8) : Collections.emptyList();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void waitForAddress(int before, String url) {
		TestApp.waitFor(() -> {
			List<String> lines = browserLog();
			// Math.min keeps the sublist valid when the log holds fewer lines than the earlier
			// count: with before 5 and 3 lines it yields an empty list instead of throwing.
			return lines.subList(Math.min(before, lines.size()), lines.size()).contains(url);
		}, "browser opening " + url);
	}
}
