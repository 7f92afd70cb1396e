package app.ui;

/**
 * A background thread that finishes the loop task.
 */
final class BackgroundLoadThread extends Thread
{
    private GameLoop owner;

    /**
     * Constructs a new background thread.
     * @param owner The owner of this thread.
     */
    BackgroundLoadThread(GameLoop owner)
    {
        super();
        this.owner = owner;
    }

    /**
     * Run the background thread.
     */
    @Override
    public final void run()
    {
        // Runs the loop task's finish step off the event thread, so the task itself must handle
        // its own Swing updates.
        owner.panel.loopTask.onFinished();
    }
}
