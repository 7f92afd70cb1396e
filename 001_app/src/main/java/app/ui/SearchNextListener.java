/*
 * Steps a DictionarySearchDialog to the first match of the trimmed search text after the current
 * entry. It then searches one match further to decide whether next stays enabled. After a step,
 * prev is always enabled.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchNextListener implements ActionListener {
	private DictionarySearchDialog owner;

	SearchNextListener(DictionarySearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		String text = this.owner.searchField.getText().trim();
		int index = this.owner.findEntry(this.owner.selectedIndex + 1, text, true);
		boolean hasNext = this.owner.findEntry(index + 1, text, true) != -1;
		this.owner.showEntry(index);
		this.owner.selectedIndex = index;
		this.owner.prevButton.setEnabled(true);
		this.owner.nextButton.setEnabled(hasNext);
	}
}
