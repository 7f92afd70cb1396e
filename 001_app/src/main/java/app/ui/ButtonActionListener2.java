/*
 * Routes clicks from the dictionary editor's edit and new-entry buttons to the page by comparing
 * the event source with each button field. Every save variant calls saveEntry first and only
 * leaves edit mode, moves on or records a group when it returns true. The discard and cancel
 * variants skip saving.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import rus.data.Entry;
import rus.data.WordStore;

final class ButtonActionListener2 implements ActionListener {
    private DictionaryEditorPage view;
    
    ButtonActionListener2(DictionaryEditorPage view) {
        this.view = view;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // get source object of event
        Object source = e.getSource();
        if (source == view.applyChangesButton)
        {
            if (view.saveEntry())
            {
                view.setEditMode(false, (Vector<Entry>)null);
            }
        } else if (source == view.discardChangesButton)
        {
            view.setEditMode(false, (Vector<Entry>)null);
        } else if (source == view.saveAndBackButton)
        {
            if (view.saveEntry()) view.navigateEntry(false);
        } else if (source == view.discardAndBackButton)
        {
            view.navigateEntry(false);
        } else if (source == view.discardAndNextButton)
        {
            view.navigateEntry(true);
        } else if (source == view.saveAndNextButton)
        {
            if (view.saveEntry()) 
            {
                // After a successful save, save-and-next on the last entry of entries leaves edit
                // mode instead of navigating. For example, with three entries and the current one
                // at index 2, 2 equals 3 - 1.
                if
                (
                    view.entries.indexOf(view.currentEntry)
                    ==
                    view.entries.size() - 1
                )
                {
                    view.setEditMode(false, (Vector<Entry>)null);
                }
                else
                {
                    view.navigateEntry(true);
                }
            }
        } else if (source == view.cancelEditButton)
        {
            view.setEditMode(false, (Vector<Entry>)null);
        } else if (source == view.cancelNewButton)
        {
            view.setNewEntryMode(false);
        } else if (source == view.insertButton)
        {
            if (!view.saveEntry()) return;
            // The group id of the entry just saved is kept in pendingGroupId before the mode
            // switch. A failed save returns early, so neither the id nor the mode changes.
            view.pendingGroupId = WordStore.getEntryGroupId(view.currentEntry, 6);
            view.setNewEntryMode(false);
        } else if (source == view.insertAndNextButton)
        {
            if (!view.saveEntry()) return;
            view.pendingGroupId = WordStore.getEntryGroupId(view.currentEntry, 6);
            // Unlike insertButton, this passes true, so the page stays in new-entry mode for the
            // next insert.
            view.setNewEntryMode(true);
        }
    }
}
