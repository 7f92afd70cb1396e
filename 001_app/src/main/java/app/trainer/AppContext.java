package app.trainer;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import app.ui.DialogUtils;
import app.ui.DictionaryFiles;

/**
 * Save As for the user dictionary: asks for a file (confirming an overwrite) and saves to it. The
 * trial version refuses with the notice the dictionary editor shows.
 */
final class AppContext extends AbstractAction {
   private static final long serialVersionUID = -7001816407542861127L;
   static final String TRIAL_NOTICE = "Das Speichern des Benutzerw\u00f6rterbuchs ist nur in der lizenzierten Version verf\u00fcgbar!";

   AppContext(String name, MainWindow controller) {
      super(name);
   }

   public final void actionPerformed(ActionEvent event) {
      // The trial check comes first, so the trial version never opens a file dialog.
      if (Starter.settings.isZeroOrOne()) {
         DialogUtils.showInfo(MainWindow.getFrame(), DialogUtils.infoTitle, TRIAL_NOTICE);
         return;
      }
      File file = DictionaryFiles.chooseFile("Benutzerw\u00f6rterbuch speichern unter", JFileChooser.SAVE_DIALOG);
      // A cancelled chooser gives null; the status message appears only when the save reports
      // success.
      if (file != null && DictionaryFiles.saveDictionary(file)) {
         StatusBar.setMessage("Speichervorgang erfolgreich abgeschlossen.");
      }
   }
}
