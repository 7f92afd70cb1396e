package app.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Registered on the board to receive component events: it recomputes the cell size and repaints,
 * like the other boards' resize listeners.
 */
final class NoOpComponentListener extends ComponentAdapter
{
    private SudokuBoard board;

    NoOpComponentListener( SudokuBoard board )
    {
        this.board = board;
    }

    public final void componentResized( ComponentEvent e )
    {
        board.updateLayout();
        board.panel.repaint();
    }

    public final void componentShown( ComponentEvent e )
    {
        board.updateLayout();
        board.panel.repaint();
    }
}
