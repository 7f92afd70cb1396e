/*
 * Imports the task's file synchronously inside the constructor and reports progress in the status
 * bar. On success, it shows the file path and finishes the progress; on failure, it shows a
 * localized error and hides the progress.
 */
package app.ui;

import app.trainer.StatusBar;

final class ImportTask2 {
	private FileLoadTask source;

	ImportTask2(FileLoadTask source) {
		this.source = source;
		StatusBar.startProgress("Importiere aus Datei ("
				+ this.source.file.getAbsolutePath() + ")...", -1);
		boolean success;
		if (success = DictionaryImporter2.importFile(this.source.file)) {
			StatusBar.setMessage("Import erfolgreich abgeschlossen ("
					+ this.source.file.getAbsolutePath() + ").");
			StatusBar.finishProgress();
		} else {
			StatusBar.showMessage(Messages.lookup("Dialog.Dictionary.IO.Import.Status.Error"), 1);
			StatusBar.hideProgress();
		}
	}
}
