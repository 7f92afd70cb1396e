/*
 * Tracks which character of the current field lies under the mouse and stores it in the panel's
 * highlightIndex, with -1 meaning none. The index drops to -1 when there is no layout, no current
 * field, the position lies past the text, or the character cannot be braced. The panel is relaid
 * out only when the index actually changes.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import rus.data.CyrillicTranslit;

final class GridMouseMotionListener implements MouseMotionListener {
	private BracedTextPanel panel;

	GridMouseMotionListener(BracedTextPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void mouseDragged(MouseEvent event) {
		if (!this.panel.isEnabled()) {
			return;
		}
	}

	@Override
	public final void mouseMoved(MouseEvent event) {
		if (!this.panel.isEnabled()) {
			return;
		} else {
			int previousIndex = this.panel.highlightIndex;
			if (this.panel.layout == null) {
				this.panel.highlightIndex = -1;
			} else {
				this.panel.highlightIndex = this.panel.indexAt(event.getX(), event.getY());
			}

			// Any index at or past the text length, such as 5 for a five-letter word, counts as no
			// highlight; this also keeps the charAt call below in range.
			if (this.panel.currentField == -1 || this.panel.highlightIndex >= this.panel.fields[this.panel.currentField].getText().length()) {
				this.panel.highlightIndex = -1;
			}

			if (this.panel.highlightIndex != -1 && !this.panel.fieldFlags[this.panel.currentField] && !CyrillicTranslit.isVowel(this.panel.fields[this.panel.currentField].getText().charAt(this.panel.highlightIndex))) {
				this.panel.highlightIndex = -1;
			}

			// Returning early on an unchanged index avoids a relayout for every pixel the mouse
			// moves within one character.
			if (previousIndex == this.panel.highlightIndex) {
				return;
			} else {
				this.panel.updateLayout();
			}
		}
	}
}
