/*
 * Menu action that shows the menu bar's information dialog on every trigger, with no check of the
 * current page.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ReloadAction extends AbstractAction {
   private static final long serialVersionUID = 3967355206672404972L;

   ReloadAction(String name) {
      super(name);
   }

   public final void actionPerformed(ActionEvent event) {
      MainMenuBar.showInfoDialog();
   }
}
