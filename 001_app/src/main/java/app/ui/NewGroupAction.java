/*
 * Asks for a name and adds a new group under the group selected in the tree. A cancelled or blank
 * input does nothing. A trimmed name that matches an existing child of that parent only shows a
 * notice. Otherwise the group is created with the trimmed name and the value 1 or 2 chosen by
 * Starter.admin, attached to the parent and announced.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.Group;
import rus.data.WordStore;

final class NewGroupAction extends AbstractAction {
	private static final long serialVersionUID = -3650987588918127070L;
	private GroupTreePanel groupTree;

	NewGroupAction(String name, GroupTreePanel groupTree) {
		super(name);
		this.groupTree = groupTree;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		String groupName;
		if ((groupName = JOptionPane.showInputDialog(MainWindow.getFrame(), Messages.translate("Page.Editor.Groups.New.Name"))) != null && !groupName.trim().equals("")) {
			Group parent = this.groupTree.getSelectedGroup();
			if (WordStore.findChildGroup(groupName.trim(), parent, false) != null) {
				JOptionPane.showMessageDialog(MainWindow.getFrame(), Messages.translate("Page.Editor.Groups.New.AlreadyExisting"));
			} else {
				Group created = WordStore.createGroup(groupName.trim(), Starter.admin ? 1 : 2);
				// A non-admin with no group selected gets the new group under the user group; an
				// admin with no selection passes null as the parent.
				WordStore.addGroup(!Starter.admin && parent == null ? WordStore.getUserGroup() : parent, created);
				WordStore.notifyChanged(true, false);
			}
		}
	}
}
