/*
 * Swing-thread callback that calls the task's onFinished once TaskCompletionRunnable has queued
 * it.
 */
package app.ui;

final class TaskRunnable implements Runnable
{
    private BackgroundTask task;

    TaskRunnable( BackgroundTask task )
    {
        this.task = task;
    }

    public final void run()
    {
        task.onFinished();
    }
}
