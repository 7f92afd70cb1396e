package rus.data;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.trainer.TestApp;

/** The Cyrillic rules: collation, letter tables and checks, the number words of the dictionary. */
class CyrillicTranslitTest {

	@BeforeAll
	static void startProgram() {
		// Started once so the dictionary that getNumberEntries reads is loaded.
		TestApp.start();
	}

	private static Entry entry(String russianKey) {
		Entry e = new Entry();
		e.setRussianKey(russianKey);
		return e;
	}

	/** Russian words sort in the Russian alphabet, ё as a letter of its own between е and ж. */
	@Test
	void ordersByRussianAlphabet() {
		List<Entry> entries = Arrays.asList(entry("\u0436\u0443\u043a"), entry("\u0451\u0436"), entry("\u044f"),
				entry("\u0435\u043b\u044c"), entry("\u0430\u0431\u0432"), entry("\u0435\u0434\u0430"));
		entries.sort(new EntryIComparator());
		assertEquals(List.of("\u0430\u0431\u0432", "\u0435\u0434\u0430", "\u0435\u043b\u044c", "\u0451\u0436", "\u0436\u0443\u043a", "\u044f"),
				entries.stream().map(Entry::getRussianKey).collect(Collectors.toList()));
	}

	/** Latin look-alikes are no Cyrillic letters; positions are found per character. */
	@Test
	void letterChecks() {
		assertFalse(CyrillicTranslit.hasCyrillicLetter("TOM"));
		assertTrue(CyrillicTranslit.hasCyrillicLetter("T\u041eM"));
		assertFalse(CyrillicTranslit.hasQwertzLetter("\u0434\u043e\u043c 12"));
		assertTrue(CyrillicTranslit.hasQwertzLetter("\u0434\u043em"));
		// Index 0 is a Latin letter and 3 a digit, so neither is listed.
		assertArrayEquals(new int[] { 1, 2, 4 }, CyrillicTranslit.indicesOfCyrillicLetters("a\u0431\u04121\u0433"));
		// ü counts as a QWERTZ letter; '-' does not.
		assertArrayEquals(new int[] { 0, 3 }, CyrillicTranslit.indicesOfQwertzLetters("\u00fc\u0431-z"));
		assertTrue(CyrillicTranslit.isVowel('\u0451'));
		assertFalse(CyrillicTranslit.isVowel('\u044c'));
	}

	/** The upper-case alphabet has 33 letters, 31 without the hard and soft sign. */
	@Test
	void alphabetWithAndWithoutSigns() {
		assertEquals(33, CyrillicTranslit.getUpperEntries(true).size());
		List<String> without = ((List<?>) CyrillicTranslit.getUpperEntries(false)).stream()
				.map(e -> ((Entry) e).getRussian()).collect(Collectors.toList());
		assertEquals(31, without.size());
		assertFalse(without.contains("\u042a"));
		assertFalse(without.contains("\u042c"));
		// Index 1 is the second letter of the alphabet.
		assertEquals("Be", ((Entry) CyrillicTranslit.getUpperEntries(true).get(1)).getTransliteration());
	}

	/** Sudoku's number symbols are the dictionary's words for one to nine. */
	@Test
	void numberEntriesFromDictionary() {
		Entry[] numbers = TestApp.edt(CyrillicTranslit::getNumberEntries);
		String[] german = { "eins", "zwei", "drei", "vier", "f\u00fcnf", "sechs", "sieben", "acht", "neun" };
		// Index 0 is not checked; 1 to 9 hold the numbers.
		for (int i = 1; i <= 9; i++)
			assertEquals(german[i - 1], numbers[i].getGerman());
		// The stress is kept in braces.
		assertEquals("\u043e\u0434{\u0438}\u043d", numbers[1].getRussian());
	}
}
