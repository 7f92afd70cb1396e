/*
 * Menu action that moves the main window forward in its page history by calling goForward on the
 * window kept from construction.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Vorwärts in der Seitenhistorie
 */
final class ForwardAction extends AbstractAction {
	private static final long serialVersionUID = -2810244934274021437L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	ForwardAction(String name,MainWindow owner) {
		// The name becomes the action's NAME property, which menus and buttons show as their text.
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.goForward();
	}
}
