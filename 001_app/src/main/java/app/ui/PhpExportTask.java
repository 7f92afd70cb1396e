/*
 * Writes the groups selected in the task's owner to the task's file, doing all the work inside the
 * constructor and reporting progress and the outcome on the status bar.
 */
package app.ui;

import app.trainer.StatusBar;

/**
 * A task class for exporting the selected groups as PHP file content.
 */
final class PhpExportTask
{
    private OpenFileTask settings;

    PhpExportTask(OpenFileTask task)
    {
        settings = task;
        // Progress starts with -1 as its maximum instead of a count.
        StatusBar.startProgress("Exportiere die ausgewählten Gruppen als PHP-Datei unter " + settings.file.getAbsolutePath() + "...", -1);

        boolean success = ExportWriter.writeGroups(settings.owner.getSelectedIds(), settings.file);

        if (success)
        {
            StatusBar.setMessage("Export erfolgreich abgeschlossen ("+settings.file.getAbsolutePath()+").");
            StatusBar.finishProgress();
        }
        else
        {
            // On failure the progress bar is hidden instead of finished.
            StatusBar.setMessage("Es ist ein Fehler beim Export aufgetreten!");
            StatusBar.hideProgress();
        }
    }
}
