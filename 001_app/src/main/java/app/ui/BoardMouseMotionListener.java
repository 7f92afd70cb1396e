package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Listener for the mouse motion events on the game board
 */
final class BoardMouseMotionListener implements MouseMotionListener {
	
	private MemoryBoard aboard;

	/**
	 * Constructor for the listener instance
	 * 
	 * @param board
	 */
	BoardMouseMotionListener(MemoryBoard board) {
		super();
		this.aboard = board;
	}

	@Override
	public final void mouseDragged(MouseEvent aE) {}

	@Override
	public final void mouseMoved(MouseEvent aE) {
		
		// Hover is stored in board coordinates, with the centring offset subtracted, so it matches
		// cell layout.
		aboard.hoverX = aE.getX() - aboard.getOffsetX();
		aboard.hoverY = aE.getY() - aboard.getOffsetY();
		
		aboard.selectCell(aboard.hoverX, aboard.hoverY);
		
		// Each move resets the hover timer and closes any open tooltip; TooltipRunnable reopens it
		// after the delay.
		aboard.lastMoveTime = System.currentTimeMillis();
		if(aboard.tooltipWindow != null) {
			aboard.tooltipWindow.setVisible(false);
			aboard.tooltipWindow.dispose();
			aboard.tooltipWindow = null;
		}
	}

}
