package app.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * The mouse wheel listener of the German panel. Scrolling up and scrolling down trigger different selections.
 *
 */
final class ZoomWheelListener implements MouseWheelListener {
    
    /** The DictionaryPanel this listener is attached to. */
    private DictionaryPanel owner;
    
    /**
     * Instantiates a new zoom wheel listener.
     * 
     * @param owner the DictionaryPanel this listener is attached to
     */
    ZoomWheelListener(DictionaryPanel owner) {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
    	 * @see java.awt.event.MouseWheelListener#mouseWheelMoved(java.awt.event.MouseWheelEvent)
    	 */
    @Override
    public final void mouseWheelMoved(MouseWheelEvent ev) {
        // A negative rotation means the wheel moved up, away from the user. A rotation of zero
        // counts as down and selects the first option.
        if (ev.getWheelRotation() < 0) {
            // Scrolling up
            owner.selectDeSecond();
        } else {
            // Scrolling down
            owner.selectDeFirst();
        }
    }
    
}
