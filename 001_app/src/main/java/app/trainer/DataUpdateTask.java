package app.trainer;

/**
 * Startet die Datenaktualisierung beim Programmstart: Glasscheibe zeigen, dann die Arbeit im
 * Hintergrund (ActionHost). Runs only when LicenseKey.shouldRunUpdate says so, which in this build
 * it never does.
 */
final class DataUpdateTask implements Runnable {
	final MainWindow mainWindow;

	/**
	 * Konstruktor
	 * 
	 * @param mainWindow
	 *            Hauptfenster
	 */
	DataUpdateTask(MainWindow mainWindow) {
		this.mainWindow = mainWindow;
	}

	@Override
	public final void run() {
		// The glass pane goes up first, so no input reaches the page while ActionHost works.
		MainWindow.setGlassPaneVisible(true);
		// ActionHost receives this task and reaches the main window through its field.
		new ActionHost(this).start();
	}
}
