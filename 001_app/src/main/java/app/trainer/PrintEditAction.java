/*
 * Menu action that calls print on the page the main window currently shows, so what happens
 * depends on that page.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Drucken der aktuellen Seite
 */
final class PrintEditAction extends AbstractAction {
	private static final long serialVersionUID = -4526594540152186754L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	PrintEditAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// getPage is asked each time the action fires, so the page shown at that moment receives
		// the call.
		owner.getPage().print();
	}
}
