package app.trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * Optionen / Allgemein: "Benutzerwoerterbuch beim Start laden" schaltet Pfadfeld und
 * Durchsuchen-Knopf frei und wird sofort gespeichert.
 */
final class CheckBoxToggleListener implements ActionListener {
	private JTextField pathField;
	private JCheckBox checkBox;
	private JButton browseButton;

	CheckBoxToggleListener(JTextField pathField, JCheckBox checkBox, JButton browseButton) {
		this.pathField = pathField;
		this.checkBox = checkBox;
		this.browseButton = browseButton;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Path field and Browse button follow the box, so no path can be chosen while loading at
		// start is off.
		pathField.setEnabled(checkBox.isSelected());
		browseButton.setEnabled(checkBox.isSelected());
		// The options dialog itself does not store this key when it closes.
		AppSettings.putBoolean("UserDictionary", checkBox.isSelected());
	}
}
