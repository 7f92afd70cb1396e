/*
 * Moves the popup window while dragging: the drag point is made absolute with the source
 * component's screen location, and the owner's anchorX and anchorY are subtracted to give the new
 * location.
 */
package app.ui;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class DragMoveListener extends MouseMotionAdapter {
	private FocusPopupWindow owner;
	
	DragMoveListener(FocusPopupWindow owner) {
		this.owner = owner;
	}
	
	public final void mouseDragged(MouseEvent e) {
		Point p = e.getPoint();
		Point p2 = e.getComponent().getLocationOnScreen(); 
		p = new Point(p2.x + p.x, p2.y + p.y);
		owner.setLocation(p.x - owner.anchorX, p.y - owner.anchorY);			
	}
}
