/*
 * Worker-thread body of a BackgroundTask: it runs compute and passes the result to storeResult,
 * and clears the runner's thread even when compute throws. Only after a normal return does it
 * queue the callback on the Swing event thread.
 */
package app.ui;

import javax.swing.SwingUtilities;

final class TaskCompletionRunnable implements Runnable
{
    private Runnable callback;

    private BackgroundTask task;

    TaskCompletionRunnable( BackgroundTask task, Runnable callback )
    {
        this.task = task;
        this.callback = callback;
    }

    public final void run()
    {
        try {
            task.storeResult( task.compute() );
        }
        finally {
            task.runner.clearThread();
        }

        SwingUtilities.invokeLater( callback );
    }
}
