/*
 * Ends the current round on any mouse click on the fade panel by calling onFinish on the panel's
 * data object.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PanelClickListener extends MouseAdapter {
	private FadePanel panel;
	
	PanelClickListener(FadePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void mouseClicked(MouseEvent e) {
		this.panel.data.onFinish();
	}
}
