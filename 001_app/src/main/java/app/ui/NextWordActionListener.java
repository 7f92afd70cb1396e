/*
 * On every action event, advances the given training page by calling its nextWord.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextWordActionListener implements ActionListener
{
    private TrainingPage panel;

    NextWordActionListener( TrainingPage page )
    {
        panel = page;
    }

    public final void actionPerformed( ActionEvent e )
    {
        panel.nextWord();
    }
}
