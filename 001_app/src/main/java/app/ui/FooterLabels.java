/*
 * Builds once, at class load, the German printout footer from the title, a fixed version string
 * and the licence state.
 */
package app.ui;

import app.trainer.Starter;

public final class FooterLabels {
	public static final String banner = "Gedruckt mit " + Starter.title + " " + "1.01" + " - " + 
		(Starter.settings.isVersionZero() ? "Nicht lizenzierte Schnupperversion" : "Lizenziert auf " + Starter.settings.getName());
}
