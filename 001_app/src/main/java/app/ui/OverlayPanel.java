package app.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A panel to overlay the play panel in case that there
 * are not enough questions.
 */
final class OverlayPanel extends JPanel {
	
	private static final long serialVersionUID = 7728154751356992694L;

	OverlayPanel() {
		setSize(300, 225);
		setPreferredSize(new Dimension(300, 225));
		setLayout(new BorderLayout());
	}
	
    @Override
    public final void paint(Graphics g) {
    	// The notice is painted over the normal content only when the panel is disabled.
    	super.paint(g);
        if (!isEnabled())
            BasePlayPanel.drawNotEnoughWords(g, getSize());
    }
    
}
