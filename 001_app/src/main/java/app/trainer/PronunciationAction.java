/*
 * Menu action that switches the main window to the page in its stressTraining field, using the
 * window kept from construction.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Prüfen: Betonung üben
 */
final class PronunciationAction extends AbstractAction {
	private static final long serialVersionUID = 2287064289084170326L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	PronunciationAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The field is read each time the action fires, so it uses whatever page the field holds
		// at that moment.
		owner.setPage(owner.stressTraining);
	}
}
