/*
 * Exports the ids currently selected in the request's panel to its file, inside the constructor,
 * with the request's header option. The status bar shows progress and then success with the path,
 * or a failure message with the progress hidden.
 */
package app.ui;

import app.trainer.StatusBar;

final class ExportGroupsTask
{
  private BackgroundExportTask request;
  
  ExportGroupsTask(BackgroundExportTask request)
  {
    this.request = request;
    
    StatusBar.startProgress("Exportiere die ausgewählten Gruppen unter " + this.request.file.getAbsolutePath() + "...", -1);
    
    boolean success = ExportWriter.exportDataFileWithOptions(this.request.panel.getSelectedIds(), this.request.file, this.request.includeHeader);
    if (success)
    {
      StatusBar.setMessage("Export erfolgreich abgeschlossen (" + this.request.file.getAbsolutePath() + ").");
      StatusBar.finishProgress();
    }
    else
    {
      StatusBar.setMessage("Es ist ein Fehler beim Export aufgetreten!");
      StatusBar.hideProgress();
    }
  }
}
