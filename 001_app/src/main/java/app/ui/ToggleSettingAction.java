/*
 * Switches the dictionary editor page's card to match the toggle button that fired the action,
 * passing its selected state to showCard; the event source must be a JToggleButton.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JToggleButton;

final class ToggleSettingAction extends AbstractAction {
	private static final long serialVersionUID = -1456578861491795397L;
	
	private DictionaryEditorPage owner;
	
	ToggleSettingAction(DictionaryEditorPage owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.showCard(((JToggleButton) e.getSource()).isSelected());
	}
}
