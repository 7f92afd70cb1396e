package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener for the custom title bar on the virtual keyboard
 */
final class CloseClickListener extends MouseAdapter {
	
	private FocusPopupWindow apanel;
	
	/**
	 * Constructor for the title bar listener
	 * 
	 * @param panel	reference to board window
	 */
	CloseClickListener(FocusPopupWindow panel) { 
		super();
		
		apanel = panel;
		
	}

	/**
	 * Hide the virtual keyboard when the close icon in the title bar is clicked
	 * 
	 * @param e
	 */
	@Override
	public final void mouseClicked(MouseEvent e) {
		
		// Only clicks within x 5 to 16, the close cross, hide the keyboard; the rest of the bar is
		// for dragging.
		if(e.getX() >= 5 && 
			e.getX() <= 16)
			
			apanel.setVisible(false);
	}

	/**
	 * Remember where the title bar was pressed
	 * 
	 * @param e
	 */
	@Override
	public final void mousePressed(MouseEvent e) {
			
		// The press point is kept as the drag anchor so the window can move without jumping.
		apanel.anchorX = e.getX();
		apanel.anchorY = e.getY();
		apanel.getLocation();
		apanel.getLocation();	
	}
	
	@Override
	public final void mouseReleased(MouseEvent e) {}
}
