package app.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.JPanel;

/**
 * Class for drawing the custom close icon for the virtual keyboard
 */
final class CloseIconPanel extends JPanel {
	
	private static final long serialVersionUID = 1849132630582778124L;
	
	private FocusPopupWindow apanel;

	/**
	 * Constructor for the icon panel
	 * 
	 * @param panel
	 */
	CloseIconPanel(FocusPopupWindow panel) {
		super();
		
		apanel = panel;
	}

	/**
	 * Paint method for the icon
	 * 
	 * @param g	Graphics object to draw with
	 */
	@Override
	public final void paintComponent(Graphics g) {
		
		super.paintComponent(g);
		
		final Graphics2D g2d = (Graphics2D)g;
		final Color oldColor = g2d.getColor();
		final Stroke oldStroke = g2d.getStroke();
		
		g2d.setColor(Color.WHITE);	// Color for the icon
		g2d.setStroke(apanel.dashStroke);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// the two strokes of the close cross
		g2d.drawLine(4, 2, 13, 8);
		
		g2d.drawLine(4, 8, 13, 2);
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
		g2d.setFont(getFont().deriveFont(11.f));
		g2d.drawString("Virtuelle Tastatur", 20, 9);
		
		g2d.setStroke(oldStroke);
		g2d.setColor(oldColor);
	}
}
