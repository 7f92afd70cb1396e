package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Class SearchAction.
 * 
 * Event listener that starts a search updater taking care of the search.
 */
final class SearchAction implements ActionListener {
    
    /** The panel where the search cursor lies. */
    final ExplanationPanel searchPanel;
    
    /** A reference to the search dialog. */
    final SearchDialog dialog;
    
    /**
     * Instantiates a new search action and stores references to the search panel in which the cursor should begin and
     * to the search dialog.
     * 
     * @param dialog the dialog
     * @param searchPanel the panel
     */
    SearchAction(SearchDialog dialog, ExplanationPanel searchPanel) {
        this.dialog = dialog;
        this.searchPanel = searchPanel;
    }
    
    /* (non-Javadoc)
    	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    	 */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Start the search
        SearchUpdater updater = new SearchUpdater(this);
        updater.start();
    }
    
}
