package app.trainer;

import app.ui.DictionaryFiles;

/**
 * This class exports the active dictionary as an archive.
 */
final class DictionaryArchiveExporter {

   private Dictionary dictionary = null;

   /**
    * The constructor takes a dicitonary as parameter.
    *
    * @param dictionary The dictionary to export.
    */
   DictionaryArchiveExporter(Dictionary dictionary) {
      // The whole export runs inside the constructor, so creating an instance performs the export
      // immediately.
      this.dictionary = dictionary;
      // Update status bar and export

      StatusBar.startProgress("Exportiere Wörterbuch als Archiv...", -1);
      boolean success = false;
      success = DictionaryFiles.saveDictionaryByMode(2, this.dictionary.file, true);

      if (success == true) {
         StatusBar.setMessage("Exportvorgang erfolgreich abgeschlossen.");
         StatusBar.finishProgress();
      } else {
         StatusBar.showMessage("Es ist ein Fehler beim Exportieren aufgetreten!", 2);
         StatusBar.hideProgress();
      }
   }
}
