package app.trainer;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.SwingConstants;

/**
 * Zeigt die Zahlen der Auswahl "Karten pro Reihe" rechtsbuendig.
 */
final class IntegerRenderer extends DefaultListCellRenderer {
	private static final long serialVersionUID = -1570284460361994012L;

	IntegerRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	public final Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// The alignment is set again because the look and feel may reset it.
		setHorizontalAlignment(SwingConstants.RIGHT);
		return this;
	}
}
