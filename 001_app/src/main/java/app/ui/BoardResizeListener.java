package app.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Updates the sizes of the pair matching board when the panel is resized 
 */
final class BoardResizeListener extends ComponentAdapter {
	
	private MemoryBoard aboard;

	/**
	 * Constructor for the instance
	 * @param board
	 */	
	BoardResizeListener(MemoryBoard board) {
		super();
		this.aboard = board;
	}

	/**
	 * Updates the dimensions of the board and repaints
	 */
 	@Override
	public final void componentResized(ComponentEvent aE) {	aboard.updateDimensions(); aboard.canvas.repaint();	}

 	/**
 	 * Updates when the component is shown
 	 */
	@Override
	public final void componentShown(ComponentEvent aE) { aboard.updateDimensions(); aboard.canvas.repaint(); }

}
