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
        // Set new palette index according to selected tab
        DictionaryPanel.currentPalette = DictionaryPanel.palettes[owner.deTabs.getSelectedIndex()];
        // The palette is static, so every DictionaryPanel shares it. The selected tab index must
        // stay within the bounds of the palettes array.
        owner.dePanel.repaint();
    }
    
}
