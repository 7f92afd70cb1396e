package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Ein Icon, das ein gleichschenkliges Dreieck darstellt,
 * das oben oder unten eine Grundlinie hat.
 */
final class TriangleIcon implements Icon
{

	/** aufsteigend? */
	private boolean ascending;
	/** Höhe */
	private int size;
	/** aussparung */
	private int step;
	
	/**
	 * @param ascending  true: Spitze oben, Grundlinie unten
	 * @param size
	 * @param step
	 */
	public TriangleIcon(boolean ascending, int size, int step) {
		this.ascending = ascending;
		this.size = size;
		// step is always set to 0, so the step argument is ignored and the scale factor below is
		// always 1.
		this.step = 0;
	}

	/* (non-Javadoc)
	 * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
	 */
	@Override
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		Color bg = c==null ? Color.GRAY : c.getBackground();
		// Half width for size 12 is 12/2*0.8^0 = 6. The integer division happens before the
		// scaling.
		int halfsize = (int)(size/2*Math.pow(0.8, step));
		int base = ascending ? halfsize : -halfsize;
		// Moves the origin so the point of the triangle sits about five sixths of size down from
		// y, shifted up by the height for an ascending triangle.
		int yy = y+(5*size/6)+(ascending ? -base : 0);
		int s = ascending ? 1 : -1;
		// The translation is undone at the end, so callers get Graphics back unchanged apart from
		// the colour.
		g.translate(x, yy);
		
		g.setColor(bg.darker());
		g.drawLine(halfsize/2,base,0,0);
		g.drawLine(halfsize/2,base+s,0,s);
		
		g.setColor(bg.brighter());
		g.drawLine(halfsize/2,base,halfsize,0);
		g.drawLine(halfsize/2,base+s,halfsize,s);
		
		if (ascending)
			g.setColor(bg.darker().darker());
		else
			g.setColor(bg.brighter().brighter());
		g.drawLine(halfsize,0,0,0);
		
		g.setColor(bg);
		g.translate(-x, -yy);
	}

	/* (non-Javadoc)
	 * @see javax.swing.Icon#getIconWidth()
	 */
	@Override
	public final int getIconWidth() {
		return size;
	}

	/* (non-Javadoc)
	 * @see javax.swing.Icon#getIconHeight()
	 */
	@Override
	public final int getIconHeight() {
		return size;
	}

}
