/*
 * Background task that carries a target file, the entries and an overwrite flag. compute builds an
 * ExportEntriesTask from this task's fields, and onFinished hides the main window's glass pane.
 */
package app.ui;

import java.io.File;
import java.util.Vector;

import app.trainer.MainWindow;

final class FileExportTask extends BackgroundTask {
	final File file;
	final Vector entries;
	final boolean overwrite;

	FileExportTask(File file, Vector entries, boolean overwrite) {
		super();
		this.file = file;
		this.entries = entries;
		this.overwrite = overwrite;
	}

	@Override
	public final Object compute() {
		return new ExportEntriesTask(this);
	}

	@Override
	public final void onFinished() {
		MainWindow.setGlassPaneVisible(false);
	}
}
