package app.ui;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * This listener will reload the tree panel when the tree is being shown.
 */
final class ShowingTreeListener implements HierarchyListener
{
    private GroupTreePanel panel;

    /**
     * A showing tree listener.
     * @param panel The panel to manage.
     */
    ShowingTreeListener(GroupTreePanel panel)
    {
        this.panel = panel;
    }

    /**
     * The hierarchy has changed: Reload the model if necessary.
     * @param e The hierarchy change event.
     */
    @Override
    public final void hierarchyChanged(HierarchyEvent e)
    {
        long testBit = HierarchyEvent.SHOWING_CHANGED;
        // Only a change in visibility matters, not other hierarchy changes.
        boolean isTestBit = ((e.getChangeFlags() & testBit) != 0);
        if (isTestBit && panel.getTree().isShowing())
        {
            // The tree reloads on first showing, or again whenever a refresh is pending.
            if ((panel.refreshPending) || (!panel.reloadRequested))
            {
                panel.reloadTree();
                // Avoid reloading the tree model again unless a refresh is pending.
                panel.reloadRequested = true;
            }
        }
    }
}
