/*
 * Menu action that, once the current page agrees it can be left, constructs an
 * AddOnDictionaryDialog over the main frame.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.ui.AddOnDictionaryDialog;

final class OpenWindowAction extends AbstractAction {
   private static final long serialVersionUID = 2881078144415833655L;
   private MainWindow controller;

   OpenWindowAction(String name, MainWindow controller) {
      super(name);
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent event) {
      if (this.controller.getPage().canLeave()) {
         new AddOnDictionaryDialog(MainWindow.getFrame());
         // The refresh runs only after the dialog constructor has returned, on the same page that
         // agreed to be left.
         this.controller.getPage().refresh();
      }

   }
}
