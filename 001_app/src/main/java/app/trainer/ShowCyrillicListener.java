/*
 * Action listener that toggles the Cyrillic alphabet dialog: when the event's action command is
 * the show-alphabet message key, an open dialog is closed and a closed one is shown; other
 * commands are ignored.
 */
package app.trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.ui.CyrillicAlphabetDialog;

/**
 * Listener fuer Anzeige des kyrillischen Alphabets
 */
final class ShowCyrillicListener implements ActionListener {
	private MainWindow owner;
	/**
	 * Standard-Konstruktor
	 * 
	 * @param menuItem
	 *            Menueleiste
	 * @param owner
	 *            App
	 */
	ShowCyrillicListener(MainMenuBar menuItem, MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		//Oeffnen / Schliessen
		String cmd = e.getActionCommand();
		// The command must equal this message key exactly; any other command leaves the dialog as
		// it is.
		if (cmd.equals("Dialog.Main.Menu.View.ShowCyrillicAlphabet")) {
			if (CyrillicAlphabetDialog.isOpen()) {
				CyrillicAlphabetDialog.close();
			} else {
				CyrillicAlphabetDialog
						.showAlphabet();
			}
		}
	}
}
