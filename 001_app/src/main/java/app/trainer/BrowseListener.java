package app.trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

import app.ui.DictionaryFiles;

/**
 * Optionen / Allgemein / Durchsuchen: waehlt das beim Start zu ladende Benutzerwoerterbuch und
 * speichert den Pfad sofort.
 */
final class BrowseListener implements ActionListener {
	/**
	 * Field of the options dialog that shows the start-up dictionary path.
	 */
	private JTextField pathField;

	BrowseListener(JTextField pathField) {
		this.pathField = pathField;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		File file = DictionaryFiles.chooseFile("Benutzerwörterbuch auswählen", JFileChooser.OPEN_DIALOG);
		// Cancelling the chooser keeps the old path.
		if (file != null) {
			// The absolute path is shown and stored, so the setting does not depend on the working
			// directory.
			pathField.setText(file.getAbsolutePath());
			// The options dialog itself does not store this key when it closes.
			AppSettings.putString("DefaultUserDictionaryPath", file.getAbsolutePath());
		}
	}
}
