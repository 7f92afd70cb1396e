package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * The synchronization listener...
 */
final class ToggleSyncListener implements ActionListener
{
    private JToggleButton toggle1, toggle2, toggle3;

    /**
     * The ToggleSyncListener constructor.
     * @param view The view...
     * @param toggle1 The first toggle button.
     * @param toggle2 The second toggle button.
     * @param toggle3 The third toggle button.
     */
    ToggleSyncListener(DictionaryEditorPage view, JToggleButton toggle1, JToggleButton toggle2, JToggleButton toggle3)
    {
        this.toggle1 = toggle1;
        this.toggle2 = toggle2;
        this.toggle3 = toggle3;
    }

    /**
     * This method will make sure that all toggle buttons are synchronized.
     * @param e The action event.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // The source must be one of the three JToggleButtons, or the cast fails.
        JToggleButton source = (JToggleButton)e.getSource();

        // The source is skipped, so each of the other buttons takes on the source's state once.
        if (source != toggle1) toggle1.setSelected(source.isSelected());
        if (source != toggle2) toggle2.setSelected(source.isSelected());
        if (source != toggle3) toggle3.setSelected(source.isSelected());
    }
}
