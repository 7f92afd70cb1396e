package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

/**
 * This one cuts the text into the clipboard.
 */
final class CutActionListener implements ActionListener
{
    private JTextComponent component;

    /**
     * Respond to clipboard operations in a text field.
     * @param popup     The popup...
     * @param component The component to control.
     */
    CutActionListener(ClipboardPopupMenu popup, JTextComponent component)
    {
        this.component = component;
    }

    /**
     * Perform the cut operation.
     * @param e The action event.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Cuts the selection into the system clipboard; the popup parameter is not kept.
        component.cut();
    }
}
