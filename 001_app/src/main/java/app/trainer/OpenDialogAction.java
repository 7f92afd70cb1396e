/*
 * Menu action that constructs a LicenseDialog3 owned by the main frame, but only after the given
 * main window's current page reports that it can be left.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

import app.ui.LicenseDialog3;

final class OpenDialogAction extends AbstractAction {
   private static final long serialVersionUID = 2935783182006661090L;
   private MainWindow controller;

   OpenDialogAction(String name, MainWindow controller) {
      super(name);
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent event) {
      if (this.controller.getPage().canLeave()) {
         JFrame frame = MainWindow.getFrame();
         new LicenseDialog3(frame);
      }

   }
}
