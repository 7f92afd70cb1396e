package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {
	private AddOnDictionaryDialog owner;
	
	CancelListener(AddOnDictionaryDialog owner) {
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e) {
		// Forwards the click to the owner dialog's openDownloadPage.
		AddOnDictionaryDialog.openDownloadPage(owner, e);
	}
}
