/*
 * Copies the selected state of the HelpPage's show-at-startup checkbox into AppSettings each time
 * an action event fires on it.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.trainer.AppSettings;

final class CheckBoxListener implements ActionListener {
   private HelpPage checkBox;

   CheckBoxListener(HelpPage checkBox) {
      this.checkBox = checkBox;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      AppSettings.setShowQuickHelpAtStartup(this.checkBox.showAtStartupBox.isSelected());
   }
}
