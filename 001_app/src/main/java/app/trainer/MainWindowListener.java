package app.trainer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * Fenster-Listener des Hauptfensters: beim Oeffnen ggf. das Wort des Tages zeigen, beim Schliessen
 * das Programm beenden (wie Datei / Beenden).
 */
final class MainWindowListener extends WindowAdapter {
	private MainWindow owner;

	/**
	 * Konstruktor
	 * 
	 * @param owner
	 *            Hauptfenster
	 */
	MainWindowListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void windowOpened(WindowEvent e) {
		// Queued, so the main window is painted before the modal dialog opens.
		if (AppSettings.isShowWordOfTheDay()) {
			// With the setting off, no dialog is queued at all.
			SwingUtilities.invokeLater(new DialogRunner(this));
		}
	}

	/**
	 * When the current page refuses to leave, quit is not called and the program keeps running.
	 */
	@Override
	public final void windowClosing(WindowEvent e) {
		// quit itself asks when there are unsaved changes and returns when the user declines.
		if (owner.getPage().canLeave()) {
			MainWindow.quit();
		}
	}
}
