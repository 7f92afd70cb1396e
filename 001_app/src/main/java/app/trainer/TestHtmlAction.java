/*
 * Action that switches the main window to its HTML test page; owner.htmlTestPage is read only when
 * the action fires, so a later assignment takes effect.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Testseite für HTML
 */
final class TestHtmlAction extends AbstractAction {
	private static final long serialVersionUID = -4316618857708562373L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	TestHtmlAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.setPage(owner.htmlTestPage);
	}
}
