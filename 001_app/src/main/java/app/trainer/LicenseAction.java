package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.ui.DialogUtils;

/**
 * Administration / Lizenz erzeugen. Making a key needs an encoder, which this program does not
 * have (LicenseKey only reads keys), so no key is made; the action only says so.
 */
final class LicenseAction extends AbstractAction {
	private static final long serialVersionUID = 7402213370993528210L;

	/**
	 * Konstruktor
	 * 
	 * @param name
	 */
	LicenseAction(String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only an information dialog; no settings change, so pressing it has no lasting effect.
		DialogUtils.showInfo(MainWindow.getFrame(), DialogUtils.infoTitle,
				"Das Erzeugen von Lizenzen ist in dieser Version nicht enthalten.");
	}
}
