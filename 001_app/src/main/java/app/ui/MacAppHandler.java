/*
 * Connects the program to the macOS application menu through the com.apple.eawt API. install
 * creates one shared Application and one shared handler and registers the handler as a listener.
 * After that, About shows the info dialog, Preferences runs the options action and Quit calls
 * MainWindow.quit. Each of these three handlers throws IllegalStateException when the handler
 * holds no MainWindow.
 */
package app.ui;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import app.trainer.MainMenuBar;
import app.trainer.MainWindow;

/**
 * Behandelt Aktionen aus dem "Apple"-Systemmenü
 */
public final class MacAppHandler extends ApplicationAdapter {

	/**
	 * The first install call creates this. Later install calls keep this instance and its first
	 * MainWindow, but register it as a listener again.
	 */
	private static MacAppHandler instance;
	private static Application macApp;
	private MainWindow app;

	private MacAppHandler(final MainWindow app) {
		this.app = app;
	}

	@Override
	public final void handleAbout(final ApplicationEvent e) {
		if (this.app != null) {
			e.setHandled(true);
			MainMenuBar.showInfoDialog();
		} else {
			throw new IllegalStateException("handleAbout: MyApp instance detached from listener");
		}
	}

	@Override
	public final void handlePreferences(final ApplicationEvent e) {
		if (this.app != null) {
			MainWindow.optionsAction.actionPerformed(null);
			e.setHandled(true);
		} else {
			throw new IllegalStateException("handlePreferences: MyApp instance detached from listener");
		}
	}

	@Override
	public final void handleQuit(final ApplicationEvent e) {
		if (this.app != null) {
			// Left unhandled so the system does not quit by itself. MainWindow.quit decides how
			// the program ends.
			e.setHandled(false);
			MainWindow.quit();
		} else {
			throw new IllegalStateException("handleQuit: MyApp instance detached from listener");
		}
	}

	/**
	 * Open, open-file and print-file events are ignored and left unhandled.
	 */
	@Override
	public final void handleOpenApplication(final ApplicationEvent e) {
	}

	@Override
	public final void handleOpenFile(final ApplicationEvent e) {
	}

	@Override
	public final void handlePrintFile(final ApplicationEvent e) {
	}

	/**
	 * Erzeugt ggf. einen Behandler für Systemmenübefehle
	 *
	 * @param myApp Maininstanz des Programms, deren Befehle durch das Menü aufgerufen werden sollen
	 */
	public static void install(final MainWindow myApp) {
		if (macApp == null) {
			macApp = new Application();
		}
		if (instance == null) {
			instance = new MacAppHandler(myApp);
		}

		macApp.addApplicationListener(instance);
	}

	/**
	 * Aktiviert den Systembefehl für Einstellungen (der Parameter wird nicht ausgewertet)
	 *
	 * @param b gewünschter Zustand des Befehls
	 */
	public static void setPreferencesEnabled(final boolean b) {
		// Creates the shared Application itself, so this also works before install or without it.
		if (macApp == null) {
			macApp = new Application();
		}
		macApp.setEnabledPreferencesMenu(true);
	}
}
