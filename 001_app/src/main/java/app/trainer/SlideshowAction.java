/*
 * Menu action that switches the main window to the page in its slideshowPanel field, using the
 * window kept from construction.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Wörterdiashow
 */
final class SlideshowAction extends AbstractAction {
	private static final long serialVersionUID = 1729307124722325904L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	SlideshowAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The field is read each time the action fires, so it uses whatever page the field holds
		// then.
		owner.setPage(owner.slideshowPanel);
	}
}
