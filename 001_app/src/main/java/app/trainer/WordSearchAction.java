/*
 * Action that switches the main window to its word search panel; the panel is looked up on the
 * owner at each activation, not stored at construction.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Wörter suchen
 */
final class WordSearchAction extends AbstractAction {
	private static final long serialVersionUID = -4096791270601194277L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	WordSearchAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.setPage(owner.wordSearchPanel);
	}
}
