package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.tree.TreePath;

/**
 * Used to deselect the tree, if a click is made on
 * an empty spot.
 */
final class TreeClickHandler extends MouseAdapter
{
    private GroupTreePanel panel;

    /**
     * The TreeClickHandler constructor.
     * @param panel The tree panel.
     */
    TreeClickHandler(GroupTreePanel panel)
    {
        this.panel = panel;
    }

    /**
     * The mouse listener for handling clicks outside of the tree nodes.
     * @param e The mouse event.
     */
    @Override
    public final void mouseClicked(MouseEvent e)
    {
        // Clicks are ignored while the panel is disabled.
        if (!panel.isEnabled()) return;

        // If the area outside of the regular tree is clicked, the selection will
        // be empty, nothing will be selected anymore!
        TreePath pathForLocationClicked = panel.getTree().getPathForLocation(e.getX(), e.getY());
        // A null path means no node is under the click, so the selection is cleared with a null id
        // vector.
        if (pathForLocationClicked == null)
        {
            // We clicked outside of the tree, so we should unselect it...
            panel.selectIds((Vector)null);
        }
    }
}
