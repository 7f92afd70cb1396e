/*
 * Menu listener that rebuilds the view menu each time it opens: it clears the menu, adds a check
 * box for the Cyrillic alphabet dialog, then the wordbook, forum and word-of-day actions from
 * MainWindow with separators between them. Deselecting or cancelling the menu does nothing.
 */
package app.trainer;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import app.ui.CyrillicAlphabetDialog;

/**
 * Listener fuer das Ansicht-Menue
 */
final class ViewMenuListener2 implements MenuListener {
	private JMenu menu;
	private ActionListener listener;

	/**
	 * Standard-Konstruktor
	 * 
	 * @param menu
	 *            Anzusehendes Menue
	 * @param listener
	 *            Listener fuer CheckboxMenuItems
	 */
	ViewMenuListener2(MainMenuBar menuItem, JMenu menu ,ActionListener listener) {
		this.menu = menu;
		this.listener = listener;
	}

	@Override
	public final void menuSelected(MenuEvent e) {
		// Rebuilding on every selection keeps the check mark in step with
		// CyrillicAlphabetDialog.isOpen() at the moment the menu opens.
		menu.removeAll();
		MainMenuBar.createCheckBoxMenuItem("Dialog.Main.Menu.View.ShowCyrillicAlphabet",
				menu, listener, true, CyrillicAlphabetDialog.isOpen());
		// These static actions are null until the MainWindow constructor has assigned them.
		menu.add(MainWindow.wordbookAction);
		menu.addSeparator();
		menu.add(MainWindow.forumAction);
		menu.addSeparator();
		menu.add(MainWindow.wordOfDayAction);
	}

	@Override
	public final void menuDeselected(MenuEvent e) {
	}

	@Override
	public final void menuCanceled(MenuEvent e) {
	}
}
