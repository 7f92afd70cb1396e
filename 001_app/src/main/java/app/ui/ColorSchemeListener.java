package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The Class ColorSchemeListener.
 * 
 * Sets the current index according to the selected tab and repaints the Russian panel.
 * 
 * 
 */
final class ColorSchemeListener implements ChangeListener {
    
    /** The DictionaryPanel this listener is attached to. */
    private DictionaryPanel owner;
    
    /**
     * Instantiates a new color scheme listener.
     * 
     * @param owner the DictionaryPanel this listener is attached to
     */
    ColorSchemeListener(DictionaryPanel owner) {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
    	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
    	 */
    @Override
    public final void stateChanged(ChangeEvent e) {
        // Set new index according to selected tab
        DictionaryPanel.ruCurrentIndex = DictionaryPanel.ruIndex[owner.ruTabs.getSelectedIndex()];
        // The index is static and shared by every panel. The selected tab index must stay within
        // the bounds of ruIndex.
        owner.ruPanel.repaint();
    }
    
}
