package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The mouse adapter that checks whether the bottom left or the bottom right corner of the panel has been clicked
 * upon and triggers the corresponding selection.
 *
 */
final class CornerClickAdapter extends MouseAdapter {
    
    /** The caller. */
    private DictionaryPanel owner;
    
    /**
     * Instantiates a new corner click adapter.
     * 
     * @param owner the panel.
     */
    CornerClickAdapter(DictionaryPanel owner) {
        this.owner = owner;
    }
    
    /** The x coordinate. */
    private int x;
    /** The y coordinate. */
    private int y;
    
    /* (non-Javadoc)
    	 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
    	 */
    @Override
    public final void mouseClicked(MouseEvent ev) {
        x = ev.getX();
        y = ev.getY();
        
        // The hit areas are 61 by 61 pixel squares in the bottom corners of dePanel, with the
        // bounds inclusive. A click in the bottom left square selects the fourth option and a
        // click in the bottom right square selects the third. Clicks anywhere else are ignored.
        if (x >= 0 && x <= 60) {
            if (y <= owner.dePanel.getHeight() - 1 && y >= (owner.dePanel.getHeight() - 1) - 60) {
                owner.selectDeFourth();
                return;
            }
        }
        if (x >= owner.dePanel.getWidth() - 1 - 60 && x <= owner.dePanel.getWidth() - 1) {
            if (y >= owner.dePanel.getHeight() - 1 - 60 && y <= owner.dePanel.getHeight() - 1) {
                owner.selectDeThird();
                return;
            }
        }
    }
    
}
