/*
 * Draws a small triangular arrow as a Swing icon by reusing the triangle painting of a basic arrow
 * button made for the same direction. Width and height swap between the long side and the short
 * side, depending on whether the arrow points vertically or horizontally.
 */
package app.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

final class ArrowIcon implements Icon, SwingConstants {
	private int size = 5;
	private int length = 11;
	
	private int direction;
	private boolean filled;
	
	private BasicArrowButton arrow;
	
	public ArrowIcon(int direction, boolean filled) {
		this(11, direction, filled);
	}
	
	private ArrowIcon(int length, int direction, boolean filled) {
		this.direction = direction;
		this.filled = filled;
		
		this.arrow = new BasicArrowButton(direction);
	}
	
	@Override
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		this.arrow.paintTriangle(g, x, y, this.size, this.direction, this.filled);
	}
	
	@Override
	public final int getIconWidth() {
		// A north or south arrow is 11 wide and 5 high, and east or west swaps these. Any other
		// direction falls back to the vertical shape.
		switch (this.direction) {
		case NORTH:
		case SOUTH:
			return this.length;
		case WEST:
		case EAST:
			return this.size;
		}
		
		return this.length;
	}
	
	@Override
	public final int getIconHeight() {
		switch (this.direction) {
		case NORTH:
		case SOUTH:
			return this.size;
		case WEST:
		case EAST:
			return this.length;
		}
		
		return this.size;
	}
}
