/*
 * On every action event, has the given training page prepare its exercise through prepareExercise.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrepareExerciseActionListener implements ActionListener
{
    private TrainingPage panel;

    PrepareExerciseActionListener( TrainingPage page )
    {
        panel = page;
    }

    public final void actionPerformed( ActionEvent e )
    {
        panel.prepareExercise();
    }
}
