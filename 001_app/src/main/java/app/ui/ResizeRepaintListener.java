package app.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * The handler for panel resize events.
 */
final class ResizeRepaintListener extends ComponentAdapter
{
    private WordGrid grid;

    /**
     * Simple panel resize listener.
     * @param wordGrid The word grid.
     */
    ResizeRepaintListener(WordGrid wordGrid)
    {
        super();
        this.grid = wordGrid;
    }

    /**
     * The panel has been resized, we need to update the cell size accordingly.
     * @param e The component event.
     */
    @Override
    public final void componentResized(ComponentEvent e)
    {
        // The cell size must be recomputed before the repaint, because painting reads cellSize and
        // the offsets.
        grid.updateCellSize();
        grid.panel.repaint();
    }

    /**
     * The panel has been shown, we should update the cell size.
     * @param e The component event.
     */
    @Override
    public final void componentShown(ComponentEvent e)
    {
        // Showing the panel also triggers recomputing, since a hidden panel may have been resized
        // without a layout.
        grid.updateCellSize();
        grid.panel.repaint();
    }
}
