package rus.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class GermanKeyComparatorTest {

	private static Entry entry(String germanKey) {
		Entry e = new Entry();
		e.setGermanKey(germanKey);
		return e;
	}

	/** Umlauts and ß sort beside their base letters, not after z as their char codes would. */
	@Test
	void ordersByGermanRules() {
		List<Entry> entries = Arrays.asList(entry("zug"), entry("äpfel"), entry("straße"), entry("apfel"),
				entry("birne"), entry("strasse"), entry("öl"));
		entries.sort(new GermanKeyComparator());
		// "strasse" sorts before "straße": with ß counted like ss, the plain spelling comes first.
		assertEquals(Arrays.asList("apfel", "äpfel", "birne", "öl", "strasse", "straße", "zug"),
				entries.stream().map(Entry::getGermanKey).collect(Collectors.toList()));
	}
}
