package app.trainer;

/**
 * Oeffnet eine Adresse mit BrowserLauncher2 im Standard-Browser, ausserhalb des Event-Threads.
 */
final class BrowserOpener extends Thread {
	private String url;

	/**
	 * Konstruktor
	 * 
	 * @param url
	 *            Adresse
	 */
	BrowserOpener(String url) {
		// Runs as its own thread, so a slow browser start does not block the event thread.
		this.url = url;
	}

	@Override
	public final void run() {
		// Without a launcher (it could not be created: no browser found) the address is not
		// opened.
		if (MainWindow.browserLauncher != null) {
			MainWindow.browserLauncher.openURLinBrowser(url);
		}
	}
}
