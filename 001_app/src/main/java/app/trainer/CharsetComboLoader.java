package app.trainer;

import java.nio.charset.Charset;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Fuellt die beiden Zeichensatz-Auswahlen des Optionen-Dialogs mit den verfuegbaren Zeichensaetzen
 * (einmal je Programmlauf ermittelt) und waehlt die gespeicherten aus.
 */
final class CharsetComboLoader implements Runnable {
	private JComboBox importBox;
	private JComboBox exportBox;

	CharsetComboLoader(JComboBox importBox, JComboBox exportBox) {
		this.importBox = importBox;
		this.exportBox = exportBox;
	}

	@Override
	public final void run() {
		// The charset list is computed once and kept in AppSettings; later dialogs reuse it.
		if (AppSettings.charsetChoices == null) {
			AppSettings.charsetChoices = Charset.availableCharsets().keySet().toArray();
		}
		// Each box gets its own model because a model holds the selection; one shared model would
		// tie both selections together.
		importBox.setModel(new DefaultComboBoxModel(AppSettings.charsetChoices));
		exportBox.setModel(new DefaultComboBoxModel(AppSettings.charsetChoices));
		importBox.setSelectedItem(AppSettings.getCharsetImport());
		exportBox.setSelectedItem(AppSettings.getCharsetExport());
	}
}
