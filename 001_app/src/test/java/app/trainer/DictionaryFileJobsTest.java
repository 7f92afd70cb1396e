package app.trainer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.ui.AddOnDictionaryDialog;
import app.ui.DialogUtils;
import app.ui.DictionaryFiles;
import app.ui.Messages;
import app.ui.WordListTable;
import rus.data.Data;
import rus.data.Entry;
import rus.data.Group;
import rus.data.SearchFilter;
import rus.data.WordStore;

/**
 * The dictionary file jobs as the running program offers them: the start's load, New, Open, Save
 * and Save As of the user dictionary, the export menu, the offline update, the add-on dialog, and
 * the admin-only add-on export, internal save and dictionary info. Tests run the trial version, so
 * the licensed Save is reached through its back end only.
 */
class DictionaryFileJobsTest {

	/**
	 * The notice must match the dialog text exactly, because answer looks the dialog up by it.
	 */
	private static final String TRIAL_NOTICE = "Das Speichern des Benutzerw\u00f6rterbuchs ist nur in der lizenzierten Version verf\u00fcgbar!";

	/**
	 * Static, so one directory serves the whole class; each test uses its own file names.
	 */
	@TempDir
	static Path dir;

	@BeforeAll
	static void startProgram() {
		// All tests share one running program, so each test that changes the dictionary restores
		// it before it ends.
		TestApp.start();
	}

	// ------------------------------------------------------------------ helpers

	/** Adds a user word with its transcription. */
	private static Entry userEntry(Group g, String russian, String german, String transcription) {
		Entry e = TestApp.addEntry(g, russian, german);
		// Field 3 is the transcription, which describe reads back through getTransliteration.
		TestApp.edt(() -> WordStore.setEntryField(e, 3, transcription));
		return e;
	}

	/** Names, entries and subgroups of the tree, in order. */
	private static String describe(Group g) {
		// Field 9 is the group name, as the expected "Benutzerwörterbuch[]" after New shows.
		StringBuilder sb = new StringBuilder(WordStore.getGroupField(g, 9)).append('[');
		for (Object o : TestApp.entriesOf(g)) {
			Entry e = (Entry) o;
			// Order: Russian, transcription, German, remark, example; equal strings mean equal
			// trees.
			sb.append(e.getRussian()).append('|').append(e.getTransliteration()).append('|').append(e.getGerman())
					.append('|').append(e.getGermanNote()).append('|').append(e.getRussianNote()).append(';');
		}
		for (int i = 0; i < g.getChildCount(); i++)
			sb.append(describe((Group) g.getChildAt(i)));
		return sb.append(']').toString();
	}

	/** A small user dictionary: Tiere with two words and a subgroup with one. */
	private static Group fillUserDictionary() {
		return TestApp.edt(() -> {
			// The user dictionary is emptied first, so every call builds the same tree.
			WordStore.resetDictionary(2);
			Group tiere = TestApp.addGroup(WordStore.getUserGroup(), "Tiere", 2);
			Entry katze = userEntry(tiere, "\u043a{\u043e}\u0448\u043a\u0430", "Katze", "k{o}schka");
			// Field 5 is the remark and field 4 the example, as the CSV columns in
			// exportMenuWritesEachFormat show.
			WordStore.setEntryField(katze, 5, "Hausk\u00e4tzchen & Co.");
			WordStore.setEntryField(katze, 4, "\u043c\u043e\u044f \u043a\u043e\u0448\u043a\u0430");
			userEntry(tiere, "\u0441\u043e\u0431\u0430\u043a{\u0430}", "Hund", "ssabak{a}");
			userEntry(TestApp.addGroup(tiere, "V\u00f6gel", 2), "\u043f\u0442{\u0438}\u0446\u0430", "Vogel", "pt{i}za");
			return tiere;
		});
	}

	private static int zahlenCount() {
		return TestApp.edt(() -> WordStore.countEntries(WordStore.findChildGroup("Zahlen", null, false), false));
	}

	private static boolean statusShows(String text) {
		return TestApp.shows(MainWindow.getFrame().getContentPane(), text);
	}

