package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.ui.GroupInfoDialog;
import rus.data.WordStore;

/**
 * Always opens a modal GroupInfoDialog on the dictionary root over the main frame; it does not
 * consult the current page first.
 */
final class ShowDialogAction extends AbstractAction {
   private static final long serialVersionUID = 5000189953519538166L;

   ShowDialogAction(String name) {
      super(name);
   }

   public final void actionPerformed(ActionEvent event) {
      (new GroupInfoDialog(MainWindow.getFrame(), true, WordStore.getRoot(), null)).setVisible(true);
   }
}
