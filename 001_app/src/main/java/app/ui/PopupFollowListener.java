/*
 * Keeps the focus popup next to one component: moving or resizing the component repositions a
 * visible popup through positionNear, and hiding the component hides the popup.
 */
package app.ui;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

final class PopupFollowListener extends ComponentAdapter {
	private JComponent component;
	private FocusPopupWindow popup;
	
	PopupFollowListener(FocusPopupWindow popup, JComponent component) {
		this.popup = popup;
		this.component = component;
	}
	
	public final void componentMoved(ComponentEvent e) {
		if(!component.isVisible() || !popup.isVisible()) return;
		popup.positionNear((Component)component);
	}
	
	public final void componentResized(ComponentEvent e) {
		if(!component.isVisible() || !popup.isVisible()) return;
		popup.positionNear((Component)component);
	}
	
	/**
	 * Unlike the other two handlers, this runs without any visibility check.
	 */
	public final void componentHidden(ComponentEvent e) {
		popup.setVisible(false);
	}
}
