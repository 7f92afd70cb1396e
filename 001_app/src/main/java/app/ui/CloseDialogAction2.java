/*
 * Swing action that closes a DictionarySearchDialog. It first hides the owner's window and then
 * disposes it, which also releases the window's native resources.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseDialogAction2 extends AbstractAction {
	private static final long serialVersionUID = 8574625401064642689L;
	private DictionarySearchDialog dialog;

	CloseDialogAction2(DictionarySearchDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.dialog.dialog.setVisible(false);
		this.dialog.dialog.dispose();
	}
}
