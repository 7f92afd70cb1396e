package app.trainer;

import javax.swing.DefaultListCellRenderer;
import javax.swing.SwingConstants;

/**
 * Zeigt die Zahlen der Auswahl "Karten pro Reihe" rechtsbuendig.
 */
final class IntegerRenderer extends DefaultListCellRenderer {
	private static final long serialVersionUID = -1570284460361994012L;

	IntegerRenderer() {
		// Set once; the same renderer component is reused for every cell.
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
}
