/*
 * Keeps the panel's per-character brace flags aligned with edits to the current field's text. An
 * insert shifts the flags right and marks the new characters unbraced. A removal shifts the flags
 * left, and every change triggers a relayout. Inserts and removals are ignored when there is no
 * current field.
 */
package app.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class GridTextListener implements DocumentListener {
	private BracedTextPanel panel;

	GridTextListener(BracedTextPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void insertUpdate(DocumentEvent event) {
		if (this.panel.currentField == -1) {
			return;
		} else {
			int offset = event.getOffset();
			int length = event.getLength();

			// shift the brace flags behind the insertion point to the right
			for (int index = this.panel.fields[this.panel.currentField].getText().length(); index >= offset; --index) {
				// The loop runs downward from the text length, which already includes the insert,
				// so each flag is copied before its slot is overwritten. It writes up to index
				// text length plus inserted length, so the braced array must be at least that
				// long.
				this.panel.braced[this.panel.currentField][index + length] = this.panel.braced[this.panel.currentField][index];
			}

			// The freshly inserted characters start unbraced.
			for (int index = offset; index < offset + length; ++index) {
				this.panel.braced[this.panel.currentField][index] = false;
			}

			this.panel.updateLayout();
		}
	}

	@Override
	public final void removeUpdate(DocumentEvent event) {
		if (this.panel.currentField == -1) {
			return;
		} else {
			int offset = event.getOffset();
			int length = event.getLength();

			// shift the brace flags behind the removed range to the left
			for (int index = offset; index < this.panel.fields[this.panel.currentField].getText().length(); ++index) {
				// The text is already shortened here, so each remaining position takes the flag
				// from length places further on; removing 2 characters at offset 1 copies flag 3
				// into 1, flag 4 into 2, and so on.
				this.panel.braced[this.panel.currentField][index] = this.panel.braced[this.panel.currentField][index + length];
			}

			this.panel.updateLayout();
		}
	}

	@Override
	public final void changedUpdate(DocumentEvent event) {
		// Attribute changes do not move characters, so only a relayout is needed, and it runs even
		// when no field is current.
		this.panel.updateLayout();
	}
}
