package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

/**
 * This one copies the text into clipboard.
 */
final class CopyActionListener implements ActionListener
{
    private JTextComponent component;

    /**
     * Respond to clipboard operations in a text field.
     * @param popup     The popup...
     * @param component The component to control.
     */
    CopyActionListener(ClipboardPopupMenu popup, JTextComponent component)
    {
        this.component = component;
    }

    /**
     * Perform the copy operation.
     * @param e The action event.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Copies the current selection; the popup parameter is not kept.
        component.copy();
    }
}
