/*
 * Exports the entries of a FileOpenTask to its file as a table, doing all the work inside the
 * constructor and reporting progress and the outcome on the status bar.
 */
package app.ui;

import app.trainer.StatusBar;

/**
 * A task class for exporting entries as CSV file content.
 */
final class CsvExportTask
{
    private FileOpenTask request;

    CsvExportTask(FileOpenTask request)
    {
        this.request  = request;
        // The entry count is used as the progress maximum.
        StatusBar.startProgress("Exportiere Einträge als CSV-Datei (" + this.request.file.getAbsolutePath() + ")...", this.request.entries.size());
        boolean success = ExportWriter.writeTable(this.request.entries, this.request.file);

        if (success)
        {
            StatusBar.setMessage("Export erfolgreich abgeschlossen (" + this.request.file.getAbsolutePath() + ").");
            StatusBar.finishProgress();
        }
        else
        {
            StatusBar.setMessage("Es ist ein Fehler beim Export aufgetreten!");
            // On failure the progress bar is hidden instead of finished.
            StatusBar.hideProgress();
        }
    }
}
