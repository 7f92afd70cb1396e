package rus.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.trainer.Starter;
import app.trainer.TestApp;

/**
 * The store's rules: the trial licence gate of addGroup and the search filter. Tests run the trial
 * version.
 */
class WordStoreTest {

	@BeforeAll
	static void startProgram() {
		TestApp.start();
	}

	private static Entry query(String russian, String german) {
		return WordStore.createEntry(russian, german, 4);
	}

	/**
	 * Trial: only a group named Zahlen and its direct children are licensed. Internal groups
	 * without a licence take no entries and show the notice instead of their description; user
	 * groups keep their entries.
	 */
	@Test
	void trialLicensesOnlyZahlen() {
		assertTrue(Starter.settings.isZeroOrOne(), "tests run the trial version");
		// The test changes this value, so it is saved here and restored in the finally block.
		long numbersGroup = Starter.lastSaveTime;
		Group top = TestApp.addGroup(null, "Lizenztest", 1);
		try {
			TestApp.edt(() -> {
				Group zahlen = TestApp.addGroup(top, "Zahlen", 1);
				Group child = TestApp.addGroup(zahlen, "Kind", 1);
				Group grandchild = TestApp.addGroup(child, "Enkel", 1);
				Group user = TestApp.addGroup(WordStore.getUserGroup(), "Eigene", 2);
				for (Group g : new Group[] { top, zahlen, child, grandchild, user })
					TestApp.addEntry(g, "\u0441\u043b\u043e\u0432\u043e", "Wort");

				assertFalse(top.licensed);
				assertTrue(zahlen.licensed);
				assertTrue(child.licensed);
				assertFalse(grandchild.licensed);
				// Unlicensed internal groups reject the entry, licensed ones and the user group
				// take it: 0, 1, 1, 0, 1.
				assertEquals(List.of(0, 1, 1, 0, 1), List.of(WordStore.countEntries(top, false), WordStore.countEntries(zahlen, false),
						WordStore.countEntries(child, false), WordStore.countEntries(grandchild, false), WordStore.countEntries(user, false)));
				// Adding to a licensed group leaves its id in lastSaveTime.
				assertEquals(zahlen.getId(), Starter.lastSaveTime, "the notice links to the licensed group");
				assertTrue(WordStore.getGroupDescription(top).contains("nur in der Vollversion verf\u00fcgbar"));
			});
		} finally {
			TestApp.edt(() -> {
				WordStore.deleteGroup(top, true, false);
				WordStore.resetDictionary(2);
				Starter.lastSaveTime = numbersGroup;
			});
		}
	}

	/**
	 * The search: every given key must be contained, е also finds ё and ss also finds ß; the
	 * dictionary switches, the forced includes and excludes and the word limit apply after it.
	 */
	@Test
	void searchRules() {
		try {
			TestApp.edt(() -> {
				WordStore.resetDictionary(2);
				Group g = TestApp.addGroup(WordStore.getUserGroup(), "Suche", 2);
				Entry tanne = TestApp.addEntry(g, "{\u0451}\u043b\u043a\u0430", "Tannenbaum");
				Entry strasse = TestApp.addEntry(g, "\u0443\u043b\u0438\u0446\u0430", "Stra\u00dfe");
				Entry haus = TestApp.addEntry(g, "\u0434{\u043e}\u043c", "Haus");
				Entry satz = TestApp.addEntry(g, "\u044f \u0432 \u0434\u043e\u043c\u0435", "ich bin im Haus");
				Entry other = TestApp.addEntry(TestApp.addGroup(WordStore.getUserGroup(), "Andere", 2), "\u043a\u043e\u0442", "Kater");

				SearchFilter filter = new SearchFilter();
				filter.setGroup(g.getId());
				filter.setRecurse(false);
				// Without a key, every entry of the group is found in the order it was added.
				assertEquals(List.of(tanne, strasse, haus, satz), WordStore.searchEntries(filter));

				filter.setEntry(query("\u0435\u043b\u043a", ""));
				assertEquals(List.of(tanne), WordStore.searchEntries(filter), "\u0435 finds \u0451");
				filter.setEntry(query("", "strasse"));
				assertEquals(List.of(strasse), WordStore.searchEntries(filter), "ss finds \u00df");
				filter.setEntry(query("\u0434\u043e\u043c", "haus"));
				// The phrase contains both keys as well, so it is found along with the single
				// word.
				assertEquals(List.of(haus, satz), WordStore.searchEntries(filter), "both keys contained");
				filter.setEntry(query("\u0434\u043e\u043c", "kater"));
				assertEquals(List.of(), WordStore.searchEntries(filter));

				filter.setEntry(WordStore.newEntry());
				filter.setDictionaries(true, false);
				// Every entry in g is a user word, so switching user words off leaves nothing.
				assertEquals(List.of(), WordStore.searchEntries(filter), "user words left out");
				filter.setDictionaries(true, true);

				filter.setEntriesInclude(new Vector(List.of(other)));
				filter.setEntriesExclude(new Vector(List.of(strasse)));
				// The exclude drops one entry, and the include adds one from a group outside the
				// filter.
				assertEquals(List.of(tanne, haus, satz, other), WordStore.searchEntries(filter));

				filter.setMaxWordsRussian(3);
				// The phrase has three Russian words, which already reaches the limit of 3.
				assertFalse(WordStore.searchEntries(filter).contains(satz), "three words reach the limit of 3");
			});
		} finally {
			TestApp.edt(() -> WordStore.resetDictionary(2));
		}
	}
}
