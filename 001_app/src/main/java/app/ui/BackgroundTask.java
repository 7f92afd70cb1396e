/*
 * Runs compute on a worker thread built in the constructor, then queues onFinished on the Swing
 * event thread once compute returns; start launches that thread and does nothing if the runner
 * holds no thread.
 */
package app.ui;

public abstract class BackgroundTask
{
    ThreadRunner runner;

    final synchronized void storeResult( Object obj )
    {
    }

    public abstract Object compute();

    public void onFinished()
    {
    }

    public BackgroundTask()
    {
        Runnable outerRun = new TaskCompletionRunnable( this, new TaskRunnable( this ) );
        runner = new ThreadRunner( new Thread( outerRun ) );
    }

    public final void start()
    {
        Thread mythread = runner.getThread();
        if ( mythread != null )
            mythread.start();
    }
}
