/*
 * Background task that holds a file and the owning tree panel; compute wraps it in a
 * PhpExportTask, and finishing hides the glass pane.
 */
package app.ui;

import java.io.File;

import app.trainer.MainWindow;

final class OpenFileTask extends BackgroundTask {
	final File file;
	final GroupTreePanel owner;

	OpenFileTask(File f, GroupTreePanel gtp) {
		this.file = f;
		this.owner = gtp;
	}

	@Override
	public final Object compute() {
		return new PhpExportTask(this);
	}

	@Override
	public final void onFinished() {
		MainWindow.setGlassPaneVisible(false);
	}
}
