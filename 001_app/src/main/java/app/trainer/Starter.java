package app.trainer;

import java.io.File;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import com.jgoodies.looks.LookUtils;
import com.jgoodies.looks.Options;

import app.ui.LicenseKey;
import app.ui.Messages;

/**
 * Startet das Programm: setzt Verzeichnisse, Titel und Lizenz, dann das Look and Feel, und baut
 * das Hauptfenster im Event-Thread auf.
 */
public final class Starter {
	/**
	 * Publisher mode (internal dictionary, import and administration). Nothing in this build sets
	 * it.
	 */
	public static final boolean admin = false;
	/**
	 * Licence state, read once at start from the stored name and key.
	 */
	public static LicenseKey settings;
	public static String title = "Ruslanka";
	public static String titleAddOn = "Version 1.01";
	/**
	 * Installation data (the shipped dictionary "data"), relative to the working directory the
	 * launcher starts in.
	 */
	public static String dataDir;
	/** Per-user data: the updated dictionary. A pending update empties it. */
	public static String appDataDir;
	public static String addonDataDir;
	public static String updateDir;
	/** Extracted attachments; deleted on quit. */
	public static String tempDir;
	/** Per-user licence file, written first. */
	public static String licenseFile;
	/** Application-wide licence file, read first. */
	public static String appLicenseFile;
	/**
	 * Id of the one group that trial mode licenses ("Zahlen"), -1 until that group is loaded.
	 */
	public static long lastSaveTime = -1;

	private Starter() {
	}

	/**
	 * Command-line arguments are not used; every path comes from the user.dir and user.home system
	 * properties.
	 */
	public static void main(String[] args) {
		String installDir = System.getProperty("user.dir");
		// All per-user files share one folder under the home directory; none of these folders is
		// created here.
		String userDir = System.getProperty("user.home") + File.separator + ".ruslanka";
		dataDir = installDir + File.separator + "data";
		appLicenseFile = installDir + File.separator + "license.properties";
		appDataDir = userDir + File.separator + "data";
		addonDataDir = userDir + File.separator + "addons";
		updateDir = userDir + File.separator + "update";
		tempDir = userDir + File.separator + "temp";
		licenseFile = userDir + File.separator + "license.properties";
		// Runs after every path is set and before the look and feel and the window, so the licence
		// state exists before any UI.
		settings = LicenseKey.createFrom(AppSettings.getLicenseName(), AppSettings.getLicenseKey());
		// Messages sets the German locale as it loads, so the look and feel's texts are German.
		Messages.get("Dialog.Main.Menu.File");
		// Chosen by platform: the system look on macOS, the JGoodies Windows look on Windows,
		// Plastic XP everywhere else.
		try {
			UIManager.setLookAndFeel(LookUtils.IS_OS_MAC ? UIManager.getSystemLookAndFeelClassName()
					: LookUtils.IS_OS_WINDOWS ? Options.JGOODIES_WINDOWS_NAME : Options.PLASTICXP_NAME);
		} catch (Exception e) {
			// the default look and feel stays
		}
		// The window is built on the event dispatch thread, as Swing requires; main returns right
		// after queuing it.
		SwingUtilities.invokeLater(new MainWindowLauncher());
	}
}
