package app.trainer;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * When a page is put into the content panel, its default button becomes the Enter-key button of
 * the main window.
 */
final class RootButtonListener implements ContainerListener {
	private MainWindow owner;

	/**
	 * Konstruktor
	 * 
	 * @param owner
	 *            Hauptfenster
	 */
	RootButtonListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void componentAdded(ContainerEvent e) {
		// The root pane is null while the content panel is not yet in the frame.
		if (owner.contentPanel.getRootPane() != null) {
			// The Enter button is set anew on each add, so it follows page switches.
			owner.contentPanel.getRootPane().setDefaultButton(owner.getPage().getDefaultButton());
		}
	}

	/**
	 * Removing a page leaves the old default button until the next page is added.
	 */
	@Override
	public final void componentRemoved(ContainerEvent e) {
	}
}
