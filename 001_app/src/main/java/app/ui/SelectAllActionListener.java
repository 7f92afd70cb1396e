package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

/**
 * Implements the "Select All" action in a clipboard popup menu.
 */
final class SelectAllActionListener implements ActionListener
{
    private JTextComponent component;

    /**
     * Respond to clipboard operations in a text field.
     * @param popup     The popup...
     * @param component The component to control.
     */
    SelectAllActionListener(ClipboardPopupMenu popup, JTextComponent component)
    {
        this.component = component;
    }

    /**
     * Perform the select all operation.
     * @param e The action event.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Selects the whole text of the component; the popup parameter is not kept.
        component.selectAll();
    }
}
