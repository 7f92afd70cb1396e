/*
 * Keeps a BracedTextPanel's current field in step with focus. Losing focus resets currentField to
 * -1 and redoes the layout, except when focus moves into the FocusPopupWindow.
 */
package app.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

final class FocusTracker implements FocusListener {
	private BracedTextPanel handler;

	FocusTracker(BracedTextPanel handler) {
		this.handler = handler;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		// The event source must be a JTextField, or the cast throws ClassCastException.
		this.handler.selectField((JTextField) event.getSource());
	}

	@Override
	public final void focusLost(FocusEvent event) {
		if (!(event.getOppositeComponent() instanceof FocusPopupWindow)) {
			this.handler.currentField = -1;
			this.handler.updateLayout();
		}
	}
}
