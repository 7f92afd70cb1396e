package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.trainer.Starter;
import app.trainer.TestApp;
import rus.data.Data;
import rus.data.Entry;
import rus.data.Group;
import rus.data.WordStore;

/**
 * The rules of the dictionary files: the reader's class filter, the PHP export read back by the
 * (admin) PHP import and the (admin) import of data files. Tests run the trial version, whose
 * licence gate drops entries of internal groups unless they sit in a group named Zahlen; the
 * imports below rely on that rule.
 */
class DictionaryFilesTest {

	@TempDir
	Path dir;

	@BeforeAll
	static void startProgram() {
		TestApp.start();
	}

	private static Group group(Group parent, String name) {
		return TestApp.addGroup(parent, name, 2);
	}

	/** Adds a word with all five texts. */
	private static void entry(Group g, String russian, String transcription, String german, String remark, String example) {
		Entry e = TestApp.addEntry(g, russian, german);
		WordStore.setEntryField(e, 3, transcription);
		WordStore.setEntryField(e, 5, remark);
		WordStore.setEntryField(e, 4, example);
	}

	private static String texts(Entry e) {
		return e.getRussian() + "|" + e.getTransliteration() + "|" + e.getGerman() + "|" + e.getGermanNote() + "|" + e.getRussianNote();
	}

	private static String texts(List<?> entries) {
		StringBuilder sb = new StringBuilder();
		for (Object e : entries)
			sb.append(texts((Entry) e)).append('\n');
		return sb.toString();
	}

	/** The newest top-level group whose name starts with IMPORT. */
	private static Group lastImportGroup() {
		Group found = null;
		for (int i = 0; i < WordStore.getRoot().getChildCount(); i++) {
			Group g = (Group) WordStore.getRoot().getChildAt(i);
			// Later matches replace earlier ones, so this relies on a new import group being added
			// after the existing top-level groups.
			if (WordStore.getGroupField(g, 9).startsWith("IMPORT "))
				found = g;
		}
		return found;
	}

	/** Reading admits only the dictionary's own kinds of classes; a file holding another one is refused. */
	@Test
	void readRefusesForeignClasses() {
		File file = dir.resolve("fremd.rus").toFile();
		Group root = new Group();
		Hashtable extras = new Hashtable();
		extras.put("a", new Point(1, 2));
		root.setExtras(extras);
		Data data = new Data();
		data.setRoot(root);
		assertTrue(DictionaryFiles.writeData(data, file, true));
		// Writing the file succeeds; only reading refuses it, because of the Point in the root's
		// extras.
		assertNull(DictionaryFiles.readData(file, true));
		assertNull(DictionaryFiles.readData(dir.resolve("fehlt.rus").toFile(), true), "a missing file reads as null");
	}

	/**
	 * What the PHP export writes, the PHP import reads back: group path, word groups and all five
	 * texts, with stress braces, umlauts, ß, % and & (the word groups sit in a group named Zahlen,
	 * whose direct children the trial licence fills).
	 */
	@Test
	void phpImportReadsBackPhpExport() throws Exception {
		File file = dir.resolve("woerter.php").toFile();
		// Restored in the finally block, so later tests see the value it had before this one.
		long numbersGroup = Starter.lastSaveTime;
		String[] expected = TestApp.edt(() -> {
			// The dictionary is reset before and after, so groups of one test turn up in no other
			// test's export or lookup.
			WordStore.resetDictionary(2);
			Group zahlen = group(WordStore.getUserGroup(), "Zahlen");
			// Tiere and Farben are direct children of Zahlen, which the trial licence gate needs
			// to keep their entries through the import.
			Group tiere = group(zahlen, "Tiere");
			entry(tiere, "\u043a{\u043e}\u0448\u043a\u0430", "k{o}schka", "Katze", "Hausk\u00e4tzchen, 100% & mehr", "\u043c\u043e\u044f \u043a{\u043e}\u0448\u043a\u0430");
			entry(tiere, "\u043f{\u0451}\u0441", "p{jo}ss", "Hund", "", "");
			Group farben = group(zahlen, "Farben");
			entry(farben, "\u0431{\u0435}\u043b\u044b\u0439", "b{je}lyj", "wei\u00df", "\u00c4 \u00d6 \u00dc \u00e4 \u00f6 \u00fc", "");
			entry(farben, "\u043a\u0440{\u0430}\u0441\u043d\u044b\u0439", "kr{a}ssnyj", "rot", "p{ja}t' &Auml;", "x");
			assertTrue(ExportWriter.writeGroups(new Vector(List.of(zahlen.getId())), file));
			return new String[] { texts(TestApp.entriesOf(tiere)), texts(TestApp.entriesOf(farben)) };
		});
		String php = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// The export writes umlauts as HTML entities; the round trip below compares the texts once
		// they are read back.
		assertTrue(php.contains("Hausk&auml;tzchen, 100&amp; &sect; mehr"), php);

		Group imported = importPhp(php, file);
		try {
			String[] actual = TestApp.edt(() -> {
				// The import rebuilds the exported path below its IMPORT group, starting with the
				// user dictionary's top group.
				Group zahlen = WordStore.findChildGroup("Zahlen", WordStore.findChildGroup("Benutzerw\u00f6rterbuch", imported, false), false);
				return new String[] { texts(TestApp.entriesOf(WordStore.findChildGroup("Tiere", zahlen, false))),
						texts(TestApp.entriesOf(WordStore.findChildGroup("Farben", zahlen, false))) };
			});
			assertEquals(expected[0], actual[0]);
			assertEquals(expected[1], actual[1]);
		} finally {
			TestApp.edt(() -> {
				WordStore.deleteGroup(imported, true, false);
				WordStore.resetDictionary(2);
				Starter.lastSaveTime = numbersGroup;
			});
		}
	}

