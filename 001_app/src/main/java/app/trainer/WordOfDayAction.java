package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.ui.PuzzleDialog;

/**
 * Wort des Tages (mit Blättern nach Tag und Monat)
 */
final class WordOfDayAction extends AbstractAction {
	private static final long serialVersionUID = -2204754869879770625L;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 */
	WordOfDayAction(String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Mode 1 shows the month buttons instead of the show-at-startup box (see DialogRunner).
		PuzzleDialog dlg = new PuzzleDialog(1);
		dlg.setVisible(true);
		// The dialog is disposed once setVisible returns, and a new one is made on every call, so
		// nothing carries over.
		dlg.dispose();
	}
}
