/*
 * Writes the given entries as a PHP file inside its constructor. The status bar reports the path
 * and finishes the progress on success; on failure it shows an error and hides the progress.
 */
package app.ui;

import app.trainer.StatusBar;

final class ExportPhpTask
{
  private FileSaveTask request;
  
  ExportPhpTask(FileSaveTask request)
  {
    this.request = request;
    
    StatusBar.startProgress("Exportiere die ausgewählten Einträge als PHP-Datei unter " + this.request.file.getAbsolutePath() + "...", -1);
    
    boolean success = ExportWriter.exportArray(this.request.entries, this.request.file);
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
