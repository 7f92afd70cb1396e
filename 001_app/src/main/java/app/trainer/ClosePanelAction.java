package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * ESC im Hauptfenster: blendet die virtuelle Tastatur aus.
 */
final class ClosePanelAction extends AbstractAction {
	private static final long serialVersionUID = -5118907318867403125L;
	private MainWindow owner;

	/**
	 * Konstruktor
	 * 
	 * @param owner
	 *            Hauptfenster
	 */
	ClosePanelAction(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only hides the keyboard dialog, so the same dialog can be shown again later.
		owner.getDialog().setVisible(false);
	}
}
