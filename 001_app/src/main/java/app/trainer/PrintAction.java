package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This action class implements printing.
 */
final class PrintAction extends AbstractAction {

   private static final long serialVersionUID = -809726427549115844L;

   /**
    * The constructor takes an display name for the action.
    *
    * @param name The display name to use.
    */
   PrintAction(String name) {
      super(name);
   }

   public final void actionPerformed(ActionEvent e) {
      // Only the print dialog is shown. Its result is ignored, so no printing starts from here.
      MainWindow.getPrinterJob().printDialog();
   }
}
