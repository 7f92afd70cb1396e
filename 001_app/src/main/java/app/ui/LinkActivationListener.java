package app.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Hands the href of an activated link in a HyperlinkTextPane to the pane's CommandListener.
 */
final class LinkActivationListener implements HyperlinkListener {
	private final CommandListener owner;

	/**
	 * The pane is not kept; only the command listener is held.
	 */
	LinkActivationListener(HyperlinkTextPane pane, CommandListener owner) {
		this.owner = owner;
	}

	@Override
	public final void hyperlinkUpdate(HyperlinkEvent e) {
		// Entered and exited events are ignored; the raw href arrives, so non-URL commands like
		// "RUS:printList" get through.
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
			owner.onAction(e.getDescription());
	}
}
