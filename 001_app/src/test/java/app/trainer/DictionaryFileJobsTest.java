package app.trainer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.JDialog;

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
 * and Save As of the user dictionary, the export menu, the offline update. Tests run the trial
 * version, so the licensed Save is reached through its back end only.
 */
class DictionaryFileJobsTest {

	private static final String TRIAL_NOTICE = "Das Speichern des Benutzerw\u00f6rterbuchs ist nur in der lizenzierten Version verf\u00fcgbar!";

	@TempDir
	static Path dir;

	@BeforeAll
	static void startProgram() {
		TestApp.start();
	}

	// ------------------------------------------------------------------ helpers

	private static Group userGroup(Group parent, String name) {
		Group g = WordStore.createGroup(name, 2);
		WordStore.addGroup(parent == null ? WordStore.getUserGroup() : parent, g);
		return g;
	}

	private static Entry userEntry(Group g, String russian, String german, String transcription) {
		Entry e = WordStore.createEntry(russian, german, 2);
		WordStore.setEntryField(e, 3, transcription);
		WordStore.addEntry(g, e);
		return e;
	}

	private static Vector entriesOf(Group g) {
		SearchFilter filter = new SearchFilter();
		filter.setGroup(WordStore.getGroupId(g, 6));
		filter.setRecurse(false);
		return WordStore.searchEntries(filter);
	}

	/** Names, entries and subgroups of the tree, in order. */
	private static String describe(Group g) {
		StringBuilder sb = new StringBuilder(WordStore.getGroupField(g, 9)).append('[');
		for (Object o : entriesOf(g)) {
			Entry e = (Entry) o;
			sb.append(e.getRussian()).append('|').append(e.getTransliteration()).append('|').append(e.getGerman())
					.append('|').append(e.getGermanNote()).append('|').append(e.getRussianNote()).append(';');
		}
		for (int i = 0; i < g.getChildCount(); i++)
			sb.append(describe((Group) g.getChildAt(i)));
		return sb.append(']').toString();
	}

	/** A small user dictionary: Tiere with two words and a subgroup with one. */
	private static Group fillUserDictionary() {
		WordStore.resetDictionary(2);
		Group tiere = userGroup(null, "Tiere");
		Entry katze = userEntry(tiere, "\u043a{\u043e}\u0448\u043a\u0430", "Katze", "k{o}schka");
		WordStore.setEntryField(katze, 5, "Hausk\u00e4tzchen & Co.");
		WordStore.setEntryField(katze, 4, "\u043c\u043e\u044f \u043a\u043e\u0448\u043a\u0430");
		userEntry(tiere, "\u0441\u043e\u0431\u0430\u043a{\u0430}", "Hund", "ssabak{a}");
		userEntry(userGroup(tiere, "V\u00f6gel"), "\u043f\u0442{\u0438}\u0446\u0430", "Vogel", "pt{i}za");
		return tiere;
	}

	private static JMenu exportMenu() {
		return TestApp.edt(() -> {
			JMenuBar bar = MainWindow.getFrame().getJMenuBar();
			String text = Messages.translate(Starter.admin ? "Dialog.Main.Menu.File.Export.Internal" : "Dialog.Main.Menu.File.Export.User");
			for (int m = 0; m < bar.getMenuCount(); m++) {
				JMenu menu = bar.getMenu(m);
				if (menu == null)
					continue;
				for (int i = 0; i < menu.getMenuComponentCount(); i++)
					if (menu.getMenuComponent(i) instanceof JMenu && text.equals(((JMenu) menu.getMenuComponent(i)).getText()))
						return (JMenu) menu.getMenuComponent(i);
			}
			return null;
		});
	}

	/** Opens the export menu as the user does (its listener fills it) and clicks the item. */
	private static void clickExport(String itemText) {
		JMenu menu = exportMenu();
		assertNotNull(menu, "export menu");
		JMenuItem item = TestApp.edt(() -> {
			menu.setSelected(true);
			JMenuItem found = null;
			for (int i = 0; i < menu.getItemCount(); i++)
				if (menu.getItem(i) != null && itemText.equals(menu.getItem(i).getText()))
					found = menu.getItem(i);
			menu.setSelected(false);
			return found;
		});
		assertNotNull(item, "menu item " + itemText);
		assertTrue(TestApp.edt(item::isEnabled), itemText + " enabled");
		TestApp.later(item::doClick);
	}

