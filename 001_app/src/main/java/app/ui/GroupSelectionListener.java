/*
 * Keeps an explanation panel in step with its entry list's selection. A null item list clears the
 * text, the table, the included groups and the title. Otherwise the selected group is shown and
 * its table and title are loaded. Both paths then refresh the group tree, make the text selection
 * visible and update the actions.
 */
package app.ui;

import java.util.Vector;

import rus.data.Entry;
import rus.data.Group;
import rus.data.WordStore;

final class GroupSelectionListener implements EntrySelectionListener {
    private ExplanationPanel owner;
    
    GroupSelectionListener(ExplanationPanel owner) {
        this.owner = owner;
    }
    
    // react on selection changes of the group table
    @Override
    public final void onSelectionChanged(ItemsEvent2 event)
    {
        if (event.getItems() == null)
        {
            owner.textArea.setText(null);
            owner.dataModel.reset();
            owner.dataModel.setGroupsInclude(new Vector<Entry>());
            owner.titleLabel.setText(" ");
        }
        else
        {
            Group group = owner.entryList.getSelectedGroup();
            
            owner.showGroup(group);
            
            // reload the table for the selected group
            owner.dataModel.reset();
            owner.dataModel.setGroup(WordStore.getGroupId(group, 6));
            owner.titleLabel.setText(WordStore.getGroupField(group, 9));
        }
        owner.groupTree.refresh();
        
        // make sure the selection is visible
        if (!owner.textArea.getCaret().isSelectionVisible())
        {
            owner.textArea.getCaret().setSelectionVisible(true);
        }
        owner.updateActions();
    }
}
