/*
 * Mouse handler for the editor's group tree that turns a left double-click on a leaf group into a
 * rename. It does this by calling renameGroupAction directly with a synthetic action event whose
 * source is the tree.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import rus.data.Group;
import rus.data.WordStore;

final class TreeDoubleClickHandler extends MouseAdapter {
    private DictionaryEditorPage owner;
    
    TreeDoubleClickHandler(DictionaryEditorPage owner) {
        this.owner = owner;
    }
    
    @Override
    public final void mouseClicked(MouseEvent event)
    {
        // check for a double click with the left button
        if (
                owner.groupTree.isEnabled()
                &&
                (
                        event.getButton() == MouseEvent.BUTTON1
                        &&
                        event.getClickCount() == 2
                )
        )
        {
            // get selected entry group path
            Group selectedGroup = owner.groupTree.getSelectedGroup();
            // Nothing happens when the tree is disabled, when no group is selected, or for a
            // non-leaf group. The user group, compared by reference, is also skipped, so it cannot
            // be renamed this way.
            if (selectedGroup != null)
            {
                // only leaf groups other than the user group
                if (selectedGroup.isLeaf()
                    &&
                    (selectedGroup != WordStore.getUserGroup()))
                {
                    // fire the action
                    owner.renameGroupAction.actionPerformed(
                        new ActionEvent(
                            owner.groupTree,
                            ActionEvent.ACTION_FIRST,
                            null
                        )
                    );
                }
            }
        }
    }
}
