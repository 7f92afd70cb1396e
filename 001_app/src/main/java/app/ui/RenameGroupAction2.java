/*
 * Renames the group selected in the tree panel, using field 9 as the group name shown and set. It
 * keeps prompting until the name is acceptable or the dialog is cancelled. A name already used by
 * a sibling can instead move the group into that sibling.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import app.trainer.MainWindow;
import rus.data.Group;
import rus.data.WordStore;

final class RenameGroupAction2 extends AbstractAction {
	private static final long serialVersionUID = -7346675489198679230L;

	private GroupTreePanel owner;

	RenameGroupAction2(String label, GroupTreePanel panel) {
		super(label);
		owner = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		Group selection = owner.getSelectedGroup();
		String name = JOptionPane.showInputDialog(MainWindow.getFrame(), Messages
				.translate("Page.Editor.Groups.Rename.Name")
				+ " '" + WordStore.getGroupField(selection, 9) + "'?", WordStore
				.getGroupField(selection, 9));
		// Prompting repeats only while the dialog was not cancelled, the trimmed name is blank or
		// taken by a sibling under the same parent, and it differs from the current name.
		// Re-entering the current name therefore leaves the loop and stores it again, and
		// cancelling leaves the group unchanged.
		while (name != null
				&& (name.trim().equals("") || WordStore.findChildGroup(name.trim(), selection
						.getParent(), false) != null)
				&& !WordStore.getGroupField(selection, 9).equals(name.trim())) {
			if (WordStore.findChildGroup(name.trim(), selection.getParent(), false) != null) {
				// If the user agrees, the selected group is moved into the existing sibling and
				// the action ends without renaming; if the user declines, the prompt repeats.
				if (DialogUtils.confirm(DialogUtils.infoTitle, Messages
						.translate("Page.Editor.Groups.Rename.AlreadyExisting"))) {
					WordStore.moveGroup(selection, WordStore.findChildGroup(name.trim(), selection
							.getParent(), false));
					WordStore.notifyChanged(true, false);
					return;
				}
			} else
				JOptionPane.showMessageDialog(MainWindow.getFrame(), Messages
						.translate("Page.Editor.Groups.Rename.NotEmpty"));
			name = JOptionPane.showInputDialog(MainWindow.getFrame(), Messages
					.translate("Page.Editor.Groups.Rename.Name")
					+ " '" + WordStore.getGroupField(selection, 9) + "'?", WordStore
					.getGroupField(selection, 9));
		}
		if (name != null) {
			// The name is stored trimmed, and the change is announced with the same flags as the
			// move case.
			WordStore.setGroupField(selection, 9, name.trim());
			WordStore.notifyChanged(true, false);
		}
	}
}
