package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Handles clicking the panel.
 */
final class GridSelectionMouseListener implements MouseListener
{
    private WordGrid grid;

    /**
     * The GridSelectionMouseListener constructor.
     * @param wordGrid The word grid!
     */
    GridSelectionMouseListener(WordGrid wordGrid)
    {
        this.grid = wordGrid;
    }

    /**
     * Click this panel.
     * @param e The mouse event.
     */
    @Override
    public final void mouseClicked(MouseEvent e)
    {
        // Ignore
    }

    /**
     * Start a selection at the pressed cell.
     * @param e The mouse event.
     */
    @Override
    public final void mousePressed(MouseEvent e)
    {
        // Pixel positions become cell indices by integer division; start and end both begin at the
        // pressed cell.
        grid.selection[0] = grid.selection[2] = (e.getX() - grid.getOffsetX()) / grid.cellSize;
        grid.selection[1] = grid.selection[3] = (e.getY() - grid.getOffsetY()) / grid.cellSize;

        // Is this out of bounds?
        if ((grid.selection[0] < 0) || (grid.selection[0] >= grid.gridSize[0]) ||
            (grid.selection[1] < 0) || (grid.selection[1] >= grid.gridSize[1]))
        {
            for (int i = 0; i < 4; i++)
            {
                grid.selection[i] = -1;
            }
        }

        grid.panel.repaint();
    }

    /**
     * Finish the selection and check it.
     * @param e The mouse event.
     */
    @Override
    public final void mouseReleased(MouseEvent e)
    {
        // Only the end cell follows the release; the start cell stays where the press was.
        grid.selection[2] = (e.getX() - grid.getOffsetX()) / grid.cellSize;
        grid.selection[3] = (e.getY() - grid.getOffsetY()) / grid.cellSize;

        // Is this within bounds?
        if ((grid.selection[0] != -1) && (grid.selection[1] != -1) &&
            (grid.selection[2] >= 0) && (grid.selection[2] < grid.gridSize[0]) &&
            (grid.selection[3] >= 0) && (grid.selection[3] < grid.gridSize[1]))
        {
            grid.checkSelection(grid.selection);
        }

        // Now reset coordinates:
        for (int i = 0; i < 4; i++)
        {
            grid.selection[i] = -1;
        }

        grid.panel.repaint();
    }

    /**
     * The mouse entered this panel.
     * @param e The mouse event.
     */
    @Override
    public final void mouseEntered(MouseEvent e)
    {
        // Ignore
    }

    /**
     * The mouse left this panel.
     * @param e The mouse event.
     */
    @Override
    public final void mouseExited(MouseEvent e)
    {
        // Ignore
    }

}
