/*
 * Action that does nothing. It reports itself disabled, returns null for every key, and ignores
 * stored values, listeners and performs.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

final class NullAction implements Action {
	NullAction(WordListTable listTable) {
	}

	@Override
	public final Object getValue(String key) {
		return null;
	}

	@Override
	public final void putValue(String key, Object value) {
	}

	@Override
	public final void setEnabled(boolean enabled) {
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}

	@Override
	public final void addPropertyChangeListener(PropertyChangeListener listener) {
	}

	@Override
	public final void removePropertyChangeListener(PropertyChangeListener listener) {
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
	}
}
