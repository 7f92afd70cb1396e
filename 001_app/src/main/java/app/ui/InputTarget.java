package app.ui;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Holds a menu in a form like a combo box: the menu's text shows the current choice.
 */
final class InputTarget extends JMenuBar {
	private static final long serialVersionUID = -2298016435541587309L;
	/**
	 * The one menu of this bar; setText and setEnabled act on it.
	 */
	final JMenu component;

	InputTarget(JMenu menu) {
		component = menu;
		add(menu);
		menu.addActionListener(new FocusRequestListener(this));
	}

	final void setText(String text) {
		component.setText(text);
	}

	/**
	 * Enables or disables the menu together with its bar.
	 */
	@Override
	public final void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The bar's own setEnabled does not reach the menu inside it, so both are set.
		component.setEnabled(enabled);
	}
}
