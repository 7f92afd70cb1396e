package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

/**
 * The paste operation.
 */
final class PasteActionListener implements ActionListener
{
    private JTextComponent component;

    /**
     * Respond to clipboard operations in a text field.
     * @param popup     The popup...
     * @param component The component to control.
     */
    PasteActionListener(ClipboardPopupMenu popup, JTextComponent component)
    {
        this.component = component;
    }

    /**
     * Perform the paste operation.
     * @param e The action event.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Pastes at the caret, replacing any selection; the popup parameter is not kept.
        component.paste();
    }
}
