/*
 * Moves the selected group one place down among its parent's children, marks it changed and calls
 * WordStore.notifyChangedAll.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import rus.data.Group;
import rus.data.WordStore;

final class MoveGroupDownAction extends AbstractAction {
	private static final long serialVersionUID = 1848652713004388878L;
	private GroupTreePanel group;
	
	MoveGroupDownAction(String name, GroupTreePanel group) {
		super(name);
		this.group = group;
	}
	
	public final void actionPerformed(ActionEvent e) {
		Group g = group.getSelectedGroup();
		Group parent = g.getParent();
		int index = parent.getIndex(g);
		// Removing first shifts the later siblings up one, so reinserting at index+1 puts g just
		// after its former next sibling.
		parent.remove(g);
		parent.insert(g, index+1);
		WordStore.touchGroup(g);
		WordStore.notifyChangedAll(true, false, false);
	}
}
