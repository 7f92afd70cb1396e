/*
 * Adapts an AddOnDictionaryDialog to ActionListener for a button; the dialog is passed in
 * explicitly because the method it calls is static.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddDictionaryListener implements ActionListener {
	private AddOnDictionaryDialog owner;
	
	AddDictionaryListener(AddOnDictionaryDialog owner) {
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e) {
		// Forwards the click to the owner dialog's installAddOnDictionary.
		AddOnDictionaryDialog.installAddOnDictionary(owner, e);
	}
}
