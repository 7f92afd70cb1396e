package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Request focus when clicked on the grid.
 */
final class FocusRequestMouseAdapter extends MouseAdapter
{
    private CharGridPanel panel;

    /**
     * A new mouse adapter for requesting focus.
     * @param panel The panel to receive focus.
     */
    FocusRequestMouseAdapter(CharGridPanel panel)
    {
        super();
        this.panel = panel;
    }

    /**
     * The mouse listener for handling keyboard focus.
     * @param e The mouse event.
     */
    @Override
    public final void mouseClicked(MouseEvent e)
    {
        // Clicking gives keyboard focus to the grid; the repaint shows the changed focus look at
        // once.
        panel.requestFocusInWindow();
        panel.repaint();
    }
}
