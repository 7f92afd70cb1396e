/*
 * Listens for tab changes in the editor page's tabbed pane. It updates actions, refreshes the
 * selected tab, then updates actions again so they match the refreshed tab.
 */
package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TabChangeListener3 implements ChangeListener {
    private DictionaryEditorPage view;
    
    TabChangeListener3(DictionaryEditorPage view) {
        this.view = view;
    }
    
    // react on tab change events
    @Override
    public final void stateChanged(ChangeEvent e)
    {
        // set new button context
        view.updateActions();
        if (
                view.tabbedPane.getSelectedComponent() == view.currentGroupTree.getScrollPane()
                ||
                view.tabbedPane.getSelectedComponent() == view.duplicatesTree.getScrollPane()
        )
        {
        }
        else
        {
            view.tabbedPane.getSelectedComponent();
        }
        view.refreshCurrentTab();
        view.updateActions();
    }
}
