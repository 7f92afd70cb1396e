package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener {
	private ActionTarget target;

	ActionForwarder(ActionTarget target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Every action goes through the shared dispatch with the target passed in.
		ActionTarget.dispatchAction(this.target, event);
	}
}
