/*
 * Hyperlink listener that opens a fixed web address through MainWindow.openUrl only on link
 * activation, ignoring entered and exited events.
 */
package app.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import app.trainer.MainWindow;

final class WebsiteLinkListener implements HyperlinkListener {

	WebsiteLinkListener(LicenseDialog2 dialog) {
	}

	@Override
	public final void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
			MainWindow.openUrl("http://www.vocabtrainer.example");
	}
}
