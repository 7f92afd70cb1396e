/*
 * Checks the main window of the program that TestApp starts once per JVM: its parts at start, the
 * back, forward and home history, the View menu's toggles and the options dialog. All tests share
 * one running program and the static fields of AppSettings, so a test that changes a setting puts
 * it back, in a finally block or with a second pass. Actions that open modal dialogs are queued
 * with trigger, and the test then waits for the dialog by its title. An empty event-thread call
 * after a dialog closes lets queued work finish before settings are read.
 */
package app.trainer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.junit.jupiter.api.Test;

import com.l2fprod.common.swing.JTaskPane;
import com.l2fprod.common.swing.JTaskPaneGroup;

import app.ui.Messages;

/**
 * The main window: what it shows at start, page history, the View menu and the options dialog.
 */
class MainWindowTest {
	/**
	 * Starting in the field initializer makes the window exist before any test of this class runs;
	 * later calls return the same instance.
	 */
	private static final MainWindow app = TestApp.start();

	@Test
	void opensWithTaskPaneMenusToolbarStatusBarAndFirstPage() {
		JFrame frame = MainWindow.getFrame();
		assertTrue(frame.getJMenuBar() instanceof MainMenuBar);
		assertEquals(Messages.translate("Dialog.Main.Menu.File"), frame.getJMenuBar().getMenu(0).getText());
		assertNotNull(TestApp.menu(Messages.translate("Dialog.Main.Menu.Info")));
		assertFalse(TestApp.find(frame.getContentPane(), JToolBar.class).isEmpty());
		// five groups and the "Test" group with the HTML test page
		List<JTaskPane> panes = TestApp.find(frame.getContentPane(), JTaskPane.class);
		assertEquals(1, panes.size());
		// The single task pane must hold exactly six groups.
		assertEquals(6, TestApp.find(panes.get(0), JTaskPaneGroup.class).size());
		Container root = frame.getContentPane();
		// The status bar is identified only as whatever the content pane's BorderLayout holds in
		// its south slot.
		assertNotNull(((BorderLayout) root.getLayout()).getLayoutComponent(BorderLayout.SOUTH), "status bar");
		// The start page depends on a stored setting, so the expected page is chosen the same way;
		// TestApp recorded the page before any test could move away from it.
		assertSame(AppSettings.isShowQuickHelpAtStartup() ? app.helpPage : app.selectionPage, TestApp.firstPage);
	}

	@Test
	void backForwardAndHomeMoveThroughTheHistory() {
		// Toolbar buttons are found by their action's NAME value, not by their shown text.
		AbstractButton back = toolbarButton("Back"), forward = toolbarButton("Forward"), home = toolbarButton("Home");
		// Two pages are opened so the history holds links and then help, which gives back
		// somewhere to go.
		TestApp.run(MainWindow.linksAction);
		TestApp.run(MainWindow.helpAction);
		assertSame(app.helpPage, app.getPage());
		TestApp.edt(() -> back.doClick());
		assertSame(app.linksPanel, app.getPage());
		assertTrue(forward.isEnabled());
		TestApp.edt(() -> forward.doClick());
		assertSame(app.helpPage, app.getPage());
		assertFalse(forward.isEnabled());
		TestApp.edt(() -> home.doClick());
		assertSame(app.selectionPage, app.getPage());
		// Back after home returns to help, so home enters the history like any other page and
		// enables forward again.
		TestApp.edt(() -> back.doClick());
		assertSame(app.helpPage, app.getPage());
		assertTrue(forward.isEnabled());
	}

	@Test
	void viewMenuSwitchesTranscriptionStressAndKeyboard() {
		// Current values are kept so the finally block can restore them whatever the outcome;
		// other tests read these same static fields.
		boolean transcription = AppSettings.showTranscriptionColumn;
		boolean keyboard = AppSettings.showVirtualKeyboard;
		ColorMode stress = AppSettings.stressMode;
		try {
			clickViewItem("Dialog.Main.Menu.View.ShowTranscriptionColumn");
			clickViewItem("Dialog.Main.Menu.View.ShowVirtualKeyboard");
			clickViewItem("Dialog.Main.Menu.View.StressAsAccent");
			assertEquals(!transcription, AppSettings.showTranscriptionColumn);
			assertEquals(!keyboard, AppSettings.showVirtualKeyboard);
			assertEquals(ColorMode.ACCENT, AppSettings.stressMode);
			// the menu is rebuilt on opening and shows the new state
			assertEquals(!transcription, viewItem("Dialog.Main.Menu.View.ShowTranscriptionColumn").isSelected());
			clickViewItem("Dialog.Main.Menu.View.StressNone");
			assertEquals(ColorMode.OFF, AppSettings.stressMode);
			assertTrue(viewItem("Dialog.Main.Menu.View.StressNone").isSelected());
		} finally {
			// Restored on the event thread, where every other access these tests make to program
			// state also runs.
			TestApp.edt(() -> {
				AppSettings.showTranscriptionColumn = transcription;
				AppSettings.showVirtualKeyboard = keyboard;
				AppSettings.stressMode = stress;
			});
		}
	}

