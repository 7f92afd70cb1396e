package app.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Selection event handler.
 */
final class TreeSelectionHandler implements TreeSelectionListener
{
    private GroupTreePanel panel;

    /**
     * The TreeSelectionHandler constructor.
     * @param panel The tree panel.
     */
    TreeSelectionHandler(GroupTreePanel panel)
    {
        this.panel = panel;
    }

    /**
     * The tree selection has changed.
     * @param evt The tree selection event.
     */
    @Override
    public final void valueChanged(TreeSelectionEvent evt)
    {
        // Changes are not forwarded while the panel is disabled.
        if (!panel.isEnabled()) return;

        panel.fireSelectionChanged();
    }
}
