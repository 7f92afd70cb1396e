package app.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The Class AntialiasedLabel.
 * 
 * An antialiased label that has otherwise identical behaviour as an unmodified JLabel.
 * 
 * 
 */
public final class AntialiasedLabel extends JLabel {
    
    /** The serialVersionUID. */
    private static final long serialVersionUID = 3175606652246526890L;
    
    /**
     * Instantiates a new antialiased label.
     */
    public AntialiasedLabel() {
        super();
    }
    
    /**
     * Instantiates a new antialiased label.
     * 
     * @param text the text
     * @see JLabel#JLabel(String)
     */
    public AntialiasedLabel(String text) {
        super(text);
    }
    
    /**
     * Instantiates a new antialiased label whose content is centered.
     * 
     * @param horizontalAlignment the horizontal alignment; not used, the content is always centered
     */
    public AntialiasedLabel(final int horizontalAlignment) {
        // The alignment argument is ignored, and this constructor leaves the label without text.
        setHorizontalAlignment(SwingConstants.CENTER);
        setVerticalAlignment(SwingConstants.CENTER);
    }
    
    /* (non-Javadoc)
    	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
    	 */
    @Override
    public final void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // The text antialiasing hint is set on the graphics context before the normal label
        // painting, so it applies to the text drawn by JLabel.
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paintComponent(g2);
    }
    
}
