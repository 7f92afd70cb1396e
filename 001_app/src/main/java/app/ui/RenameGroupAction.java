package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import rus.data.Group;
import rus.data.WordStore;

/**
 * "Ordner umbenennen" Aktion für den Gruppen-Baum.
 * 
 */
final class RenameGroupAction extends AbstractAction {
    private static final long serialVersionUID = -8827894257070414779L;
    private GroupTreePanel owner;

    /**
     * Erzeugt die Aktion für das Gruppen-Baum Popup "Ordner umbenennen".
     * 
     * @param text
     *            Menü-Beschriftung.
     * @param dePanel
     *            {@link GroupTreePanel}.
     */
    RenameGroupAction(String text, GroupTreePanel dePanel) {
        super(text);
        owner = dePanel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Group currentGroup;
        currentGroup = owner.getSelectedGroup();
        Group parentGroup = null;
        // The grandparent is used as the target parent; a group without a parent or grandparent
        // makes this line throw.
        parentGroup = currentGroup.getParent().getParent();
        
        // Field index 9 is taken as the new name; the returned string must not be null, since it
        // is trimmed next.
        String newChildName = WordStore.getGroupField(currentGroup, 9);
        Group existing = WordStore.findChildGroup(newChildName.trim(), parentGroup, false);
        
        // A sibling with the same trimmed name means the group is merged into it instead of being
        // re-parented.
        if (existing != null) {
            // Umbenennen in einen bereits existierenden Namen: Nachfragen, ob dieser ersetzt werden soll
            if (!DialogUtils.confirm(DialogUtils.infoTitle, Messages.translate("Page.Editor.Groups.Rename.AlreadyExisting")))
                return;
            WordStore.moveGroup(currentGroup, WordStore.findChildGroup(newChildName.trim(), parentGroup, false));
        } else {
            WordStore.reparentGroup(currentGroup, parentGroup);
        }
        // Listeners are informed only after the tree has changed.
        WordStore.notifyChanged(true, false);
    }
}
