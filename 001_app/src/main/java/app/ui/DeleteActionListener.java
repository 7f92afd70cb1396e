package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

/**
 * The delete operation.
 */
final class DeleteActionListener implements ActionListener
{
    private JTextComponent component;

    /**
     * Respond to clipboard operations in a text field.
     * @param popup     The popup...
     * @param component The component to control.
     */
    DeleteActionListener(ClipboardPopupMenu popup, JTextComponent component)
    {
        this.component = component;
    }

    /**
     * Perform the delete operation.
     * @param e The action event.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Replacing the selection with an empty string deletes it without touching the clipboard.
        component.replaceSelection("");
    }
}
