/*
 * Moves the dictionary search selection to the entry findEntry returns when started just before
 * the current selection, shows it, and enables the next button.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextMatchListener implements ActionListener {
  private DictionarySearchDialog cursor = null;

  NextMatchListener(DictionarySearchDialog dialog) {
    this.cursor = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    String search = this.cursor.searchField.getText().trim();
    int entryIndex = this.cursor.findEntry(this.cursor.selectedIndex - 1, search, false);
    // A second probe from just before the new match decides whether the previous button is
    // enabled.
    boolean hasMore = this.cursor.findEntry(entryIndex - 1, search, false) != -1;
    this.cursor.showEntry(entryIndex);
    this.cursor.selectedIndex = entryIndex;
    this.cursor.prevButton.setEnabled(hasMore);
    this.cursor.nextButton.setEnabled(true);
  }
}