	private static void waitForExport(File file) {
		TestApp.waitFor(() -> DialogDriver.statusShows("Export erfolgreich abgeschlossen (" + file.getAbsolutePath() + ")"),
				"export of " + file);
	}

	/** Exports the group through the menu item: choose it in the group dialog, then the file. */
	private static void exportGroup(String itemText, Group group, File file) {
		clickExport(itemText);
		JTree tree = DialogDriver.waitFor(JTree.class);
		TestApp.edt(() -> {
			tree.setSelectionPath(WordStore.getGroupPath(WordStore.getGroupId(group, 6)));
			DialogDriver.find(tree.getTopLevelAncestor(), JOptionPane.class).setValue(DialogUtils.okayLabel);
		});
		DialogDriver.chooseFile(file);
		waitForExport(file);
	}

	// ------------------------------------------------------------------ jobs

	/** The start reads the shipped data file: version 1.0 and the group Zahlen with one to ten. */
	@Test
	void startLoadsShippedDictionary() {
		boolean reported = TestApp.edt(() -> {
			DictionaryFiles.loadDictionary(); // what MainWindow runs at the start
			return DialogDriver.labelShows(MainWindow.getFrame(), "Ladevorgang erfolgreich abgeschlossen. (W\u00f6rterbuchversion: 1.0)");
		});
		assertTrue(reported, "status bar reports the load");
		String[] german = TestApp.edt(() -> {
			Group zahlen = WordStore.findChildGroup("Zahlen", null, false);
			Vector entries = entriesOf(zahlen);
			String[] result = new String[entries.size()];
			for (int i = 0; i < result.length; i++)
				result[i] = ((Entry) entries.get(i)).getGerman();
			return result;
		});
		assertArrayEquals(new String[] { "eins", "zwei", "drei", "vier", "f\u00fcnf", "sechs", "sieben", "acht", "neun", "zehn" }, german);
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
		File updated = new File(Starter.appDataDir, "data");
		updated.getParentFile().mkdirs();
		assertTrue(DictionaryFiles.writeData(newer, updated, true));
		try {
			boolean reported = TestApp.edt(() -> {
				DictionaryFiles.loadDictionary();
				return DialogDriver.labelShows(MainWindow.getFrame(), "Ladevorgang erfolgreich abgeschlossen. (W\u00f6rterbuchversion: 1.5)");
			});
			assertTrue(reported, "status bar reports the load of version 1.5");
			assertEquals("Wort", TestApp.edt(() -> ((Entry) entriesOf(WordStore.findGroup(-1)).lastElement()).getGerman()));
			assertEquals(10, (int) TestApp.edt(() -> WordStore.countEntries(WordStore.findChildGroup("Zahlen", null, false), false)));
		} finally {
			updated.delete();
			TestApp.edt(DictionaryFiles::loadDictionary);
		}
	}

	/** A dictionary saved, then New, then Open of that file gives back the same groups and entries. */
	@Test
	void newAndOpenRestoreSavedUserDictionary() {
		File file = dir.resolve("benutzer.rus").toFile();
		String saved = TestApp.edt(() -> {
			fillUserDictionary();
			// The licensed Save's back end; the trial version cannot reach it through the menu.
			assertTrue(DictionaryFiles.saveDictionary(file));
			return describe(WordStore.getUserGroup());
		});
		assertFalse(TestApp.edt(WordStore::isDirty));

		TestApp.edt(() -> MainWindow.newFileAction.actionPerformed(null));
		assertEquals("Benutzerw\u00f6rterbuch[]", TestApp.edt(() -> describe(WordStore.getUserGroup())));
		assertNull(DictionaryFiles.getDictionaryFile());

		DialogDriver.trigger(MainWindow.openFileAction);
		DialogDriver.chooseFile(file);
		TestApp.waitFor(() -> file.equals(DictionaryFiles.getDictionaryFile()), "the opened file");
		assertEquals(saved, TestApp.edt(() -> describe(WordStore.getUserGroup())));
		assertTrue(MainWindow.getFrame().getTitle().contains(file.getAbsolutePath()), "title names the file");
	}

