package app.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * The Mouse Wheel Navigation Listener of the Russian panel. Scrolling up and scrolling down trigger different
 * selections.
 * 
 * 
 */
final class WheelNavigationListener implements MouseWheelListener {
    
    /** The DictionaryPanel this listener is attached to. */
    private DictionaryPanel owner;
    
    /**
     * Instantiates a new wheel navigation listener.
     * 
     * @param owner the DictionaryPanel this listener is attached to
     */
    WheelNavigationListener(DictionaryPanel owner) {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
    	 * @see java.awt.event.MouseWheelListener#mouseWheelMoved(java.awt.event.MouseWheelEvent)
    	 */
    @Override
    public final void mouseWheelMoved(MouseWheelEvent ev) {
        // A negative rotation means scrolling up; zero or a positive rotation counts as down.
        if (ev.getWheelRotation() < 0) {
            // Scroll up
            owner.selectRuSecond();
        } else {
            // Scroll down
            owner.selectRuFirst();
        }
    }
    
}
