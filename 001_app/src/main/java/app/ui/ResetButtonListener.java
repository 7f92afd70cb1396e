/*
 * Clears the page's Russian, transcription, German, example and remark fields, then saves the
 * emptied entry through one explicit saveEntry call.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetButtonListener implements ActionListener {
   private SelectionPage form;

   ResetButtonListener(SelectionPage page) {
      this.form = page;
   }

   public final void actionPerformed(ActionEvent event) {
      this.form.russianField.setText("");
      this.form.transcriptionField.setText("");
      this.form.germanField.setText("");
      this.form.exampleField.setText("");
      this.form.remarkField.setText("");
      this.form.saveEntry();
   }
}
