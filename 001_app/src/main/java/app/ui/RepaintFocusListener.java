package app.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Used by the character grid panel for adjusting the look
 * of the display based on whether or not we have focus.
 */
final class RepaintFocusListener implements FocusListener
{
    private CharGridPanel panel;

    /**
     * The RepaintFocusListener constructor.
     * @param panel The grid panel!
     */
    RepaintFocusListener(CharGridPanel panel)
    {
        this.panel = panel;
    }

    /**
     * This method implements the focusGained() method of the FocusListener.
     * @param e The focus event.
     */
    @Override
    public final void focusGained(FocusEvent e)
    {
        // Focus gain and loss both only repaint, because the panel draws itself differently
        // depending on focus.
        panel.repaint();
    }

    /**
     * This method implements the focusLost() method of the FocusListener.
     * @param e The focus event.
     */
    @Override
    public final void focusLost(FocusEvent e)
    {
        panel.repaint();
    }
}
