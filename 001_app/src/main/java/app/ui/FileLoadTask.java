/*
 * Builds an ImportTask2 from this task on the worker thread, then hides the main window's glass
 * pane on the Swing event thread.
 */
package app.ui;

import java.io.File;

import app.trainer.MainWindow;

final class FileLoadTask extends BackgroundTask
{
    final File file;

    FileLoadTask( File file )
    {
        this.file = file;
    }

    public final Object compute()
    {
        return new ImportTask2( this );
    }

    public final void onFinished()
    {
        MainWindow.setGlassPaneVisible( false );
    }
}
