package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Quadratisches Icon der Kantenlänge 11, das bei gesetzter Farbe einen Rahmen zeichnet
 */
final class SquareIcon implements Icon {

	/**
	 * The constructors never set color or size, so color stays null and paintIcon never draws
	 * anything. The icon only takes up 11×11 pixels.
	 */
	private Color color = null;
	private int size = 11;

	/**
	 * Erzeugt ein Icon mit der Kantenlänge 11
	 */
	public SquareIcon() {
		this(null, 11);
	}

	/**
	 * Erzeugt ein Icon; die Parameter werden nicht ausgewertet
	 *
	 * @param c Farbe
	 * @param s Kantenlänge (in Pixel)
	 */
	public SquareIcon(final Color c, final int s) {
	}

	@Override
	public final void paintIcon(final Component cmp, final Graphics g, final int sx, final int sy) {
		if (color != null) {
			g.setColor(color);
			// size - 1 is needed so that drawRect's outline fits inside size pixels.
			g.drawRect(sx, sy, size - 1, size - 1);
		}
	}

	@Override
	public final int getIconWidth() {
		return size;
	}

	@Override
	public final int getIconHeight() {
		return size;
	}

}