	/** A group whose name starts with digits ("7_Themen") is found again when a later block's path repeats it. */
	@Test
	void phpImportFindsNumberedGroupAgain() throws Exception {
		File file = dir.resolve("themen.php").toFile();
		TestApp.edt(() -> {
			WordStore.resetDictionary(2);
			Group themen = group(WordStore.getUserGroup(), "7_Themen");
			entry(group(group(themen, "Tiere"), "Katzen"), "\u043a\u043e\u0442", "kot", "Kater", "", "");
			entry(group(group(themen, "Farben"), "Grundfarben"), "\u0440\u043e\u0442", "rot", "rot", "", "");
			assertTrue(ExportWriter.writeGroups(new Vector(List.of(themen.getId())), file));
		});
		String php = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// A split with limit -1 keeps empty trailing pieces, so pieces minus one counts the
		// matches: two blocks, Katzen and Grundfarben, give 2.
		assertEquals(2, php.split("// 7_Themen", -1).length - 1, "the path is written once per block");

		Group imported = importPhp(php, file);
		try {
			TestApp.edt(() -> {
				// The import stores the group without its "7_" prefix, yet the second block's
				// "7_Themen" must still land in that same group.
				Group themen = WordStore.findChildGroup("Themen", WordStore.findChildGroup("Benutzerw\u00f6rterbuch", imported, false), false);
				assertNotNull(WordStore.findChildGroup("Katzen", WordStore.findChildGroup("Tiere", themen, false), false));
				assertNotNull(WordStore.findChildGroup("Grundfarben", WordStore.findChildGroup("Farben", themen, false), false));
				assertNull(WordStore.findChildGroup("Farben", null, false), "nothing lands below the root");
			});
		} finally {
			TestApp.edt(() -> {
				WordStore.deleteGroup(imported, true, false);
				WordStore.resetDictionary(2);
			});
		}
	}

	/** Runs what the PHP import's task runs (DictionaryImporter) on the text, read as the export wrote it. */
	private static Group importPhp(String php, File file) {
		return TestApp.edt(() -> {
			// As in the import task, the markup is converted first and the importer reads the
			// converted buffer.
			DictionaryImporter2.importWordEntries(DictionaryImporter2.convertMarkup(new StringBuffer(php)), file);
			return lastImportGroup();
		});
	}

	/**
	 * The (admin) dictionary import reads a group export into a new IMPORT group, its entries as
	 * internal entries.
	 */
	@Test
	void dictionaryImportReadsGroupExport() {
		File file = dir.resolve("gruppen.rus").toFile();
		long numbersGroup = Starter.lastSaveTime;
		String expected = TestApp.edt(() -> {
			WordStore.resetDictionary(2);
			Group zahlen = group(WordStore.getUserGroup(), "Zahlen");
			entry(zahlen, "\u043d{\u043e}\u043b\u044c", "n{o}l'", "null", "", "");
			entry(zahlen, "\u0441\u0442{\u043e}", "sst{o}", "hundert", "", "");
			assertTrue(ExportWriter.exportDataFile(new Vector(List.of(zahlen.getId())), file, true));
			return texts(TestApp.entriesOf(zahlen));
		});
		Group imported = TestApp.edt(() -> {
			assertTrue(DictionaryImporter2.importFile(file));
			return lastImportGroup();
		});
		try {
			TestApp.edt(() -> {
				Group zahlen = WordStore.findChildGroup("Zahlen", imported, false);
				assertNotNull(zahlen);
				List<?> entries = TestApp.entriesOf(zahlen);
				assertEquals(expected, texts(entries));
				// The import changes the entries' type, which the text comparison above would not
				// show.
				assertEquals(1, ((Entry) entries.get(0)).type);
			});
		} finally {
			TestApp.edt(() -> {
				WordStore.deleteGroup(imported, true, false);
				WordStore.resetDictionary(2);
				Starter.lastSaveTime = numbersGroup;
			});
		}
	}
}
