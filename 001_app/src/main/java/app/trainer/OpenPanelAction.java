/*
 * Menu action that constructs a LicenseDialog2 owned by the main frame on every trigger, without
 * asking the current page whether it can be left.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.ui.LicenseDialog2;

final class OpenPanelAction extends AbstractAction {
   private static final long serialVersionUID = -826669874870302550L;

   OpenPanelAction(String name) {
      super(name);
   }

   public final void actionPerformed(ActionEvent event) {
      new LicenseDialog2(MainWindow.getFrame());
   }
}
