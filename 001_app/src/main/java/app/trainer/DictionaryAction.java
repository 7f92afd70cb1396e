/*
 * Swing action that, when fired, switches the owning MainWindow to its dictionary editor page
 * through setPage, so the change is also recorded in the back/forward history.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Woerterbuch bearbeiten
 */
final class DictionaryAction extends AbstractAction {
	private static final long serialVersionUID = -3320580271504992430L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	DictionaryAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.setPage(owner.dictionaryEditorPage);
	}
}
