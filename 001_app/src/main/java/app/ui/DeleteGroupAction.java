/*
 * Confirms and deletes the group selected in the group tree. The dialog shows the entry count from
 * WordStore.countEntries inside a wrapped, read-only text area. A checkbox below it chooses
 * whether the group's entries are deleted as well. Only the Yes button goes on to delete the group
 * and notify listeners of the change.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import app.trainer.MainWindow;
import rus.data.Group;
import rus.data.WordStore;

final class DeleteGroupAction extends AbstractAction {
	private static final long serialVersionUID = -8608055152787605004L;
	private GroupTreePanel groupTree;

	DeleteGroupAction(String name, GroupTreePanel groupTree) {
		super(name);
		this.groupTree = groupTree;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		Group group = this.groupTree.getSelectedGroup();
		int entryCount = WordStore.countEntries(group, true);
		JTextArea message = new JTextArea(Messages.formatMessage("Page.Editor.Groups.Delete.Confirm", new String[] { entryCount + "" }), 5, 30);
		message.setOpaque(false);
		message.setLineWrap(true);
		message.setWrapStyleWord(true);
		message.setEditable(false);
		// Making the text area transparent, read-only and free of a highlighter lets it look like
		// a wrapped label inside the option dialog instead of an input field.
		message.setHighlighter(null);
		JCheckBox deleteEntriesBox = new JCheckBox(Messages.translate("Page.Editor.Groups.Delete.DeleteEntriesInGroups"), false);
		JPanel content;
		(content = new JPanel()).setLayout(new BorderLayout());
		content.add(message, "Center");
		content.add(deleteEntriesBox, "South");
		// Option 1 is the second button; choosing it cancels. Closing the dialog returns -1 and
		// also cancels.
		if (JOptionPane.showOptionDialog(MainWindow.getFrame(), content, DialogUtils.infoTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null) != JOptionPane.YES_OPTION) {
			return;
		} else {
			// The third argument is the negation of the checkbox, so leaving it unchecked passes
			// true and ticking it passes false.
			WordStore.deleteGroup(group, true, !deleteEntriesBox.isSelected());
			WordStore.notifyChanged(true, true);
		}
	}
}
