/*
 * Menu action that switches the main window to the page in its linksPanel field, using the window
 * kept from construction.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Nützliche Links
 */
final class LinksAction extends AbstractAction {
	private static final long serialVersionUID = 1997341005243285851L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	LinksAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The field is read each time the action fires, not captured when the action is built.
		owner.setPage(owner.linksPanel);
	}
}
