/*
 * Runs a polling loop with no exit condition, sleeping 250 ms per round. It disposes any tooltip
 * while the canvas is not showing. Otherwise it opens a tooltip window at the mouse position,
 * converted to screen coordinates, once the mouse has rested longer than tooltipDelay over a
 * face-up cell and no tooltip is open. Moving the mouse disposes the window again (see
 * BoardMouseMotionListener), and the next rest creates a new one.
 */
package app.ui;

import java.awt.Point;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Shows the tooltip window when the mouse hovers over the play board
 */
final class TooltipRunnable implements Runnable {
	
	private MemoryBoard aboard;

	/**
	 * Constructor for the instance
	 * 
	 * @param board
	 */
	TooltipRunnable(MemoryBoard board) {
		super();
		
		aboard = board;
	}

	@Override
	public final  void run() {
		
		Point pt;
		
		do {

			//sleep for a bit
			try {
				// Interruptions and other exceptions during the sleep are ignored, so the loop
				// keeps going.
				Thread.sleep(250);
			} catch (InterruptedException interrupted) {
			} catch (Exception defaultExcep) {
			}
			
			if(!aboard.canvas.isShowing()) {
				if(aboard.tooltipWindow != null) {
					aboard.tooltipWindow.setVisible(false);
					aboard.tooltipWindow.dispose();
					aboard.tooltipWindow = null;
				}
				
				continue;
			}
			
			//show the tooltip
			if(aboard.tooltipWindow == null && (System.currentTimeMillis() - aboard.lastMoveTime) > aboard.tooltipDelay
					&& aboard.hoverCell[0] > -1 && aboard.faceUp[aboard.hoverCell[0]][aboard.hoverCell[1]]) {
				
				// hoverX/hoverY are relative to the board, so the offsets are added back before
				// converting from canvas to screen coordinates.
				pt = new Point();
				pt.x = aboard.getOffsetX() + aboard.hoverX;
				pt.y = aboard.getOffsetY() + aboard.hoverY;
				
				SwingUtilities.convertPointToScreen(pt, aboard.canvas);

				aboard.tooltipWindow = aboard.tooltipBuilder.createPopup(aboard.cellValues[aboard.hoverCell[0]][aboard.hoverCell[1]], pt.x, pt.y, false, UIManager.getColor("ToolTip.background"), 2);

			}
		
		} while(true);
	}

}
