package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Wörterforum (online) im Browser öffnen
 */
final class ForumAction extends AbstractAction {
	private static final long serialVersionUID = 4130310653584610749L;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 */
	ForumAction(String name) {
		super(name);
	}

	/**
	 * Opening goes through MainWindow.openUrl, so no main window reference is needed here.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// The forum address is not given anywhere else in the program; see the README.
		MainWindow.openUrl("http://www.trainer-home.example/forum");
	}
}
