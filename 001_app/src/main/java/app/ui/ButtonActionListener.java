package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A simple handler for button clicks.
 */
final class ButtonActionListener implements ActionListener
{
    private BasePlayPanel target;

    /**
     * A button click handler.
     * @param target The target "on finish" event handler.
     */
    ButtonActionListener(BasePlayPanel target)
    {
        this.target = target;
    }

    /**
     * Respond to button clicks.
     * @param e The action event.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Any button using this listener finishes the play panel, whatever the event.
        target.onFinish();
    }
}
