package app.trainer;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

/**
 * Haelt das Hauptfenster mindestens so gross wie nach dem ersten pack.
 */
final class MinSizeListener extends ComponentAdapter {
	private JFrame window;
	private int minWidth;
	private int minHeight;

	/**
	 * Konstruktor
	 * 
	 * @param owner
	 *            Hauptfenster (not kept)
	 * @param window
	 *            Fenster
	 * @param minWidth
	 *            Mindestbreite
	 * @param minHeight
	 *            Mindesthoehe
	 */
	MinSizeListener(MainWindow owner, JFrame window, int minWidth, int minHeight) {
		this.window = window;
		this.minWidth = minWidth;
		this.minHeight = minHeight;
	}

	@Override
	public final void componentResized(ComponentEvent e) {
		// Only a dimension below its minimum is raised; the other keeps the user's choice.
		if (window.getWidth() < minWidth || window.getHeight() < minHeight) {
			// setSize fires another resize event, but then both sizes meet the minimum, so it
			// stops. With a minimum of 800 x 600, 700 x 900 becomes 800 x 900.
			window.setSize(Math.max(window.getWidth(), minWidth), Math.max(window.getHeight(), minHeight));
		}
	}
}
