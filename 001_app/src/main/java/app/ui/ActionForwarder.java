/*
 * Relays a button's action event to the static AddOnDictionaryDialog.openDownloadPage, together
 * with the dialog this forwarder was created for.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener {
	private AddOnDictionaryDialog target;

	ActionForwarder(AddOnDictionaryDialog target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		AddOnDictionaryDialog.openDownloadPage(this.target, event);
	}
}
