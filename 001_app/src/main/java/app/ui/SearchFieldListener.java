package app.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The Class SearchFieldListener.
 * 
 * Listener that (de)activates the search button when the search field is (not) empty. Prevents searching without any
 * input.
 * 
 * 
 */
final class SearchFieldListener implements DocumentListener {
    
    /** The search dialog. */
    private SearchDialog dialog;
    
    /**
     * Instantiates a new search field listener.
     * 
     * @param owner the search dialog
     */
    SearchFieldListener(SearchDialog owner) {
        this.dialog = owner;
    }
    
    /**
     * Update button state by checking whether there's any text in the text field.
     */
    private void updateButtonState() {
        // Trimming means text made only of whitespace still counts as empty, so the search button
        // stays disabled for it.
        dialog.searchButton.setEnabled(!dialog.searchField.getText().trim().equals(""));
    }
    
    /* (non-Javadoc)
    	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
    	 */
    @Override
    public final void insertUpdate(DocumentEvent e) {
        updateButtonState();
    }
    
    /* (non-Javadoc)
    	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
    	 */
    @Override
    public final void removeUpdate(DocumentEvent e) {
        updateButtonState();
    }
    
    /* (non-Javadoc)
    	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
    	 */
    @Override
    public final void changedUpdate(DocumentEvent e) {
        // All three document events are routed to the same check, so the button state is updated
        // for every kind of change.
        updateButtonState();
    }
    
}
