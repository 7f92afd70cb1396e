package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Supportforum (online) im Browser öffnen
 */
final class SupportAction extends AbstractAction {
	private static final long serialVersionUID = 3177404920671352621L;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 */
	SupportAction(String name) {
		// The name is the menu or button text; the action holds no other state and needs no
		// window.
		super(name);
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The support forum address is not given anywhere else in the program; see the README.
		MainWindow.openUrl("http://www.vocab-trainer.example/forum");
	}
}
