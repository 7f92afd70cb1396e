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
        // Runs the show's finish step (SlideshowPanel.onFinish) off the event thread, since it joins
        // the animation thread; onFinish itself must handle its own Swing updates.
        owner.panel.data.onFinish();
    }
}
