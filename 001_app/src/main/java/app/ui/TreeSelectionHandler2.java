package app.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import rus.data.Group;
import rus.data.WordStore;

final class TreeSelectionHandler2 implements TreeSelectionListener {
    private DictionaryEditorPage owner;
    
    TreeSelectionHandler2(DictionaryEditorPage owner) {
        this.owner = owner;
    }
    
    // listen on tree selection changes
    @Override
    public final void valueChanged(TreeSelectionEvent e)
    {
        // The explanation of the previously selected group is saved before the tabs and the
        // explanation area switch to the new selection. Only this event still carries the old
        // path.
        if (e.getOldLeadSelectionPath() != null)
        {
            // save edits in the explanation area (if any)
            Group oldGroup = (Group)e.getOldLeadSelectionPath().getLastPathComponent();

            // save the explanation
            owner.saveExplanation(oldGroup);
        }

        // switch to the first tab
        owner.tabbedPane.setSelectedIndex(0);

        // refresh currently visible properties tab
        owner.refreshCurrentTab();
        
        owner.updateActions();
        
        owner.updateActions();

        // update selection count
        owner.updateCountLabel();
        
        // get selected group
        Group selectedGroup = owner.groupTree.getSelectedGroup();
        if (selectedGroup == null)
        {
            // set mode to no explanation
            owner.showExplanation(false, (Group)null);

            // -1 marks that no group is pending when nothing is selected.
            owner.pendingGroupId = -1;
        }
        else
        {
            owner.pendingGroupId = WordStore.getGroupId(selectedGroup, 6);
            // set mode to explanation
            owner.showExplanation(true, selectedGroup);
        }
    }
}
