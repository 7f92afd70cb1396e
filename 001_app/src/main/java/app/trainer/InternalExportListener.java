package app.trainer;

import javax.swing.JMenu;

/**
 * The admin's export menu: the user's exports plus the groups as an add-on dictionary.
 */
final class InternalExportListener extends UserExportListener {

   InternalExportListener(MainMenuBar menuBar, JMenu menu, MainWindow frame) {
      super(menuBar, menu, frame);
      // Only this flag differs from the user's export menu.
      this.internal = true;
   }
}
