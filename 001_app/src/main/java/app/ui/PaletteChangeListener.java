package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The Class PaletteChangeListener.
 * 
 * Sets the current palette according to the selected tab and repaints the panel.
 *
 */
final class PaletteChangeListener implements ChangeListener {
    
    /** The DictionaryPanel this listener is attached to. */
    private DictionaryPanel owner;
    
    /**
     * Instantiates a new palette change listener.
     * 
     * @param owner the DictionaryPanel this listener is attached to
     */
    PaletteChangeListener(DictionaryPanel owner) {
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    @Override
    public final void stateChanged(ChangeEvent e) {
        // Set new index according to selected tab
        DictionaryPanel.deCurrentIndex = DictionaryPanel.deIndex[owner.deTabs.getSelectedIndex()];
        // The index is static, so every DictionaryPanel shares it. The selected tab index must
        // stay within the bounds of deIndex.
        owner.dePanel.repaint();
    }
    
}
