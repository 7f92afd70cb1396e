/*
 * Fills a Swing Action's icon, tooltip text and long description, optionally adding a keyboard
 * accelerator, and returns the same Action so it can be used inline.
 */
package app.ui;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import app.trainer.Starter;

public final class ActionConfigurator {
	public static final Action configureAction(Action a, String text, String icon, String tip) {
		if(icon != null)
			a.putValue(Action.SMALL_ICON, new ImageIcon(Starter.class.getResource("/rus/resources/" + icon)));
		if(text != null)
			a.putValue(Action.SHORT_DESCRIPTION, text);
		if(tip != null)
			a.putValue(Action.LONG_DESCRIPTION, tip);
	    return a;
	}

	/**
	 * As above, and the key with the modifier mask (e.g. Ctrl+F) becomes the accelerator.
	 */
	public static final Action configureAction(Action a, String text, String icon, String tip, int mask, int key) {
		a.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(key, mask));
		return configureAction(a, text, icon, tip);
	}
}
