/*
 * Mouse listener for a word grid's list. A press selects the entry under the pointer. A double
 * click marks the first placed word that matches the selected text and is not yet found. Marking a
 * word adds its span to foundSpans, moves its entry from the remaining to the found entries,
 * refreshes the lists and the panel, and sets solved. The text compared is field 2 of the entry in
 * mode 0, or field 1 with braces stripped in any other mode.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

final class WordSelectListener
  implements MouseListener
{
  private WordGrid view;
  
  WordSelectListener(WordGrid view)
  {
    this.view = view;
  }
  
  @Override
  public final void mouseClicked(MouseEvent event)
  {
    int index;
    // locationToIndex returns the nearest cell, and -1 only when the list is empty. The double
    // click then works on the selection made by the earlier press.
    if ((index = this.view.wordList.locationToIndex(event.getPoint())) != -1) {
      if (event.getClickCount() == 2)
      {
        String selectedValue = (String)this.view.wordList.getSelectedValue();
        // Stops at the first unfound match. If two placed words have the same text, each double
        // click marks only one of them.
        for (int i = 0; i < this.view.placedCount; i++) {
          if (!this.view.found[i] && selectedValue.equals(this.view.mode == 0 ? WordStore.getEntryField((Entry)this.view.placedEntries.get(i), 2) : EntryFormatter.stripBraces(WordStore.getEntryField((Entry)this.view.placedEntries.get(i), 1))))
          {
            this.view.found[i] = true;
            Integer[] span = (Integer[])this.view.wordSpans.elementAt(i);
            this.view.foundSpans.addElement(span);
            this.view.remainingEntries.remove(this.view.placedEntries.get(i));
            this.view.foundEntries.add(this.view.placedEntries.get(i));
            this.view.updateLists();
            this.view.panel.repaint();
            // Set after the lists and the panel have been updated, only when a word was actually
            // marked.
            this.view.solved = true;
            return;
          }
        }
      }
    }
  }
  
  @Override
  public final void mousePressed(MouseEvent event)
  {
    int index;
    // Pressing anywhere in a non-empty list selects the nearest entry, so the value read on a
    // double click is always the one under the pointer.
    if ((index = this.view.wordList.locationToIndex(event.getPoint())) != -1) {
      this.view.wordList.setSelectedIndex(index);
    }
  }
  
  @Override
  public final void mouseReleased(MouseEvent event) {}
  
  @Override
  public final void mouseEntered(MouseEvent event) {}
  
  @Override
  public final void mouseExited(MouseEvent event) {}
}
