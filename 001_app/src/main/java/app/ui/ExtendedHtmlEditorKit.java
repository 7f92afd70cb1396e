package app.ui;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * HTMLEditorKit that keeps its style sheet to itself. The base kit's setStyleSheet replaces the
 * default sheet that all HTMLEditorKits share, so a style set for one pane would restyle every
 * HTML view of the program.
 */
final class ExtendedHtmlEditorKit extends HTMLEditorKit {

	private static final long serialVersionUID = 3318545021893046652L;

	private StyleSheet styleSheet = null;

	/**
	 * This kit's own sheet; documents made by the kit use it.
	 */
	@Override
	public StyleSheet getStyleSheet() {
		if (styleSheet == null) {
			// Goes through setStyleSheet, so a sheet made here also gets the shared default rules
			// linked.
			setStyleSheet(new StyleSheet());
		}
		return styleSheet;
	}

	/**
	 * Sets the sheet for this kit only. The shared default rules (heading sizes, margins and so on)
	 * are linked below it, so the sheet's own rules win where both set a value.
	 */
	@Override
	public void setStyleSheet(StyleSheet s) {
		// super.getStyleSheet is the shared default here, not this kit's own sheet; s must not be
		// null.
		s.addStyleSheet(super.getStyleSheet());
		styleSheet = s;
	}
}
