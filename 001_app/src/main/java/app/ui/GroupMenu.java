package app.ui;

import javax.swing.JMenu;

/**
 * Menu of groups shown in the editor form; its text is the chosen group.
 */
final class GroupMenu extends JMenu {
	private static final long serialVersionUID = 3532107468409126655L;

	GroupMenu(String text) {
		// Only sets the initial text; all behaviour is that of JMenu.
		super(text);
	}
}
