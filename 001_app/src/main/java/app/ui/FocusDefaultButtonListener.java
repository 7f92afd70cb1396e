package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * The listener that sets the default button to Search when the component it is attached to gains the focus.
 * 
 * 
 */
final class FocusDefaultButtonListener extends FocusAdapter {
    
    /** The dialog. */
    private SearchDialog dialog;
    
    /**
     * Instantiates a new focus default button listener.
     * 
     * @param owner the dialog this listener is attached to
     */
    FocusDefaultButtonListener(SearchDialog owner) {
        this.dialog = owner;
    }
    
    /* (non-Javadoc)
    	 * @see java.awt.event.FocusAdapter#focusGained(java.awt.event.FocusEvent)
    	 */
    @Override
    public final void focusGained(FocusEvent e) {
        // Set search button as default
        dialog.dialog.getRootPane().setDefaultButton(dialog.searchButton);
    }
    
}
