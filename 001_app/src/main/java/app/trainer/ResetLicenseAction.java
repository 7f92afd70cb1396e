package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.ui.DialogUtils;

/**
 * Administration / Lizenzierungsdaten zuruecksetzen: overwrites the stored licence name and key
 * with empty values, which read back as no licence. Takes effect at the next start.
 */
final class ResetLicenseAction extends AbstractAction {
	private static final long serialVersionUID = -3521982208851795117L;

	/**
	 * Konstruktor
	 * 
	 * @param name
	 */
	ResetLicenseAction(String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Empty rather than null: the preferences refuse null values.
		AppSettings.setLicenseName("");
		// Both values are cleared, so no stored name stays paired with an emptied key.
		AppSettings.setLicenseKey("");
		// The notice comes only after both writes.
		DialogUtils.showInfo(MainWindow.getFrame(), DialogUtils.infoTitle,
				"Die Lizenzierungsdaten wurden zurückgesetzt.");
	}
}
