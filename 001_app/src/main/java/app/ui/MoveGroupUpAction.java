/*
 * Moves the selected group one place earlier among its siblings by removing it and reinserting it
 * at its old index minus one, then marks it changed and notifies all listeners. It expects a
 * selected group with a parent that is not already first; a group at index 2 ends at index 1.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import rus.data.Group;
import rus.data.WordStore;

final class MoveGroupUpAction extends AbstractAction {
	private static final long serialVersionUID = 7947598253674653972L;
	
	private GroupTreePanel treePanel;
	
	MoveGroupUpAction(String kind, GroupTreePanel treePanel) {
		super(kind);
		
		this.treePanel = treePanel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		Group node = this.treePanel.getSelectedGroup();
		
		Group parent = node.getParent();
		int pos = parent.getIndex(node);
		
		parent.remove(node);
		parent.insert(node, pos - 1);
		WordStore.touchGroup(node);
		
		WordStore.notifyChangedAll(true, false, false);
	}
}
