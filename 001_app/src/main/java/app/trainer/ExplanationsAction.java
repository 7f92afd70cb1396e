/*
 * Menu action that switches the main window to the page in its explanationPanel field, using the
 * window kept from construction.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Erklärungen und Dialoge
 */
final class ExplanationsAction extends AbstractAction {
	private static final long serialVersionUID = 3438493132266654213L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	ExplanationsAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The field is read each time the action fires, not captured when the action is built.
		owner.setPage(owner.explanationPanel);
	}
}
