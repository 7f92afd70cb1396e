package app.trainer;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;

import app.ui.DialogUtils;
import app.ui.DictionaryFiles;

/**
 * Saves the user dictionary to its file, or asks for one through Save As when there is none yet.
 * The trial version refuses. The admin saves the internal dictionary over the shipped data file.
 */
final class SaveFileAction extends AbstractAction {
   private static final long serialVersionUID = 3300978921845021733L;

   SaveFileAction(String name, MainWindow controller) {
      super(name);
   }

   public final void actionPerformed(ActionEvent event) {
      // The admin check comes first, so the trial check never blocks the admin save.
      if (Starter.admin) {
         MainWindow.setGlassPaneVisible(true);
         // Writes over the data file in Starter.dataDir without asking.
         new Dictionary(new File(Starter.dataDir, "data")).start();
         return;
      }
      if (Starter.settings.isZeroOrOne()) {
         DialogUtils.showInfo(MainWindow.getFrame(), DialogUtils.infoTitle, AppContext.TRIAL_NOTICE);
         return;
      }
      File file = DictionaryFiles.getDictionaryFile();
      if (file == null) {
         // Delegates to Save As with the same event, which brings its own trial check and status
         // message.
         MainWindow.saveAsAction.actionPerformed(event);
      } else if (DictionaryFiles.saveDictionary(file)) {
         StatusBar.setMessage("Speichervorgang erfolgreich abgeschlossen.");
      }
   }
}
