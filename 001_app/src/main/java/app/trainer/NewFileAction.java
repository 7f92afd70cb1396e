package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.ui.DialogUtils;
import app.ui.DictionaryFiles;
import rus.data.WordStore;

/**
 * Starts a new, empty user dictionary (admin: an empty internal dictionary). Unsaved changes are
 * only dropped after the user agrees.
 */
final class NewFileAction extends AbstractAction {
   private static final long serialVersionUID = 6215034467270136521L;

   NewFileAction(String name, MainWindow controller) {
      super(name);
   }

   public final void actionPerformed(ActionEvent event) {
      // The question comes only with unsaved changes; declining leaves dictionary and file
      // untouched.
      if (WordStore.isDirty() && !DialogUtils.confirm(DialogUtils.infoTitle, "Sollen die ungespeicherten \u00c4nderungen am W\u00f6rterbuch verworfen werden?")) {
         return;
      }
      if (Starter.admin) {
         // On the admin path the dictionary file setting is kept; only the user path clears it.
         WordStore.resetDictionary(1);
      } else {
         WordStore.resetDictionary(2);
         // Without a file the next Save asks for one; the title drops the old file name.
         DictionaryFiles.setDictionaryFile(null);
      }
   }
}