	/** Chooses the file in the program's showing file chooser and approves it. */
	private static void chooseFile(File file) {
		JFileChooser chooser = TestApp.waitForWindowWith(JFileChooser.class);
		TestApp.edt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** Sets the file in the showing AWT file dialog (the CSV export's) and closes it, as OK does. */
	private static void chooseInFileDialog(File file) {
		// The lambda cannot assign a local variable, so the dialog it finds is kept in this
		// reference.
		AtomicReference<FileDialog> found = new AtomicReference<>();
		TestApp.waitFor(() -> {
			found.set(TestApp.edt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof FileDialog && w.isShowing())
						return (FileDialog) w;
				return null;
			}));
			return found.get() != null;
		}, "file dialog");
		TestApp.edt(() -> {
			found.get().setDirectory(file.getParentFile().getAbsolutePath() + File.separator);
			found.get().setFile(file.getName());
			// Hiding the dialog ends its modal show, the same as OK does.
			found.get().setVisible(false);
		});
	}

	/** Opens the menu as the user does (its listener fills it) and clicks the item. */
	private static void clickItem(JMenu menu, String itemText) {
		assertNotNull(menu, "menu for " + itemText);
		JMenuItem item = TestApp.menuItem(menu, itemText);
		assertNotNull(item, "menu item " + itemText);
		// A disabled item would ignore doClick; this makes the test fail here with a clear
		// message.
		assertTrue(TestApp.edt(item::isEnabled), itemText + " enabled");
		// doClick can open a modal dialog and block, so it is queued rather than waited for.
		TestApp.later(item::doClick);
	}

	private static void clickExport(String itemText) {
		clickItem(TestApp.menu(Messages.translate("Dialog.Main.Menu.File.Export.User")), itemText);
	}

	private static void waitForExport(File file) {
		TestApp.waitFor(() -> statusShows("Export erfolgreich abgeschlossen (" + file.getAbsolutePath() + ")"), "export of " + file);
	}

	/** Answers the group dialog of a group export with the group, then the file chooser with the file. */
	private static void chooseGroupAndFile(Group group, File file) {
		JTree tree = TestApp.waitForWindowWith(JTree.class);
		TestApp.edt(() -> {
			// Field 6 of a group is its ID, which getGroupPath takes.
			tree.setSelectionPath(WordStore.getGroupPath(WordStore.getGroupId(group, 6)));
			// Setting the OK label as value closes the option pane as the OK button does.
			TestApp.first(tree.getTopLevelAncestor(), JOptionPane.class).setValue(DialogUtils.okayLabel);
		});
		chooseFile(file);
	}

	/** Exports the group through the menu item: choose it in the group dialog, then the file. */
	private static void exportGroup(String itemText, Group group, File file) {
		clickExport(itemText);
		chooseGroupAndFile(group, file);
		waitForExport(file);
	}

	/** The new version in the info dialog: its first editable field. */
	private static JTextField versionField(JDialog info) {
		return TestApp.find(info, JTextField.class).stream().filter(JTextField::isEditable).findFirst().get();
	}

	/** Types the version into the showing info dialog and confirms it. */
	private static void confirmInfoDialog(String version) {
		JDialog info = TestApp.dialog("Zusatzinformationen");
		JTextField field = versionField(info);
		TestApp.edt(() -> field.setText(version));
		TestApp.click(info, "Weiter");
	}

	// ------------------------------------------------------------------ jobs

	/** The start reads the shipped data file: version 1.0 and the group Zahlen with one to ten. */
	@Test
	void startLoadsShippedDictionary() {
		boolean reported = TestApp.edt(() -> {
			DictionaryFiles.loadDictionary(); // what MainWindow runs at the start
			return statusShows("Ladevorgang erfolgreich abgeschlossen. (W\u00f6rterbuchversion: 1.0)");
		});
		assertTrue(reported, "status bar reports the load");
		assertEquals(List.of("eins", "zwei", "drei", "vier", "f\u00fcnf", "sechs", "sieben", "acht", "neun", "zehn"),
				TestApp.german(TestApp.entriesOf(TestApp.edt(() -> WordStore.findChildGroup("Zahlen", null, false)))));
		// Root extra "a" holds the dictionary version.
		assertEquals("1.0", TestApp.edt(() -> WordStore.getRoot().getExtras().get("a")));
	}

	/**
	 * Of the shipped and the updated dictionary file the higher version is loaded; its words
	 * without a group go to the pool of ungrouped words.
	 */
	@Test
	void startLoadsHigherVersionWithUngroupedWords() {
		Data newer = DictionaryFiles.readData(new File(Starter.dataDir, "data"), true);
		newer.getRoot().getExtras().put("a", "1.5");
		newer.getItems().add(TestApp.edt(() -> WordStore.createEntry("\u0441\u043b{\u043e}\u0432\u043e", "Wort", 1)));
		// A copy with version 1.5 in the app data folder competes with the shipped file of version
		// 1.0.
		File updated = new File(Starter.appDataDir, "data");
		updated.getParentFile().mkdirs();
		assertTrue(DictionaryFiles.writeData(newer, updated, true));
		try {
			boolean reported = TestApp.edt(() -> {
				DictionaryFiles.loadDictionary();
				return statusShows("Ladevorgang erfolgreich abgeschlossen. (W\u00f6rterbuchversion: 1.5)");
			});
			assertTrue(reported, "status bar reports the load of version 1.5");
			// Group -1 is the pool of ungrouped words, and the added word comes last in it.
			assertEquals("Wort", ((Entry) TestApp.entriesOf(TestApp.edt(() -> WordStore.findGroup(-1))).lastElement()).getGerman());
			assertEquals(10, zahlenCount());
		} finally {
			// The copy is deleted and the dictionary reloaded, so the other tests find version
			// 1.0.
			updated.delete();
			TestApp.edt(DictionaryFiles::loadDictionary);
		}
	}

	/** A dictionary saved, then New, then Open of that file gives back the same groups and entries. */
	@Test
	void newAndOpenRestoreSavedUserDictionary() {
		File file = dir.resolve("benutzer.rus").toFile();
		fillUserDictionary();
		// The licensed Save's back end; the trial version cannot reach it through the menu.
		assertTrue(TestApp.edt(() -> DictionaryFiles.saveDictionary(file)));
		String saved = TestApp.edt(() -> describe(WordStore.getUserGroup()));
		// The save clears the dirty flag, so New asks nothing here.
		assertFalse(TestApp.edt(WordStore::isDirty));

		TestApp.run(MainWindow.newFileAction);
		assertEquals("Benutzerw\u00f6rterbuch[]", TestApp.edt(() -> describe(WordStore.getUserGroup())));
		// New also forgets the file name.
		assertNull(DictionaryFiles.getDictionaryFile());

		TestApp.trigger(MainWindow.openFileAction);
		chooseFile(file);
		// Open finishes after the chooser closes, so the test waits for the file to be set.
		TestApp.waitFor(() -> file.equals(DictionaryFiles.getDictionaryFile()), "the opened file");
		assertEquals(saved, TestApp.edt(() -> describe(WordStore.getUserGroup())));
		assertTrue(MainWindow.getFrame().getTitle().contains(file.getAbsolutePath()), "title names the file");
	}

	/** New asks before it drops unsaved changes; answering No keeps them. */
	@Test
	void newKeepsUnsavedChangesWhenDeclined() {
		fillUserDictionary();
		String before = TestApp.edt(() -> describe(WordStore.getUserGroup()));
		assertTrue(TestApp.edt(WordStore::isDirty));
		TestApp.trigger(MainWindow.newFileAction);
		// Option 1 is No, which keeps the changes.
		TestApp.answer("verworfen", 1);
		assertEquals(before, TestApp.edt(() -> describe(WordStore.getUserGroup())));
		TestApp.edt(() -> WordStore.resetDictionary(2));
	}

	/** Opening a file that is no user dictionary fails, leaves the user dictionary empty and says so. */
	@Test
	void openRejectsOtherFiles() throws Exception {
		File file = dir.resolve("kein-woerterbuch.txt").toFile();
		Files.write(file.toPath(), "kein W\u00f6rterbuch".getBytes(StandardCharsets.UTF_8));
		fillUserDictionary();
		// With nothing dirty, Open goes straight to the chooser without asking about unsaved
		// changes.
		TestApp.edt(WordStore::clearDirty);
		TestApp.trigger(MainWindow.openFileAction);
		chooseFile(file);
		TestApp.waitFor(() -> statusShows("Fehler beim Laden des Benutzerw\u00f6rterbuches"), "error message");
		assertEquals("Benutzerw\u00f6rterbuch[]", TestApp.edt(() -> describe(WordStore.getUserGroup())));
		assertNull(DictionaryFiles.getDictionaryFile());
	}

	/** In the trial version Save and Save As refuse with the editor's notice and write nothing. */
	@Test
	void trialRefusesSaveAndSaveAs() {
		assertTrue(Starter.settings.isZeroOrOne(), "tests run the trial version");
		File file = dir.resolve("trial.rus").toFile();
		fillUserDictionary();
		TestApp.edt(() -> DictionaryFiles.setDictionaryFile(file));
		TestApp.run(MainWindow.dictionaryAction);
		assertTrue(TestApp.edt(MainWindow.saveFileAction::isEnabled), "Save is offered on the editor page");

		TestApp.trigger(MainWindow.saveFileAction);
		TestApp.answer(TRIAL_NOTICE, 0);
		TestApp.trigger(MainWindow.saveAsAction);
		TestApp.answer(TRIAL_NOTICE, 0);
		// Neither refusal writes the file, and the changes stay unsaved.
		assertFalse(file.exists());
		assertTrue(TestApp.edt(WordStore::isDirty));
		TestApp.edt(() -> {
			WordStore.resetDictionary(2);
			DictionaryFiles.setDictionaryFile(null);
		});
	}

	/** Every item of the export menu writes its file. */
	@Test
	void exportMenuWritesEachFormat() throws Exception {
		Group tiere = fillUserDictionary();

		File groups = dir.resolve("gruppen.rus").toFile();
		exportGroup("Gruppen als W\u00f6rterbuchdatei...", tiere, groups);
		Data data = DictionaryFiles.readData(groups, false);
		assertEquals("Tiere", ((Group) data.getRoot().getChildAt(0)).getName());
		// Two words of Tiere plus one of Vögel: the group export includes subgroups.
		assertEquals(3, data.getItems().size());

		File groupsPhp = dir.resolve("gruppen.php").toFile();
		exportGroup("Gruppen als PHP-Datei...", tiere, groupsPhp);
		String php = new String(Files.readAllBytes(groupsPhp.toPath()), StandardCharsets.UTF_8);
		assertTrue(php.contains("// Benutzerw\u00f6rterbuch"), php);
		assertTrue(php.contains("$arrayWords=array("), php);
		// Braces in the transcription become the udar tag, with its quotes escaped inside the PHP
		// string: k{o}schka turns into k<b class=\"udar\">o</b>schka.
		assertTrue(php.contains("k<b class=\\\"udar\\\">o</b>schka"), php);

		// The entry exports write the words selected on the current page.
		TestApp.run(MainWindow.wordSearchAction);
		Vector words = TestApp.edt(() -> {
			WordListTable table = MainWindow.getInstance().getPage().getData();
			// as the search does: the table shows the result of a filter, here the group Tiere
			SearchFilter filter = new SearchFilter();
			filter.setGroup(WordStore.getGroupId(tiere, 6));
			// Without recursion the table shows only the two words of Tiere, not the word of
			// Vögel.
			filter.setRecurse(false);
			table.setContent(filter);
			table.refresh();
			table.getTable().selectAll();
			return table.getSelectedEntries();
		});
		assertEquals(2, words.size());

		File entries = dir.resolve("woerter.rus").toFile();
		clickExport("Ausgew\u00e4hlte W\u00f6rter als W\u00f6rterbuchdatei...");
		chooseFile(entries);
		waitForExport(entries);
		data = DictionaryFiles.readData(entries, false);
		// An entry export has no group tree, only the items.
		assertNull(data.getRoot());
		assertEquals(2, data.getItems().size());

		File entriesPhp = dir.resolve("woerter.php").toFile();
		clickExport("Ausgew\u00e4hlte W\u00f6rter als PHP-Datei...");
		chooseFile(entriesPhp);
		waitForExport(entriesPhp);
		php = new String(Files.readAllBytes(entriesPhp.toPath()), StandardCharsets.UTF_8);
		assertTrue(php.contains("\"0\" => array(\" + +Export\","), php);
		assertTrue(php.contains("Hund"), php);
		assertTrue(php.trim().endsWith(");"), "the array is closed: " + php);

		File csv = dir.resolve("woerter.csv").toFile();
		clickExport("Ausgew\u00e4hlte W\u00f6rter als CSV-Datei...");
		// The CSV export asks through an AWT FileDialog, not a JFileChooser.
		chooseInFileDialog(csv);
		waitForExport(csv);
		List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
		assertEquals("Russisch;Transkription;Deutsch;Bemerkung;Beispiel", lines.get(0));
		// The braces are gone in CSV: к{о}шка is written as кошка and k{o}schka as koschka.
		assertTrue(lines.contains("\u043a\u043e\u0448\u043a\u0430;koschka;Katze;Hausk\u00e4tzchen & Co.;\u043c\u043e\u044f \u043a\u043e\u0448\u043a\u0430"), lines.toString());
		// One header line plus the two selected words.
		assertEquals(3, lines.size());
		TestApp.edt(() -> WordStore.resetDictionary(2));
	}

	/** The offline update reads a chosen dictionary file, shows it at once and keeps it for the next start. */
	@Test
	void offlineUpdateReadsDictionaryFile() throws Exception {
		// The update: the shipped dictionary with version 1.1 and a word more.
		Data update = DictionaryFiles.readData(new File(Starter.dataDir, "data"), true);
		Group zahlen = (Group) update.getRoot().getChildAt(0);
		Entry null_ = TestApp.edt(() -> WordStore.createEntry("\u043d{\u043e}\u043b\u044c", "null", 1));
		// The new word goes into Zahlen, so the update brings that group to 11 words.
		null_.setGroupId(zahlen.getId());
		update.getItems().add(0, null_);
		update.getRoot().getExtras().put("a", "1.1");
		File file = dir.resolve("update.rus").toFile();
		assertTrue(DictionaryFiles.writeData(update, file, true));
		File staged = new File(Starter.updateDir, "data");
		// an active add-on dictionary, which the update must not drop
		Data addOnData = new Data();
		addOnData.setRoot(new Group());
		addOnData.getRoot().setExtras(new Hashtable());
		// The "g" extra with value g4w is what the add-on export writes, as
		// addOnExportListedAndRemovedByAddOnDialog checks.
		addOnData.getRoot().getExtras().put("g", "g4w");
		addOnData.setItems(new Vector());
		File addOn = new File(Starter.addonDataDir, "leer.rus");
		addOn.getParentFile().mkdirs();
		assertTrue(DictionaryFiles.writeData(addOnData, addOn, true));
		// Listing the file as active makes the update reload it afterwards.
		AppSettings.setAddOnDataFiles(new Vector(List.of(addOn.getName())));
		try {
			TestApp.trigger(MainWindow.updateOfflineAction);
			chooseFile(file);
			TestApp.click(TestApp.dialog("Zusatzinformationen"), "Weiter");
			TestApp.waitFor(() -> statusShows("Die Aktualsierung war erfolgreich"), "update finished");

			assertEquals("1.1", TestApp.edt(() -> WordStore.getRoot().getExtras().get("a")));
			assertEquals(11, zahlenCount());
			assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(staged.toPath()), "kept for the next start");
			assertNotNull(TestApp.edt(() -> WordStore.findChildGroup("Erweiterungs-W\u00f6rterb\u00fccher", null, false)), "add-ons loaded again");
		} finally {
			// back to the shipped dictionary for the other tests
			AppSettings.setAddOnDataFiles(new Vector());
			addOn.delete();
			// The staged update is removed, or later loads would pick version 1.1.
			DictionaryFiles.deleteRecursively(new File(Starter.updateDir));
			new File(Starter.appDataDir, "data").delete();
			TestApp.edt(DictionaryFiles::loadDictionary);
		}
	}

	/** Choosing no file leaves the dictionary as it was. */
	@Test
	void offlineUpdateCancelledKeepsDictionary() {
		Hashtable extras = TestApp.edt(() -> new Hashtable(WordStore.getRoot().getExtras()));
		TestApp.trigger(MainWindow.updateOfflineAction);
		JFileChooser chooser = TestApp.waitForWindowWith(JFileChooser.class);
		TestApp.edt(chooser::cancelSelection);
		// The test waits until the chooser is closed before comparing, so the check does not race
		// the action.
		TestApp.waitFor(() -> !TestApp.edt(chooser::isShowing), "chooser closed");
		assertEquals(extras, TestApp.edt(() -> WordStore.getRoot().getExtras()));
		assertEquals(10, zahlenCount());
	}

	/**
	 * The admin's export menu adds the add-on export: it asks for the version and writes a file the
	 * add-on dialog lists; the dialog removes it again.
	 */
	@Test
	void addOnExportListedAndRemovedByAddOnDialog() throws Exception {
		Group tiere = fillUserDictionary();
		JMenu adminMenu = TestApp.edt(() -> {
			JMenu menu = new JMenu("Exportieren");
			// The admin menu is built here; its listener fills it when clickItem opens it.
			menu.addMenuListener(new InternalExportListener(null, menu, MainWindow.getInstance()));
			return menu;
		});
		// Written into the add-on folder, so the add-on dialog lists the file.
		File file = new File(Starter.addonDataDir, "tiere.rus");
		file.getParentFile().mkdirs();
		clickItem(adminMenu, "Gruppen als Erweiterungs-W\u00f6rterbuch...");
		chooseGroupAndFile(tiere, file);
		confirmInfoDialog("3.5");
		waitForExport(file);
		Data addOn = DictionaryFiles.readData(file, true);
		assertEquals("g4w", addOn.getRoot().getExtras().get("g"));
		assertEquals("3.5", addOn.getRoot().getExtras().get("a"));
		assertEquals(3, addOn.getItems().size());

		ResourceBundle res = ResourceBundle.getBundle("rus.resources.rus");
		TestApp.trigger(MainWindow.addOnDataAction);
		JTable table = TestApp.waitForWindowWith(JTable.class);
		AddOnDictionaryDialog dialog = (AddOnDictionaryDialog) TestApp.edt(() -> table.getTopLevelAncestor());
		try {
			assertEquals(1, (int) TestApp.edt(table::getRowCount));
			// The version column shows the version with a leading space.
			assertEquals(" 3.5", TestApp.edt(() -> table.getValueAt(0, 2)));
			TestApp.edt(() -> table.setRowSelectionInterval(0, 0));
			TestApp.click(dialog, res.getString("AddOnDictionaries.buRemoveEntry.text"));
			// Option 0 confirms the removal, which also deletes the file.
			TestApp.answer(Messages.get("AddOnDictionaries.remove.question"), 0);
			TestApp.waitFor(() -> TestApp.edt(table::getRowCount) == 0, "row removed");
			assertFalse(file.exists());
		} finally {
			// closed as its close box does
			TestApp.edt(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
			file.delete();
			TestApp.edt(() -> WordStore.resetDictionary(2));
		}
	}

	/** The admin's Save As writes the internal dictionary in the start's format with the version typed in. */
	@Test
	void internalSaveWritesStartFormat() {
		File file = dir.resolve("intern.rus").toFile();
		Hashtable extras = TestApp.edt(() -> new Hashtable(WordStore.getRoot().getExtras()));
		try {
			TestApp.edt(() -> new Dictionary(file).start());
			confirmInfoDialog("2.0");
			TestApp.waitFor(() -> statusShows("Exportvorgang erfolgreich abgeschlossen."), "archive written");
			Data data = DictionaryFiles.readData(file, true);
			assertEquals("2.0", data.getRoot().getExtras().get("a"));
			assertNotNull(WordStore.findChildGroup("Zahlen", data.getRoot(), false));
			// The user dictionary is left out of the internal save, so only the ten words of
			// Zahlen are written.
			assertNull(WordStore.findChildGroup("Benutzerw\u00f6rterbuch", data.getRoot(), false), "the user dictionary is left out");
			assertEquals(10, data.getItems().size());
			// The save takes the user group out of the tree and must put it back.
			assertTrue(TestApp.edt(() -> WordStore.getUserGroup().getParent() == WordStore.getRoot()), "user dictionary back in the tree");
		} finally {
			restoreRootExtras(extras);
		}
	}

	/**
	 * The admin's "Informationen zum Wörterbuch" shows the dictionary's version and keeps what is
	 * typed in, with the counted words.
	 */
	@Test
	void dictionaryInfoKeepsVersionAndWordCount() {
		Hashtable extras = TestApp.edt(() -> new Hashtable(WordStore.getRoot().getExtras()));
		try {
			TestApp.trigger(MainWindow.dictionaryInfoAction);
			JDialog info = TestApp.dialog("Zusatzinformationen");
			JTextField version = versionField(info);
			assertEquals("1.0", TestApp.edt(() -> version.getText()), "the shipped version is offered");
			confirmInfoDialog("1.7");
			TestApp.waitFor(() -> !TestApp.edt(info::isShowing), "info dialog closed");
			assertEquals("1.7", TestApp.edt(() -> WordStore.getRoot().getExtras().get("a")));
			// Root extra "e" receives the first of the counts from countItems.
			assertEquals(TestApp.edt(() -> WordStore.countItems(WordStore.getRoot(), true)[0]),
					TestApp.edt(() -> WordStore.getRoot().getExtras().get("e")));
		} finally {
			restoreRootExtras(extras);
		}
	}

	/**
	 * The root's own Hashtable is cleared and refilled rather than replaced.
	 */
	private static void restoreRootExtras(Hashtable extras) {
		TestApp.edt(() -> {
			WordStore.getRoot().getExtras().clear();
			WordStore.getRoot().getExtras().putAll(extras);
		});
	}
}
