package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The Class TabChangeListener.
 * 
 * The change listener for the direction tabs. Loads the content of a tab once it is selected and needs a refresh.
 */
final class TabChangeListener implements ChangeListener {
    
    /** The Panel this listener is attached to. */
    private DictionaryPanel owner;
    
    /**
     * Instantiates a new tab change listener.
     * 
     * @param owner the DictionaryPanel this listener is attached to
     */
    TabChangeListener(DictionaryPanel owner) {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
    	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
    	 */
    @Override
    public final void stateChanged(ChangeEvent ev) {
        // Load and refresh when tab selected
        if (owner.directionTabs.getSelectedIndex() == 0) {
            // Each index is loaded only when its tab becomes selected and its flag is set.
            // Clearing the flag afterwards stops the same tab from reloading every time it is
            // selected again.
            if (owner.needsRefresh[0]) {
                owner.loadRuIndex();
                owner.needsRefresh[0] = false;
            }
        } else if (owner.directionTabs.getSelectedIndex() == 1) {
            if (owner.needsRefresh[1]) {
                owner.loadDeIndex();
                owner.needsRefresh[1] = false;
            }
        }
    }
    
}
