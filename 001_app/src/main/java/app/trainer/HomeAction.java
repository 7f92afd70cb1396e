/*
 * Swing action that switches the owning MainWindow to its selection page through setPage;
 * MainWindow uses it for both the toolbar home button and the word selection entry.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Startseite => Wortauswahl
 */
final class HomeAction extends AbstractAction {
	private static final long serialVersionUID = -8270484882760581096L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	HomeAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.setPage(owner.selectionPage);
	}
}
