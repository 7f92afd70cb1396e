package app.trainer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Klick auf den roten Hinweis "Schnupperversion" in der Menueleiste: zeigt den Bestelldialog.
 */
final class TrialLabelListener extends MouseAdapter {
	/**
	 * Konstruktor
	 * 
	 * @param menuBar
	 *            Menueleiste (not kept)
	 */
	TrialLabelListener(MainMenuBar menuBar) {
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// The window is looked up at click time through getInstance, since the menu bar passed in
		// is not kept.
		MainWindow.getInstance().showOrderDialog();
	}
}
