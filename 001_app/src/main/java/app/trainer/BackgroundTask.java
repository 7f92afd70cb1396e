package app.trainer;

/**
 * Blendet den Ladebalken der Statuszeile kurz nach dem Ende eines Fortschritts aus, sofern bis
 * dahin kein neuer begonnen hat.
 */
final class BackgroundTask extends Thread {
	/**
	 * How long the finished bar stays visible, in milliseconds.
	 */
	private static final long DELAY = 2000;

	@Override
	public final void run() {
		// An interrupt only ends the wait early; the bar is still hidden afterwards.
		try {
			sleep(DELAY);
		} catch (InterruptedException e) {
		}
		// A progress started during the wait sets busy, so its bar stays visible.
		if (!StatusBar.busy) {
			StatusBar.hideProgress();
		}
	}
}
