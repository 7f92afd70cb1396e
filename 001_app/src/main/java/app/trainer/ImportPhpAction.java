package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.ui.DictionaryImporter2;

/**
 * Admin import of a PHP word list ('arrayWords') into a new import group.
 */
final class ImportPhpAction extends AbstractAction {
   private static final long serialVersionUID = -5427036684939186735L;

   ImportPhpAction(String name, MainWindow controller) {
      super(name);
   }

   public final void actionPerformed(ActionEvent event) {
      // File choice and grouping happen in the importer; the controller argument is not kept.
      DictionaryImporter2.importWords();
   }
}
