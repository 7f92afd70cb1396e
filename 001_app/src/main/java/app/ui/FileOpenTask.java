/*
 * Background task holding a file and entries. compute wraps this task in a CsvExportTask, and
 * onFinished hides the main window's glass pane.
 */
package app.ui;

import java.io.File;
import java.util.Vector;

import app.trainer.MainWindow;

final class FileOpenTask extends BackgroundTask {
	final File file;
	final Vector entries;

	FileOpenTask(File file, Vector entries) {
		super();
		this.file = file;
		this.entries = entries;
	}

	@Override
	public final Object compute() {
		return new CsvExportTask(this);
	}

	@Override
	public final void onFinished() {
		MainWindow.setGlassPaneVisible(false);
	}
}
