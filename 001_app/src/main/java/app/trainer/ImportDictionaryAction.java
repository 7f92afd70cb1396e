package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.ui.DictionaryImporter2;

/**
 * Admin import of any dictionary data file (internal, user, export, add-on) into a new import
 * group.
 */
final class ImportDictionaryAction extends AbstractAction {
   private static final long serialVersionUID = 4733062958118624410L;

   ImportDictionaryAction(String name, MainWindow controller) {
      super(name);
   }

   public final void actionPerformed(ActionEvent event) {
      // The importer chooses the file itself; this action holds no state and does not keep the
      // controller.
      DictionaryImporter2.importDictionary();
   }
}
