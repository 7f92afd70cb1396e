package app.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;

/**
 * Routes the window close button through the same close action as the dialog's own control.
 */
final class WindowCloseAdapter extends WindowAdapter {
	private Action closeAction;

	WindowCloseAdapter(WordListTable listTable, Action closeAction) {
		super();
		this.closeAction = closeAction;
	}

	@Override
	public final void windowClosing(WindowEvent event) {
		// The close action is called without an event, so it must not rely on one.
		this.closeAction.actionPerformed(null);
	}
}
