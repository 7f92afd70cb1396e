/*
 * Menu action that asks the main window for its dictionary search dialog and shows it, passing
 * true to showDialog.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Schnellsuche im Wörterbuch
 */
final class QuickSearchAction extends AbstractAction {
	private static final long serialVersionUID = 4115450518518327924L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	QuickSearchAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The dialog is fetched from the owner each time the action fires, not held by this
		// action.
		owner.getDictionarySearchDialog().showDialog(true);
	}
}
