/*
 * Checks that the Cyrillic alphabet dialog can be opened and closed from two places: a check item
 * in the Lesen menu and a content-pane button bound to the main window's action. Each click
 * toggles the dialog, and the state is read through edt after each click.
 */
package app.ui;

import static app.trainer.TestApp.edt;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.TestApp;

class CyrillicAlphabetDialogTest {
	private static final String MENU_ITEM = "Dialog.Main.Menu.View.ShowCyrillicAlphabet";

	/** The Lesen menu's check item and the task pane's link each open the dialog and close it again. */
	@Test
	void opensAndClosesFromMenuAndTaskPane() {
		TestApp.start();
		JMenu reading = TestApp.menu(Messages.translate("Dialog.Main.Menu.Reading"));
		JMenuItem item = TestApp.menuItem(reading, MENU_ITEM);
		edt(() -> item.doClick());
		// The state is read on the event thread, where the click changed it.
		assertTrue(edt(CyrillicAlphabetDialog::isOpen), "opened from the menu");
		JMenuItem checked = TestApp.menuItem(reading, MENU_ITEM);
		assertTrue(edt(checked::isSelected), "the menu shows it open");
		edt(() -> checked.doClick());
		assertFalse(edt(CyrillicAlphabetDialog::isOpen), "closed from the menu");

		// The button is matched by the action instance itself, not by its text.
		AbstractButton task = TestApp.actionButton(MainWindow.getFrame().getContentPane(),
				a -> a == MainWindow.cyrillicAlphabetAction);
		edt(() -> task.doClick());
		assertTrue(edt(CyrillicAlphabetDialog::isOpen), "opened from the task pane");
		// A second click on the same button closes the open dialog.
		edt(() -> task.doClick());
		assertFalse(edt(CyrillicAlphabetDialog::isOpen), "closed from the task pane");
	}
}
