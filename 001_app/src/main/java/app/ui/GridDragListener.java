package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Drag the mouse.
 */
final class GridDragListener implements MouseMotionListener
{
    private WordGrid grid;

    /**
     * The GridDragListener constructor.
     * @param wordGrid The word grid.
     */
    GridDragListener(WordGrid wordGrid)
    {
        this.grid = wordGrid;
    }

    /**
     * Drag the mouse.
     * @param e The mouse event.
     */
    @Override
    public final void mouseDragged(MouseEvent e)
    {
        // The end cell is updated without bounds checks; mouseReleased filters values outside the
        // grid.
        grid.selection[2] = (e.getX() - grid.getOffsetX()) / grid.cellSize;
        grid.selection[3] = (e.getY() - grid.getOffsetY()) / grid.cellSize;

        // Let's repaint the panel:
        grid.panel.repaint();
    }

    /**
     * Move the mouse.
     * @param e The mouse event.
     */
    @Override
    public final void mouseMoved(MouseEvent e)
    {
        // Ignore
    }
}
