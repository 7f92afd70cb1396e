package app.trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button "Lizenz bestellen" in der Toolbar (nur Schnupperversion): zeigt den Bestelldialog.
 */
final class MainActionListener implements ActionListener {
	private MainWindow owner;

	/**
	 * Konstruktor
	 * 
	 * @param owner
	 *            Hauptfenster
	 */
	MainActionListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The main window owns the order dialog; this listener only connects the toolbar button to
		// it.
		owner.showOrderDialog();
	}
}
