/*
 * Paints the memory board from the shared MemoryBoard state: until the board is ready it shows
 * only a text message, and afterwards it draws one cell per grid position. A face-down cell is the
 * back image; a face-up cell is a rounded rectangle filled with its own color, outlined in black
 * and holding its laid-out label. The font, color and rendering hints it changes on the shared
 * Graphics are restored afterwards.
 */
package app.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

import rus.data.EntryFormatter;

/**
 * Custom drawing panel for game board
 */
final class BoardPanel extends JPanel {

	private static final long serialVersionUID = -1645897952191702059L;
	
	private MemoryBoard aboard;

	/**
	 * Constructor for drawing panel
	 * 
	 * @param board
	 */
	BoardPanel(MemoryBoard board) {
		super();
		
		aboard = board;
	}

	/**
	 * Paint the game board
	 * 
	 * @param g
	 */
	@Override
	public final void paint(Graphics g) {
		
		super.paint(g);
		
		// The early return comes before anything on the Graphics is changed, so there is nothing
		// to restore on this path.
		if(!aboard.ready) {
         
			// Draw a simple text message if the words aren't ready yet
			BasePlayPanel.drawNotEnoughWords(g , getSize());
			return;
		}
		
		Graphics2D g2d = (Graphics2D)g;
		
		// Save old values to reset them when we leave the function
		Font oldFont = g2d.getFont();
		Color oldCol = g2d.getColor();
		RenderingHints oldHints = g2d.getRenderingHints();
		
		// Antialiasing is applied to text only; the cell shapes are drawn without it.
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		
		g2d.setFont(aboard.cellFont);
		
		int offsetX = aboard.getOffsetX();
		int offsetY = aboard.getOffsetY();
		
		// The first index walks boardSize[0] along x and the second walks boardSize[1] along y, so
		// every per-cell array is indexed [column][row]. Each cell takes its size plus a 5 pixel
		// gap, so with offsetX 10 and cellWidth 80 the column i = 2 starts at 10 + 2 * 85 = 180.
		for(int i = 0;i < aboard.boardSize[0];i++) {
			for(int j = 0;j < aboard.boardSize[1];j++) {
				if(!aboard.faceUp[i][j]) {
					
					g2d.drawImage(aboard.backImage, null, offsetX + (i * (aboard.cellWidth + 5)), offsetY + (j * (aboard.cellHeight + 5)));
					
				} else {
					
					g2d.setColor(aboard.cellColors[i][j]);
					// Width and height are reduced by one so the outline drawn next falls inside
					// the cell's area.
					g2d.fillRoundRect(offsetX + (i * (aboard.cellWidth + 5)), offsetY + (j * (aboard.cellHeight + 5)),aboard.cellWidth - 1, aboard.cellHeight - 1,10,10);

					g2d.setColor(Color.BLACK);
					g2d.drawRoundRect(offsetX + (i * (aboard.cellWidth + 5)), offsetY + (j * (aboard.cellHeight + 5)),aboard.cellWidth - 1, aboard.cellHeight - 1,10,10);
						
					// The label is laid out in the same box as the rectangle, so long text is
					// fitted inside the cell.
					TextLayoutUtil.layoutAttributed(
										EntryFormatter.attributedText(MemoryBoard.labelFor(aboard.cellValues[i][j]), 0, g2d.getFont()),
											offsetX + ((aboard.cellWidth  + 5) * i),
											offsetY + ((aboard.cellHeight + 5) * j), 
											aboard.cellWidth - 1, 
											aboard.cellHeight - 1, g2d, false);
					
					
				}
			}
		}
		
		// reset original values
		g2d.setFont(oldFont);
		g2d.setColor(oldCol);
		g2d.setRenderingHints(oldHints);
	}
	
}
