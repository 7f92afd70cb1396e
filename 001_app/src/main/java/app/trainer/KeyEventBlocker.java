package app.trainer;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;

/**
 * Glass pane of the main window: while visible it holds the focus and swallows every key event,
 * so no input reaches the page below during a background task.
 */
final class KeyEventBlocker extends JComponent {
	private static final long serialVersionUID = 6310871146627018934L;

	/**
	 * Konstruktor
	 * 
	 * @param owner
	 *            Hauptfenster (not kept)
	 */
	KeyEventBlocker(MainWindow owner) {
		// Must be focusable to take the focus while visible; otherwise keys would reach the page
		// below.
		setFocusable(true);
		// Tab and Shift+Tab must not move the focus out of the blocker either.
		setFocusTraversalKeysEnabled(false);
	}

	@Override
	protected final void processKeyEvent(KeyEvent e) {
		// Consuming ends the event here.
		e.consume();
	}
}
