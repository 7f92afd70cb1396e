/*
 * Turns a menu action into a group selection. The action command must hold a decimal group id, or
 * Long.parseLong throws NumberFormatException.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EntryIdActionListener implements ActionListener {
	private GroupMenuBuilder handler;

	EntryIdActionListener(GroupMenuBuilder handler) {
		this.handler = handler;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.handler.setSelectedGroup(Long.parseLong(event.getActionCommand()));
	}
}
