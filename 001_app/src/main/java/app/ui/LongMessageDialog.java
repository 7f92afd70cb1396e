/*
 * Information message pane with OK and Cancel options; its line limit of 80 characters makes
 * JOptionPane wrap longer message strings.
 */
package app.ui;

import javax.swing.JOptionPane;

final class LongMessageDialog extends JOptionPane {

	private static final long serialVersionUID = 8268033475229108648L;

	LongMessageDialog(CalibrationPrinter dialog, Object message, int title1, int title2) {
		super(message, JOptionPane.INFORMATION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
	}

	@Override
	public final int getMaxCharactersPerLineCount() {
		return 80;
	}
}