	@Test
	void optionsDialogChangesAndKeepsASetting() {
		boolean before = AppSettings.showTranscriptionColumn;
		String box = Messages.translate("Dialog.Options.View.Dictionary.ShowTranscriptionColumn");
		// setOption first checks that the box shows the stored value, so this second call proves
		// the first change was kept.
		setOption(box, !before);
		assertEquals(!before, AppSettings.showTranscriptionColumn);
		// opened again, the dialog shows the stored value; then it is set back
		setOption(box, before);
		assertEquals(before, AppSettings.showTranscriptionColumn);
	}

	/** A cleared print offset is not stored, and the settings after it still are. */
	@Test
	void optionsDialogWithAClearedPrintOffsetKeepsTheLaterSettings() {
		boolean serif = AppSettings.isPrintCardsUseSerifFont();
		TestApp.trigger(MainWindow.optionsAction);
		JDialog dialog = TestApp.dialog(Messages.get("Dialog.Options.Title"));
		// The checkbox is matched by its exact label text rather than a message key.
		JCheckBox box = (JCheckBox) TestApp.button(dialog, "Alternativen Zeichensatz beim Drucken von Lernkarten verwenden");
		TestApp.edt(() -> {
			// Every field using NumericDocument is cleared, the print offsets among them; the
			// checkbox set afterwards must still be stored.
			for (JTextField field : TestApp.find(dialog, JTextField.class))
				if (field.getDocument() instanceof NumericDocument)
					field.setText("");
			box.setSelected(!serif);
		});
		TestApp.click(dialog, Messages.translate("Dialog.Options.Close"));
		TestApp.waitFor(() -> !dialog.isShowing(), "options dialog closed");
		// Waits for the work queued by closing the dialog to run before the setting is read.
		TestApp.edt(() -> null);
		try {
			assertEquals(!serif, AppSettings.isPrintCardsUseSerifFont());
		} finally {
			// Put back directly through the settings store instead of reopening the dialog.
			AppSettings.putBoolean("PrintCardsUseSerifFont", serif);
		}
	}

	/** Opens Extras / Optionen, checks the box's state against the stored one, sets it, closes. */
	private static void setOption(String boxText, boolean value) {
		// The transcription setting is read whatever boxText names, so this helper only suits that
		// one checkbox.
		boolean stored = AppSettings.showTranscriptionColumn;
		TestApp.trigger(MainWindow.optionsAction);
		JDialog dialog = TestApp.dialog(Messages.get("Dialog.Options.Title"));
		JCheckBox box = (JCheckBox) TestApp.button(dialog, boxText);
		assertEquals(stored, box.isSelected());
		TestApp.edt(() -> box.setSelected(value));
		TestApp.click(dialog, Messages.translate("Dialog.Options.Close"));
		TestApp.waitFor(() -> !dialog.isShowing(), "options dialog closed");
		// Same settling wait as in the test above, so the caller reads the value the dialog
		// stored.
		TestApp.edt(() -> null);
	}

	/** Opens the View menu (which rebuilds it) and returns the item with the key as command. */
	private static JMenuItem viewItem(String key) {
		// Items are matched by text or by action command; the message key is passed as the
		// command.
		return TestApp.menuItem(TestApp.menu(Messages.translate("Dialog.Main.Menu.View")), key);
	}

	private static void clickViewItem(String key) {
		JMenuItem item = viewItem(key);
		// These items open no dialog, so the waiting edt call returns as soon as their listeners
		// have run.
		TestApp.edt(() -> item.doClick());
	}

	private static AbstractButton toolbarButton(String actionName) {
		return TestApp.actionButton(MainWindow.getFrame().getContentPane(), a -> actionName.equals(a.getValue(Action.NAME)));
	}
}
