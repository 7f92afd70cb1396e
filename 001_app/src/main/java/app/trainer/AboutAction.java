/*
 * Menu action that asks the user to choose a dictionary file and then loads it.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.ui.DictionaryFiles;

final class AboutAction extends AbstractAction {
   private static final long serialVersionUID = -2221133337019577393L;
   private MainWindow controller;

   AboutAction(String name, MainWindow controller) {
      super(name);
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent event) {
      // Nothing happens when the current page refuses to be left.
      if (this.controller.getPage().canLeave()) {
         DictionaryFiles.chooseAndLoadDictionary();
      }

   }
}
