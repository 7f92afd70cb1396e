/*
 * Handles mouse clicks on the memory board. A left click is shifted into board coordinates by
 * subtracting the drawing offsets, then selectCell updates hoverCell. If a cell was hit and isPair
 * returns true, the elapsed time is shown in minutes and seconds while the player is asked for a
 * name. That name goes to the game panel's status and finish steps. Leaving the board clears the
 * selection.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JOptionPane;

import app.trainer.MainWindow;

/**
 * Mouse listener for the memory board
 */
final class MemoryBoardMouseListener implements MouseListener {

	private MemoryGamePanel hscores;
	
	private MemoryBoard aboard;

	/**
	 * Constructor for the listener instance
	 * 
	 * @param board
	 * @param scores
	 */
	MemoryBoardMouseListener(MemoryBoard board, MemoryGamePanel scores) {
		super();
		
		aboard = board;

		hscores = scores;
	}

	@Override
	public final void mouseClicked(MouseEvent aE) {
		
		int xPos = aE.getX() - aboard.getOffsetX();
		int yPos = aE.getY() - aboard.getOffsetY();
		
		if(aE.getButton() == MouseEvent.BUTTON1) {
			
			aboard.selectCell(xPos, yPos);
						
			// selectCell leaves -1 in hoverCell when the click misses every cell, so nothing else
			// happens.
			if(aboard.hoverCell[0] == -1 || aboard.hoverCell[1] == -1)
				return;
			
			if(aboard.isPair(aboard.hoverCell[0],aboard.hoverCell[1])) {
				// Whole seconds since startTime; for example 125 seconds is shown as "2" minutes
				// and "5" seconds.
				long difftime = (System.currentTimeMillis() - aboard.startTime)/1000;
				String str = JOptionPane.showInputDialog(MainWindow.getFrame(), 
								Messages.formatMessage("Page.Games.Memory.Done.Congratulations",
										"" + difftime/60,"" + difftime%60),MemoryBoard.lastPlayerName);
				
				// The answer becomes the default for the next prompt; if the dialog is cancelled,
				// JOptionPane returns null and that is stored as is.
				MemoryBoard.lastPlayerName = str;
				
				hscores.showStatus(str, (int)difftime);
				hscores.onFinish();
			}
		}
	}

	@Override
	public final void mousePressed(MouseEvent aE) {}

	@Override
	public final void mouseReleased(MouseEvent aE) {}

	@Override
	public final void mouseEntered(MouseEvent aE) {}

	@Override
	public final void mouseExited(MouseEvent aE) { aboard.selectCell(-1, -1); }

}
