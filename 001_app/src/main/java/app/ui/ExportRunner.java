/*
 * Exports the group ids selected in the task's owner to the task's file while constructing, then
 * reports success or failure on the status bar.
 */
package app.ui;

import app.trainer.StatusBar;

final class ExportRunner {

	private ImportTask settings;

	ExportRunner(final ImportTask s) {
		this.settings = s;

		StatusBar.startProgress("Exportiere die ausgewählten Gruppen unter " + this.settings.file.getAbsolutePath() + "...", -1);
		boolean exportSuccess = ExportWriter.exportDataFile(this.settings.owner.getSelectedIds(), this.settings.file, this.settings.overwrite);

		// Success completes the progress display, while failure hides it.
		if (exportSuccess) {
			StatusBar.setMessage("Export erfolgreich abgeschlossen (" + this.settings.file.getAbsolutePath() + ").");
			StatusBar.finishProgress();
		} else {
			StatusBar.setMessage("Es ist ein Fehler beim Export aufgetreten!");
			StatusBar.hideProgress();
		}
	}

}
