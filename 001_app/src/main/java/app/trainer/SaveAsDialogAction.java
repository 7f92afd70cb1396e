package app.trainer;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import app.ui.DictionaryFiles;

/**
 * Admin Save As: writes the internal dictionary as one archive file of the start-up format to a
 * chosen file.
 */
final class SaveAsDialogAction extends AbstractAction {
   private static final long serialVersionUID = 1877412236150393327L;

   SaveAsDialogAction(String name, MainWindow controller) {
      super(name);
   }

   public final void actionPerformed(ActionEvent event) {
      File file = DictionaryFiles.chooseFile("Internes W\u00f6rterbuch speichern unter", JFileChooser.SAVE_DIALOG);
      // Cancelling the chooser starts nothing and leaves the glass pane hidden.
      if (file == null) {
         return;
      }
      // The glass pane goes up before the thread starts; Dictionary hides it again when finished.
      MainWindow.setGlassPaneVisible(true);
      new Dictionary(file).start();
   }
}
