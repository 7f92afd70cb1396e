package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This action class implements page setup.
 */
final class PageSetupAction extends AbstractAction {

   private static final long serialVersionUID = 5331461812728901059L;

   /**
    * The constructor takes an display name for the action.
    *
    * @param name The display name to use.
    */
   PageSetupAction(String name) {
      super(name);
   }

   public final void actionPerformed(ActionEvent e) {
      // PrinterJob.pageDialog returns the passed-in format unchanged when the user cancels, so
      // cancelling keeps the current page format.
      MainWindow.setPageFormat(MainWindow.getPrinterJob().pageDialog(MainWindow.getPageFormat()));
   }
}
