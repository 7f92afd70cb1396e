/*
 * Menu action that, once the current page agrees it can be left, shows the options dialog and
 * refreshes that page after the call returns.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ResetAction extends AbstractAction {
   private static final long serialVersionUID = 2881078144415833655L;
   private MainWindow controller;

   ResetAction(String name, MainWindow controller) {
      super(name);
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent event) {
      if (this.controller.getPage().canLeave()) {
         AppSettings.showOptionsDialog();
         this.controller.getPage().refresh();
      }

   }
}
