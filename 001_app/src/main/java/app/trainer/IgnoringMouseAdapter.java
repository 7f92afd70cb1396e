package app.trainer;

import java.awt.event.MouseAdapter;

/**
 * Does nothing: being a mouse listener of the glass pane is enough to keep mouse events from the
 * page below.
 */
final class IgnoringMouseAdapter extends MouseAdapter {
	/**
	 * Konstruktor
	 * 
	 * @param owner
	 *            Hauptfenster (not kept)
	 */
	IgnoringMouseAdapter(MainWindow owner) {
	}
}
