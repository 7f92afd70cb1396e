package app.trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

import app.ui.CalibrationPrinter;

/**
 * Optionen / Drucken / "Werte ermitteln...": kalibriert den Drucker und uebernimmt die ermittelten
 * Versaetze in die beiden Felder.
 */
final class OffsetDetectListener implements ActionListener {
	private JTextField offsetXField;
	private JTextField offsetYField;

	OffsetDetectListener(JTextField offsetXField, JTextField offsetYField) {
		this.offsetXField = offsetXField;
		this.offsetYField = offsetYField;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only the constructor is called and the instance is dropped; the stored offsets are read
		// afterwards.
		new CalibrationPrinter();
		// The calibration stores its result itself; the fields must show it, because closing the
		// options dialog stores the field values over it.
		offsetXField.setText("" + AppSettings.getPrintOffsetX());
		offsetYField.setText("" + AppSettings.getPrintOffsetY());
	}
}
