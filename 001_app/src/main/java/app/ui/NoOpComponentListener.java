package app.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Registered on the board to receive component events, but every handler is empty.
 */
final class NoOpComponentListener extends ComponentAdapter
{

    /**
     * The board argument is not stored.
     */
    NoOpComponentListener( SudokuBoard board )
    {
    }

    public final void componentResized( ComponentEvent e )
    {
    }

    public final void componentShown( ComponentEvent e )
    {
    }
}
