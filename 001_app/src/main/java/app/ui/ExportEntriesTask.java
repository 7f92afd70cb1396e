/*
 * Runs the whole export of the given entries to a file inside its constructor, so creating the
 * object does the work. Before the write it shows a progress message with the full path. On
 * success it reports the path and finishes the progress; on failure it shows an error message and
 * hides the progress instead.
 */
package app.ui;

import app.trainer.StatusBar;

final class ExportEntriesTask
{
  private FileExportTask exportRequest;
  
  ExportEntriesTask(FileExportTask exportRequest)
  {
    this.exportRequest = exportRequest;
    
    StatusBar.startProgress("Exportiere die ausgewählten Einträge unter " + this.exportRequest.file.getAbsolutePath() + "...", -1);
    
    boolean success = ExportWriter.exportFile(this.exportRequest.entries, this.exportRequest.file, this.exportRequest.overwrite);
    if (success)
    {
      StatusBar.setMessage("Export erfolgreich abgeschlossen (" + this.exportRequest.file.getAbsolutePath() + ").");
      StatusBar.finishProgress();
    }
    else
    {
      StatusBar.setMessage("Es ist ein Fehler beim Export aufgetreten!");
      StatusBar.hideProgress();
    }
  }
}
