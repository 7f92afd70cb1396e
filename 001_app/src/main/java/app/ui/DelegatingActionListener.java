/*
 * Forwards every action event unchanged to okButtonActionPerformed on the dialog given at
 * construction.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener implements ActionListener {

	private LicenseDialog2 target;

	DelegatingActionListener(LicenseDialog2 dialog) {
		target = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		target.okButtonActionPerformed(e);
	}
}
