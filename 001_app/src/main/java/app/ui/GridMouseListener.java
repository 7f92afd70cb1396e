/*
 * Applies mouse clicks to a BracedTextPanel. In mode 0, a click on the highlighted character of
 * the current field toggles its brace flag, either on its own with Ctrl held or as the only braced
 * character. In mode 1, a click asks the panel's listener to prepare an exercise. Leaving the
 * panel clears the highlight. Every handler returns at once while the panel is disabled.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import rus.data.CyrillicTranslit;

final class GridMouseListener implements MouseListener {
	private BracedTextPanel panel;

	GridMouseListener(BracedTextPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		if (!this.panel.isEnabled()) {
			return;
		} else {
			if (this.panel.highlightIndex != -1) {
				if (this.panel.mode == 0) {
					// A character may be braced only when the field's flag is set or
					// CyrillicTranslit counts it as a vowel; GridMouseMotionListener applies the
					// same test before it sets highlightIndex.
					if (this.panel.fieldFlags[this.panel.currentField] || CyrillicTranslit.isVowel(this.panel.fields[this.panel.currentField].getText().charAt(this.panel.highlightIndex))) {
						if (event.isControlDown()) {
							this.panel.braced[this.panel.currentField][this.panel.highlightIndex] = !this.panel.braced[this.panel.currentField][this.panel.highlightIndex];
						} else {
							// Without Ctrl, every other position in the field is cleared, so at
							// most one character stays braced; clicking the one already braced
							// unbraces it and leaves none.
							for (int index = 0; index < this.panel.braced[this.panel.currentField].length; ++index) {
								if (index == this.panel.highlightIndex) {
									this.panel.braced[this.panel.currentField][this.panel.highlightIndex] = !this.panel.braced[this.panel.currentField][this.panel.highlightIndex];
								} else {
									this.panel.braced[this.panel.currentField][index] = false;
								}
							}
						}

						this.panel.updateLayout();
					}
				} else if (this.panel.mode == 1) {
					this.panel.listener.prepareExercise();
				}
			}

		}
	}

	@Override
	public final void mousePressed(MouseEvent event) {
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
	}

	@Override
	public final void mouseEntered(MouseEvent event) {
	}

	@Override
	public final void mouseExited(MouseEvent event) {
		if (!this.panel.isEnabled()) {
			return;
		} else {
			this.panel.highlightIndex = -1;
			this.panel.updateLayout();
		}
	}
}
