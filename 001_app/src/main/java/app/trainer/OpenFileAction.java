/*
 * Replaces the current dictionary. Unsaved word-store changes must first be confirmed. The admin
 * then goes through chooseAndLoadDictionary, while other users pick a file that loadDictionaryFile
 * reads, and the status bar reports the outcome.
 */
package app.trainer;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import app.ui.DialogUtils;
import app.ui.DictionaryFiles;
import rus.data.WordStore;

/**
 * Opens a user dictionary file in place of the current one. The admin opens an internal dictionary
 * file, which goes through the dictionary update.
 */
final class OpenFileAction extends AbstractAction {
   private static final long serialVersionUID = -1592447410928306614L;

   OpenFileAction(String name, MainWindow controller) {
      super(name);
   }

   public final void actionPerformed(ActionEvent event) {
      // Declining keeps the current dictionary and its changes. When nothing is dirty the question
      // is never asked.
      if (WordStore.isDirty() && !DialogUtils.confirm(DialogUtils.infoTitle, "Sollen die ungespeicherten \u00c4nderungen am W\u00f6rterbuch verworfen werden?")) {
         return;
      }
      if (Starter.admin) {
         DictionaryFiles.chooseAndLoadDictionary();
         // The admin path ends here, so the user-file chooser and the status messages below apply
         // only to other users.
         return;
      }
      File file = DictionaryFiles.chooseFile("Benutzerw\u00f6rterbuch \u00f6ffnen", JFileChooser.OPEN_DIALOG);
      if (file == null) {
         // Cancelling the chooser leaves the current dictionary as it is and shows no message.
         return;
      }
      if (DictionaryFiles.loadDictionaryFile(file)) {
         StatusBar.setMessage("Ladevorgang erfolgreich abgeschlossen.");
      } else {
         // Failure goes through showMessage with 1, not through the setMessage call used for
         // success.
         StatusBar.showMessage("Es ist ein Fehler beim Laden des Benutzerw\u00f6rterbuches aufgetreten!", 1);
      }
   }
}
