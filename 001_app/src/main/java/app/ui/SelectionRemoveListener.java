/*
 * On each update, writes the selection list's current row count into the page's word-count label.
 */
package app.ui;

final class SelectionRemoveListener implements UpdateListener {
   private SelectionPage form;

   SelectionRemoveListener(SelectionPage page) {
      this.form = page;
   }

   public final void onEvent() {
      this.form.selectionLabel.setText("Wortanzahl: " + this.form.selectionList.getRowCount());
   }
}
