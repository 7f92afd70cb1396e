package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.ui.CyrillicAlphabetDialog;

/**
 * Kyrillisches Alphabet anzeigen / schliessen
 */
final class CyrillicAlphabetAction extends AbstractAction {
	private static final long serialVersionUID = 488732794511565893L;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	CyrillicAlphabetAction(String name,MainWindow owner) {
		// The owner is accepted but not kept; the dialog is static.
		super(name);
	}

	/**
	 * No state is kept here; isOpen alone decides the direction, so a second press restores the
	 * start.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Toggles the alphabet dialog like the entry in the reading menu.
		if (CyrillicAlphabetDialog.isOpen()) {
			CyrillicAlphabetDialog.close();
		} else {
			CyrillicAlphabetDialog.showAlphabet();
		}
	}
}
