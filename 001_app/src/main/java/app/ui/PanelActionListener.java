/*
 * Calls onReset on the given play panel for every action event, such as a button click.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionListener implements ActionListener {
	private BasePlayPanel panel;

	PanelActionListener(BasePlayPanel panel) {
		this.panel = panel;
	}
	
	public final void actionPerformed(ActionEvent e) {
		panel.onReset();
	}
}
