/*
 * Menu action that calls MainWindow.quit once the current page agrees it can be left.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ToggleAction extends AbstractAction {
   private static final long serialVersionUID = 259811840583404192L;
   private MainWindow controller;

   ToggleAction(String name, MainWindow controller) {
      super(name);
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent event) {
      if (this.controller.getPage().canLeave()) {
         MainWindow.quit();
         // This refresh runs only if quit returns control to this method.
         this.controller.getPage().refresh();
      }

   }
}
