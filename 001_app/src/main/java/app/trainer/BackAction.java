package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Zurück in der Seitenhistorie
 */
final class BackAction extends AbstractAction {
	private static final long serialVersionUID = -2075305482299335187L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	BackAction(String name,MainWindow owner) {
		super(name);
		// The main window owns the page history; this action only forwards the request to it.
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// goBack leaves the history untouched when the current page refuses to leave.
		owner.goBack();
	}
}
