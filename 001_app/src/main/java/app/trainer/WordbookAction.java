/*
 * Action that switches the main window to its dictionary panel; the owner's field is read when the
 * action fires, so it may be set later.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Wörterbuch
 */
final class WordbookAction extends AbstractAction {
	private static final long serialVersionUID = -2724558053968306856L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	WordbookAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.setPage(owner.dictionaryPanel);
	}
}