	/** New asks before it drops unsaved changes; answering No keeps them. */
	@Test
	void newKeepsUnsavedChangesWhenDeclined() {
		String before = TestApp.edt(() -> {
			fillUserDictionary();
			return describe(WordStore.getUserGroup());
		});
		assertTrue(TestApp.edt(WordStore::isDirty));
		DialogDriver.trigger(MainWindow.newFileAction);
		DialogDriver.answer("verworfen", 1);
		assertEquals(before, TestApp.edt(() -> describe(WordStore.getUserGroup())));
		TestApp.edt(() -> WordStore.resetDictionary(2));
	}

	/** Opening a file that is no user dictionary fails, leaves the user dictionary empty and says so. */
	@Test
	void openRejectsOtherFiles() throws Exception {
		File file = dir.resolve("kein-woerterbuch.txt").toFile();
		Files.write(file.toPath(), "kein W\u00f6rterbuch".getBytes(StandardCharsets.UTF_8));
		TestApp.edt(() -> {
			fillUserDictionary();
			WordStore.clearDirty();
		});
		DialogDriver.trigger(MainWindow.openFileAction);
		DialogDriver.chooseFile(file);
		TestApp.waitFor(() -> DialogDriver.statusShows("Fehler beim Laden des Benutzerw\u00f6rterbuches"), "error message");
		assertEquals("Benutzerw\u00f6rterbuch[]", TestApp.edt(() -> describe(WordStore.getUserGroup())));
		assertNull(DictionaryFiles.getDictionaryFile());
	}

