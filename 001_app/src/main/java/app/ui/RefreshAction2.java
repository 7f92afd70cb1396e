/*
 * Action that resets the page's fields, then saves and refreshes its popup in that order, so what
 * is saved and shown is the reset state.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RefreshAction2 extends AbstractAction {
	private static final long serialVersionUID = -2065392654407617275L;
	private SelectionPage refresher;

	RefreshAction2(String label, SelectionPage refresher) {
		super(label);
		this.refresher = refresher;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		refresher.resetFields();
		refresher.saveEntry();
		refresher.refreshPopup();
	}
}
