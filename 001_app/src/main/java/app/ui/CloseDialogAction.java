package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The Class CloseDialogAction. Event listener for closing the dialog.
 */
final class CloseDialogAction extends AbstractAction {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -7674057714079951890L;

	/** The dialog. */
    private SearchDialog dialog;
    
    /**
     * Instantiates a new close dialog action.
     * 
     * @param owner the dialog closed by this action
     */
    CloseDialogAction(SearchDialog owner) {
        this.dialog = owner;
    }
    
    /* (non-Javadoc)
    	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    	 */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The action both hides and disposes the dialog, so the same dialog instance cannot be
        // shown again afterwards.
        dialog.dialog.setVisible(false);
        dialog.dialog.dispose();
    }
    
}