	/** In the trial version Save and Save As refuse with the editor's notice and write nothing. */
	@Test
	void trialRefusesSaveAndSaveAs() {
		assertTrue(Starter.settings.isZeroOrOne(), "tests run the trial version");
		File file = dir.resolve("trial.rus").toFile();
		TestApp.edt(() -> {
			fillUserDictionary();
			DictionaryFiles.setDictionaryFile(file);
			MainWindow.dictionaryAction.actionPerformed(null);
		});
		assertTrue(TestApp.edt(MainWindow.saveFileAction::isEnabled), "Save is offered on the editor page");

		DialogDriver.trigger(MainWindow.saveFileAction);
		DialogDriver.answer(TRIAL_NOTICE, 0);
		DialogDriver.trigger(MainWindow.saveAsAction);
		DialogDriver.answer(TRIAL_NOTICE, 0);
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
		Group tiere = TestApp.edt(() -> fillUserDictionary());

		File groups = dir.resolve("gruppen.rus").toFile();
		exportGroup("Gruppen als W\u00f6rterbuchdatei...", tiere, groups);
		Data data = DictionaryFiles.readData(groups, false);
		assertEquals("Tiere", ((Group) data.getRoot().getChildAt(0)).getName());
		assertEquals(3, data.getItems().size());

		File groupsPhp = dir.resolve("gruppen.php").toFile();
		exportGroup("Gruppen als PHP-Datei...", tiere, groupsPhp);
		String php = new String(Files.readAllBytes(groupsPhp.toPath()), StandardCharsets.UTF_8);
		assertTrue(php.contains("// Benutzerw\u00f6rterbuch"), php);
		assertTrue(php.contains("$arrayWords=array("), php);
		assertTrue(php.contains("k<b class=\\\"udar\\\">o</b>schka"), php);

		// The entry exports write the words selected on the current page.
		Vector words = TestApp.edt(() -> {
			MainWindow.wordSearchAction.actionPerformed(null);
			WordListTable table = MainWindow.getInstance().getPage().getData();
			// as the search does: the table shows the result of a filter, here the group Tiere
			SearchFilter filter = new SearchFilter();
			filter.setGroup(WordStore.getGroupId(tiere, 6));
			filter.setRecurse(false);
			table.setContent(filter);
			table.refresh();
			table.getTable().selectAll();
			return table.getSelectedEntries();
		});
		assertEquals(2, words.size());

		File entries = dir.resolve("woerter.rus").toFile();
		clickExport("Ausgew\u00e4hlte W\u00f6rter als W\u00f6rterbuchdatei...");
		DialogDriver.chooseFile(entries);
		waitForExport(entries);
		data = DictionaryFiles.readData(entries, false);
		assertNull(data.getRoot());
		assertEquals(2, data.getItems().size());

		File entriesPhp = dir.resolve("woerter.php").toFile();
		clickExport("Ausgew\u00e4hlte W\u00f6rter als PHP-Datei...");
		DialogDriver.chooseFile(entriesPhp);
		waitForExport(entriesPhp);
		php = new String(Files.readAllBytes(entriesPhp.toPath()), StandardCharsets.UTF_8);
		assertTrue(php.contains("\"0\" => array(\" + +Export\","), php);
		assertTrue(php.contains("Hund"), php);

		File csv = dir.resolve("woerter.csv").toFile();
		clickExport("Ausgew\u00e4hlte W\u00f6rter als CSV-Datei...");
		DialogDriver.chooseInFileDialog(csv);
		waitForExport(csv);
		List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
		assertEquals("Russisch;Transkription;Deutsch;Bemerkung;Beispiel", lines.get(0));
		assertTrue(lines.contains("\u043a\u043e\u0448\u043a\u0430;koschka;Katze;Hausk\u00e4tzchen & Co.;\u043c\u043e\u044f \u043a\u043e\u0448\u043a\u0430"), lines.toString());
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
		addOnData.getRoot().getExtras().put("g", "g4w");
		addOnData.setItems(new Vector());
		File addOn = new File(Starter.addonDataDir, "leer.rus");
		addOn.getParentFile().mkdirs();
		assertTrue(DictionaryFiles.writeData(addOnData, addOn, true));
		AppSettings.setAddOnDataFiles(new Vector(List.of(addOn.getName())));
		try {
			DialogDriver.trigger(MainWindow.updateOfflineAction);
			DialogDriver.chooseFile(file);
			TestApp.click(TestApp.dialog("Zusatzinformationen"), "Weiter");
			TestApp.waitFor(() -> DialogDriver.statusShows("Die Aktualsierung war erfolgreich"), "update finished");

			assertEquals("1.1", TestApp.edt(() -> WordStore.getRoot().getExtras().get("a")));
			assertEquals(11, (int) TestApp.edt(() -> WordStore.countEntries(WordStore.findChildGroup("Zahlen", null, false), false)));
			assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(staged.toPath()), "kept for the next start");
			assertNotNull(TestApp.edt(() -> WordStore.findChildGroup("Erweiterungs-W\u00f6rterb\u00fccher", null, false)), "add-ons loaded again");
		} finally {
			// back to the shipped dictionary for the other tests
			AppSettings.setAddOnDataFiles(new Vector());
			addOn.delete();
			DictionaryFiles.deleteRecursively(new File(Starter.updateDir));
			new File(Starter.appDataDir, "data").delete();
			TestApp.edt(DictionaryFiles::loadDictionary);
		}
	}

	/** Choosing no file leaves the dictionary as it was. */
	@Test
	void offlineUpdateCancelledKeepsDictionary() {
		Hashtable extras = TestApp.edt(() -> new Hashtable(WordStore.getRoot().getExtras()));
		DialogDriver.trigger(MainWindow.updateOfflineAction);
		javax.swing.JFileChooser chooser = DialogDriver.waitFor(javax.swing.JFileChooser.class);
		TestApp.edt(chooser::cancelSelection);
		TestApp.waitFor(() -> !TestApp.edt(chooser::isShowing), "chooser closed");
		assertEquals(extras, TestApp.edt(() -> WordStore.getRoot().getExtras()));
		assertEquals(10, (int) TestApp.edt(() -> WordStore.countEntries(WordStore.findChildGroup("Zahlen", null, false), false)));
	}

	/** Types the version into the showing info dialog (its first editable field) and confirms it. */
	private static void confirmInfoDialog(String version) {
		JDialog info = TestApp.dialog("Zusatzinformationen");
		TestApp.edt(() -> {
			for (JTextField f : fields(info, new Vector<JTextField>()))
				if (f.isEditable()) {
					f.setText(version);
					break;
				}
		});
		TestApp.click(info, "Weiter");
	}

	private static Vector<JTextField> fields(java.awt.Container c, Vector<JTextField> found) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof JTextField)
				found.add((JTextField) child);
			if (child instanceof java.awt.Container)
				fields((java.awt.Container) child, found);
		}
		return found;
	}

	/**
	 * The admin's export menu adds the add-on export: it asks for the version and writes a file the
	 * add-on dialog lists; the dialog removes it again.
	 */
	@Test
	void addOnExportListedAndRemovedByAddOnDialog() throws Exception {
		Group tiere = TestApp.edt(() -> fillUserDictionary());
		JMenu adminMenu = TestApp.edt(() -> {
			JMenu menu = new JMenu("Exportieren");
			menu.addMenuListener(new InternalExportListener(null, menu, MainWindow.getInstance()));
			return menu;
		});
		JMenuItem item = TestApp.edt(() -> {
			adminMenu.setSelected(true);
			JMenuItem found = null;
			for (int i = 0; i < adminMenu.getItemCount(); i++)
				if (adminMenu.getItem(i) != null && "Gruppen als Erweiterungs-W\u00f6rterbuch...".equals(adminMenu.getItem(i).getText()))
					found = adminMenu.getItem(i);
			adminMenu.setSelected(false);
			return found;
		});
		assertNotNull(item);
		File file = new File(Starter.addonDataDir, "tiere.rus");
		file.getParentFile().mkdirs();
		TestApp.later(item::doClick);
		JTree tree = DialogDriver.waitFor(JTree.class);
		TestApp.edt(() -> {
			tree.setSelectionPath(WordStore.getGroupPath(WordStore.getGroupId(tiere, 6)));
			DialogDriver.find(tree.getTopLevelAncestor(), JOptionPane.class).setValue(DialogUtils.okayLabel);
		});
		DialogDriver.chooseFile(file);
		confirmInfoDialog("3.5");
		waitForExport(file);
		Data addOn = DictionaryFiles.readData(file, true);
		assertEquals("g4w", addOn.getRoot().getExtras().get("g"));
		assertEquals("3.5", addOn.getRoot().getExtras().get("a"));
		assertEquals(3, addOn.getItems().size());

		ResourceBundle res = ResourceBundle.getBundle("rus.resources.rus");
		DialogDriver.trigger(MainWindow.addOnDataAction);
		JTable table = DialogDriver.waitFor(JTable.class);
		AddOnDictionaryDialog dialog = (AddOnDictionaryDialog) TestApp.edt(() -> table.getTopLevelAncestor());
		try {
			assertEquals(1, (int) TestApp.edt(table::getRowCount));
			assertEquals(" 3.5", TestApp.edt(() -> table.getValueAt(0, 2)));
			TestApp.edt(() -> table.setRowSelectionInterval(0, 0));
			TestApp.click(dialog, res.getString("AddOnDictionaries.buRemoveEntry.text"));
			DialogDriver.answer(Messages.get("AddOnDictionaries.remove.question"), 0);
			TestApp.waitFor(() -> TestApp.edt(table::getRowCount) == 0, "row removed");
			assertFalse(file.exists());
		} finally {
			DialogDriver.close(dialog);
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
			TestApp.waitFor(() -> DialogDriver.statusShows("Exportvorgang erfolgreich abgeschlossen."), "archive written");
			Data data = DictionaryFiles.readData(file, true);
			assertEquals("2.0", data.getRoot().getExtras().get("a"));
			assertNotNull(WordStore.findChildGroup("Zahlen", data.getRoot(), false));
			assertNull(WordStore.findChildGroup("Benutzerw\u00f6rterbuch", data.getRoot(), false), "the user dictionary is left out");
			assertEquals(10, data.getItems().size());
			assertTrue(TestApp.edt(() -> WordStore.getUserGroup().getParent() == WordStore.getRoot()), "user dictionary back in the tree");
		} finally {
			TestApp.edt(() -> {
				WordStore.getRoot().getExtras().clear();
				WordStore.getRoot().getExtras().putAll(extras);
			});
		}
	}
}
