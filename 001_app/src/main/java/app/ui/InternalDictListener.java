/*
 * Keeps at least one dictionary box ticked: if a change leaves both cleared, the user box is
 * ticked again, and then the entry is saved.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InternalDictListener implements ActionListener {
   private SelectionPage form;

   InternalDictListener(SelectionPage page) {
      this.form = page;
   }

   public final void actionPerformed(ActionEvent event) {
      if (!this.form.internalDictCheck.isSelected() && !this.form.userDictCheck.isSelected()) {
         this.form.userDictCheck.setSelected(true);
      }

      this.form.saveEntry();
   }
}
