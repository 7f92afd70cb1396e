/*
 * Shows the focus popup when an enabled component gains focus and the virtual keyboard setting is
 * on, and hides it when focus moves anywhere except the popup. The popup's screen position at
 * hiding is stored per component in componentMap and reused the next time that component gains
 * focus.
 */
package app.ui;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;

import app.trainer.AppSettings;

final class PopupFocusListener implements FocusListener {
	private FocusPopupWindow popup;
	
	PopupFocusListener(FocusPopupWindow popup) {
		this.popup = popup;
	}
	
	public final void focusGained(FocusEvent e) {
		if(AppSettings.showVirtualKeyboard && e.getComponent().isEnabled()) {
            if(!popup.isVisible()) {
            	Component component = e.getComponent();
            	
            	if(popup.componentMap.get(component) != null)
            		popup.setLocation((Point)popup.componentMap.get(component));
            	else
            		popup.positionNear(component);
                popup.setVisible(true);
            }
        }		
	}
	
	public final void focusLost(FocusEvent e) {
		// A null opposite component, as when focus leaves the application, also hides the popup.
		if( (e.getOppositeComponent() == null || !e.getOppositeComponent().equals(popup)) && popup.isVisible()) {
			popup.componentMap.put((JComponent)e.getComponent(), popup.getLocationOnScreen());
	    	popup.setVisible(false);
	    }
	}
}
