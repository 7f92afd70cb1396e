/*
 * Swing action that presses the owning dialog's okButton through doClick, so its listeners run as
 * on a real click.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ClickButtonActionA extends AbstractAction {

	private static final long serialVersionUID = -5193393491521583619L;

	private LicenseDialog2 owner;

	ClickButtonActionA(LicenseDialog2 dialog) {
		super();
		owner = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.okButton.doClick();
	}
}
