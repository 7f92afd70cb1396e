package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The button corner listener that fires when clicking the bottom left or bottom right corner of the panel.
 * 
 * 
 */
final class ButtonCornerAdapter extends MouseAdapter {
    
    /** The DictionaryPanel this listener is attached to. */
    private DictionaryPanel owner;
    
    /**
     * Instantiates a new button corner adapter.
     * 
     * @param owner the DictionaryPanel this listener is attached to
     */
    ButtonCornerAdapter(DictionaryPanel owner) {
        this.owner = owner;
    }
    
    /** The x coordinate of the click. */
    private int x;
    /** The y coordinate of the click. */
    private int y;
    
    /* (non-Javadoc)
    	 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
    	 */
    @Override
    public final void mouseClicked(MouseEvent ev) {
        x = ev.getX();
        y = ev.getY();
        
        // Same corner test as for the German panel, applied to ruPanel: 61 pixel squares, bottom
        // left selects the fourth option and bottom right the third.
        if (x >= 0 && x <= 60) {
            if (y <= owner.ruPanel.getHeight() - 1 && y >= (owner.ruPanel.getHeight() - 1) - 60) {
                // Bottom left corner
                owner.selectRuFourth();
                return;
            }
        }
        if (x >= owner.ruPanel.getWidth() - 1 - 60 && x <= owner.ruPanel.getWidth() - 1) {
            if (y >= owner.ruPanel.getHeight() - 1 - 60 && y <= owner.ruPanel.getHeight() - 1) {
                // Bottom right corner
                owner.selectRuThird();
                return;
            }
        }
    }
    
}
