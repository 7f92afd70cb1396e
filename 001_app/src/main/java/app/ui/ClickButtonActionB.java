/*
 * Swing action that presses the given dialog's okButton through doClick, firing its listeners just
 * as a real click would.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ClickButtonActionB extends AbstractAction {

	private static final long serialVersionUID = 6698144140637406875L;

	private LicenseDialog2 owner;

	ClickButtonActionB(LicenseDialog2 dialog) {
		super();
		owner = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.okButton.doClick();
	}
}
