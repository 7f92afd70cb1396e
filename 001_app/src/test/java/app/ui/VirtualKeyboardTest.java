package app.ui;

import static app.trainer.TestApp.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.CyrillicTranslit;

class VirtualKeyboardTest {

	/**
	 * Clicks the middle of the component with the screen's own pointer, which gives it the focus
	 * (a focus request alone does not reach a window under Xvfb), then parks the pointer in the
	 * screen corner, outside the main window, so no later test gets hover events from it.
	 */
	private static void clickOnScreen(Robot robot, Component c) {
		Point p = edt(() -> {
			Point at = c.getLocationOnScreen();
			at.translate(c.getWidth() / 2, c.getHeight() / 2);
			return at;
		});
		robot.mouseMove(p.x, p.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseMove(0, 0);
		// Waits until the press and release have been handled before the test goes on.
		robot.waitForIdle();
	}

	/** Moves the mouse onto the letter's key and clicks it, as the user types on the keyboard. */
	private static void typeKey(VirtualKeyboard keys, char letter) {
		for (int row = 0; row < CyrillicTranslit.lowerKeyboardRows.length; row++)
			for (int col = 0; col < CyrillicTranslit.lowerKeyboardRows[row].length; col++)
				if (CyrillicTranslit.lowerKeyboardRows[row][col] == letter) {
					// Key centre: margin, the row's offset in key widths, the column, then half a
					// key. With keyWidth 40, offset 0.5 and column 2, that gives margin + 20 + 80
					// + 20.
					int x = keys.margin + (int) (VirtualKeyboard.rowOffsets[row] * keys.keyWidth) + col * keys.keyWidth
							+ keys.keyWidth / 2;
					int y = keys.topMargin + row * keys.keyHeight + keys.keyHeight / 2;
					TestApp.mouse(keys, MouseEvent.MOUSE_MOVED, x, y);
					TestApp.mouse(keys, MouseEvent.MOUSE_CLICKED, x, y);
					return;
				}
		// Only the lower-case rows are searched, so an upper-case letter ends here.
		throw new AssertionError("no key " + letter);
	}

	/** Switches the virtual keyboard on or off in the View menu. */
	private static void showKeyboard(boolean on) {
		// doClick toggles the item, so it is only clicked when the state has to change.
		if (AppSettings.showVirtualKeyboard == on)
			return;
		JMenuItem item = TestApp.menuItem(TestApp.menu(Messages.translate("Dialog.Main.Menu.View")),
				"Dialog.Main.Menu.View.ShowVirtualKeyboard");
		edt(() -> item.doClick());
	}

	/**
	 * With the keyboard switched on, clicking a registered field (word search, Russian) shows it;
	 * hovering opens its keys, and clicked keys type into the field.
	 */
	@Test
	void typesIntoARegisteredField() throws AWTException {
		MainWindow app = TestApp.start();
		// The setting is static and shared, so it is restored in the finally block.
		boolean before = AppSettings.showVirtualKeyboard;
		FocusPopupWindow keyboard = app.getDialog();
		WordSearchPanel page = TestApp.open(MainWindow.wordSearchAction, app.wordSearchPanel);
		try {
			showKeyboard(true);
			// Cleared so the typed letters are compared against an empty field.
			edt(() -> page.russianField.setText(""));
			clickOnScreen(new Robot(), page.russianField);
			TestApp.waitFor(() -> edt(keyboard::isVisible), "keyboard shown");
			// Hovering over the keyboard's content opens its keys, which have to show before they
			// can be clicked.
			TestApp.mouse(edt(() -> keyboard.getContentPane().getComponent(0)), MouseEvent.MOUSE_ENTERED, 5, 5);
			typeKey(keyboard.keyboardPanel, '\u0434');
			typeKey(keyboard.keyboardPanel, '\u0430');
			assertEquals("\u0434\u0430", edt(() -> page.russianField.getText()));
		} finally {
			showKeyboard(before);
			edt(() -> {
				// Hidden and cleared so later tests do not start with the keyboard up or text in
				// the field.
				keyboard.setVisible(false);
				page.russianField.setText("");
			});
		}
	}
}
