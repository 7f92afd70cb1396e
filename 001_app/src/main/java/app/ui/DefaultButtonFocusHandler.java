/*
 * When the watched component gains focus, this reloads the search dialog's entries and then makes
 * its next button the root pane default, so Enter triggers that button.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DefaultButtonFocusHandler extends FocusAdapter {
	private DictionarySearchDialog owner;

	DefaultButtonFocusHandler(DictionarySearchDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		this.owner.loadEntries();
		this.owner.dialog.getRootPane().setDefaultButton(this.owner.nextButton);
	}
}
