/*
 * Background task that carries a file, its owning tree panel and an overwrite flag; compute wraps
 * the task in an ExportRunner, and finishing hides the main window's glass pane.
 */
package app.ui;

import java.io.File;

import app.trainer.MainWindow;

final class ImportTask extends BackgroundTask {
	final File file;
	final GroupTreePanel owner;
	final boolean overwrite;

	ImportTask(File f, GroupTreePanel gtp, boolean overwrite) {
		this.file = f;
		this.owner = gtp;
		this.overwrite = overwrite;
	}

	@Override
	public final Object compute() {
		return new ExportRunner(this);
	}

	@Override
	public final void onFinished() {
		MainWindow.setGlassPaneVisible(false);
	}
}
