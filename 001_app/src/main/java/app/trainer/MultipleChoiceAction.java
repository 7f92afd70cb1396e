/*
 * Menu action that switches the main window to the page in its toolsPage field, using the window
 * kept from construction.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Prüfen: Multiple Choice
 */
final class MultipleChoiceAction extends AbstractAction {
	private static final long serialVersionUID = -1278128578875364775L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	MultipleChoiceAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The field is read each time the action fires, so it uses whatever page the field holds
		// at that moment.
		owner.setPage(owner.toolsPage);
	}
}
