/*
 * Background task holding a file. compute builds an UpdateInstaller from this task. onFinished
 * notifies WordStore of a change, hides the glass pane and re-enters the current page.
 */
package app.ui;

import java.io.File;

import app.trainer.MainWindow;
import rus.data.WordStore;

final class FileTask extends BackgroundTask {
    final File file;
    
    FileTask(File file) {
        this.file = file;
    }
    
    @Override
    public final Object compute() {
        return new UpdateInstaller(this);
    }

    @Override
    public final void onFinished() {
    	WordStore.notifyChanged(true, true);
        MainWindow.setGlassPaneVisible(false);
        MainWindow.getInstance()
	        .getPage()
	        .enter();
    }
    
}
