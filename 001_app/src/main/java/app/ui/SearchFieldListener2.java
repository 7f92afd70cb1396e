/*
 * Re-runs the dictionary search on every edit of the search field, then resets the selection and
 * the previous and next buttons to the first hit.
 */
package app.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import rus.data.Entry;

final class SearchFieldListener2 implements DocumentListener {
  private DictionarySearchDialog cursor = null;

  SearchFieldListener2(DictionarySearchDialog dialog) {
    this.cursor = dialog;
  }

  private void updateMatch() {
    String search;
    if (!(search = this.cursor.searchField.getText().trim()).equals("")) {
      // A fresh search always starts at entry 0, so the previous button is disabled. The next
      // button depends on a probe starting after the hit.
      int entryIndex = this.cursor.findEntry(0, search, true);
      boolean hasMore = this.cursor.findEntry(entryIndex + 1, search, true) != -1;
      this.cursor.showEntry(entryIndex);
      // When nothing is found, the probe also started at entry 0, but its result is ignored and
      // everything is cleared.
      if (entryIndex == -1) {
        this.cursor.selectedIndex = -1;
        this.cursor.prevButton.setEnabled(false);
        this.cursor.nextButton.setEnabled(false);
        this.cursor.resultView.showEntry((Entry) null);
      } else {
        this.cursor.selectedIndex = entryIndex;
        this.cursor.prevButton.setEnabled(false);
        this.cursor.nextButton.setEnabled(hasMore);
      }
    } else {
      // Text that is blank after trimming clears the selection, both buttons and the result view.
      this.cursor.selectedIndex = -1;
      this.cursor.prevButton.setEnabled(false);
      this.cursor.nextButton.setEnabled(false);
      this.cursor.resultView.showEntry((Entry) null);
      this.cursor.showEntry(-1);
    }
  }

  @Override
  public final void insertUpdate(DocumentEvent event) {
    this.updateMatch();
  }

  @Override
  public final void removeUpdate(DocumentEvent event) {
    this.updateMatch();
  }

  @Override
  public final void changedUpdate(DocumentEvent event) {
    this.updateMatch();
  }
}
