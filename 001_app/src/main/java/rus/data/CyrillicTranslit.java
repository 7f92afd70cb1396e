/*
 * Provides the Cyrillic alphabet data used for transliteration and letter drills: a collator that
 * puts Cyrillic ordering rules in front of the German rules, keyboard layouts, vowel and letter
 * sets, and prebuilt letter entries created through WordStore. All tables are static and built
 * during class initialization in declaration order, so the rules string exists before
 * createCollator runs and the entry vectors are filled before any getter is called. The getters
 * return the shared Vector instances themselves, so a change one caller makes is seen by every
 * other caller. The remaining helpers scan strings for Cyrillic or German-keyboard letters in
 * either case and report whether or where they occur.
 */
package rus.data;

import java.text.Collator;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.Locale;
import java.util.Vector;

public final class CyrillicTranslit {

    /***
     * The cyrillic collator, derived from the German collator
     */
    private static final String collatorRules =
            "< \u0430, \u0410"+ // a, A
            "< \u0431, \u0411"+ // b, B
            "< \u0432, \u0412"+ // w, W
            "< \u0433, \u0413"+ // g, G
            "< \u0434, \u0414"+ // d, D
            "< \u0435, \u0415"+ // je, Je
            "< \u0451, \u0401"+ // jo, Jo
            "< \u0436, \u0416"+ // sh, Sh
            "< \u0437, \u0417"+ // e-s, E-s
            "< \u0438, \u0418"+ // i, I
            "< \u0439, \u0419"+ // j, J
            "< \u043a, \u041a"+ // k, K
            "< \u043b, \u041b"+ // l, L
            "< \u043c, \u041c"+ // m, M
            "< \u043d, \u041d"+ // n, N
            "< \u043e, \u041e"+ // o, O
            "< \u043f, \u041f"+ // p, P
            "< \u0440, \u0420"+ // r, R
            "< \u0441, \u0421"+ // s, S
            "< \u0442, \u0422"+ // t, T
            "< \u0443, \u0423"+ // u, U
            "< \u0444, \u0424"+ // f, F
            "< \u0445, \u0425"+ // ch, Ch
            "< \u0446, \u0426"+ // z, Z
            "< \u0447, \u0427"+ // tsch, Tsch
            "< \u0448, \u0428"+ // sch, Sch
            "< \u0449, \u0429"+ // schtsch, Schtsch
            "< \u044a, \u042a"+ // Haerte: \", -
            "< \u044b, \u042b"+ // y, Y
            "< \u044c, \u042c"+ // Weichheit: ', -
            "< \u044d, \u042d"+ // e-r-a, E-r-a
            "< \u044e, \u042e"+ // ju, Ju
            "< \u044f, \u042f "+ // ja, Ja
            ((RuleBasedCollator)Collator.getInstance(Locale.GERMAN)).getRules();
    
    /**
     * Built by createCollator from collatorRules; static fields initialize top to bottom, so the
     * rules string must stay declared above this line. Each "< x, X" rule makes the lowercase
     * letter a new primary step and its capital only a tertiary variant, so Cyrillic words compare
     * by letter first and by case last.
     */
    public static final RuleBasedCollator collator = createCollator();
    
	/**
	 * Latin capitals A to Z as entries whose key and result are the same letter; built once and
	 * handed out by getLatinAlphabetEntries.
	 */
	private static final Vector latinAlphabetEntries = buildLatinAlphabetEntries();
	/**
	 * The four Cyrillic vectors differ only in case and in whether the hard sign and soft sign
	 * entries are present: 33 entries with them, 31 without.
	 */
	private static final Vector upperEntriesWithSigns = buildUpperEntries(true);
	private static final Vector upperEntries = buildUpperEntries(false);
	private static final Vector lowerEntriesWithSigns = buildLowerEntries(true);
	private static final Vector lowerEntries = buildLowerEntries(false);
	
	/**
	 * Rows of a Russian keyboard layout, top row first, with row lengths 13, 12, 11 and 10.
	 * upperKeyboardRows has the same shape, so matching row and column indices pair each lowercase
	 * letter with its capital.
	 */
	public static final char[][] lowerKeyboardRows = {
			{'\u0451','1','2','3','4','5','6','7','8','9','0','-','='}, 
			{'\u0439','\u0446','\u0443','\u043a','\u0435','\u043d','\u0433','\u0448','\u0449','\u0437','\u0445','\u044a'}, 
			{'\u0444','\u044b','\u0432','\u0430','\u043f','\u0440','\u043e','\u043b','\u0434','\u0436','\u044d'}, 
			{'\u044f','\u0447','\u0441','\u043c','\u0438','\u0442','\u044c','\u0431','\u044e','.'}
	};

	public static final char[][] upperKeyboardRows = {
			{'\u0401','!','"','\u2116',';','%',':','?','*','(',')','_','+'},
			{'\u0419','\u0426','\u0423','\u041a','\u0415','\u041d','\u0413','\u0428','\u0429','\u0417','\u0425','\u042a'}, 
			{'\u0424','\u042b','\u0412','\u0410','\u041f','\u0420','\u041E','\u041b','\u0414','\u0416','\u042d'}, 
			{'\u042f','\u0427','\u0421','\u041C','\u0418','\u0422','\u042C','\u0411','\u042E',','}
	};

	/**
	 * The ten vowel letters as capitals; lowerVowels lists their lowercase forms in the same
	 * order, and isVowel checks both arrays.
	 */
	public static final char[] upperVowels = {
            '\u0410',
            '\u042f',
            '\u041e',
            '\u0401',
            '\u0423',
            '\u042e',
            '\u042d',
            '\u0415',
            '\u042B',
            '\u0418'
    };

    private static char[] lowerVowels = {
            '\u0430',
            '\u044f',
            '\u043e',
            '\u0451',
            '\u0443',
            '\u044e',
            '\u044d',
            '\u0435',
            '\u044b',
            '\u0438'
    };

	/**
	 * All 33 Cyrillic capitals in keyboard order rather than alphabetical order; hasCyrillicLetter
	 * and indicesOfCyrillicLetters also match the lowercase form of each through
	 * Character.toLowerCase.
	 */
	public static final char[] upperCyrillicLetters = {'\u0401','\u0419','\u0426','\u0423','\u041a','\u0415','\u041d','\u0413','\u0428','\u0429','\u0417','\u0425','\u042A',
		'\u0424','\u042B','\u0412','\u0410','\u041F','\u0420','\u041E','\u041B','\u0414','\u0416','\u042D',
		'\u042F','\u0427','\u0421','\u041C','\u0418','\u0422','\u042C','\u0411','\u042E'};
	
	/**
	 * The 29 letter keys of a German keyboard in row order, including Ü, Ö and Ä. The string
	 * scanners also match their lowercase forms, but characters such as ß or digits never count.
	 */
	public static final char[] qwertzLetters = {'Q','W','E','R','T','Z','U','I','O','P','\u00DC',
		'A','S','D','F','G','H','J','K','L','\u00D6','\u00C4',
		'Y','X','C','V','B','N','M'};
	
	/** look-alike cyrillic letters **/
	private static final char[] lookalikeCyrillicLetters = {'y','Y','k','K','e','E','H','B','a','A',
		'p','P','o','O','c','C','M','T'};
	
	/**
	 * Filled lazily by getNumberEntries and never reset afterwards.
	 */
	private static Entry[] numberEntries = null;
	
	/**
	 * Compiles collatorRules. If parsing or construction throws, the exception is dropped and null
	 * is returned, so collator is null in that case.
	 */
	private static final RuleBasedCollator createCollator()
	{
		RuleBasedCollator result = null;
		try {
			result = new RuleBasedCollator(collatorRules);
		} catch (ParseException e) {
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Looks up the store entries whose field 2 equals a German number word from "null" to "neun".
	 * Each match goes to the slot of its digit; for example, an entry with field 2 "drei" lands in
	 * slot 3. The scan runs only on the first call, and later calls return the same cached array
	 * even if the store has changed since. Digits with no matching entry stay null, and when
	 * several entries share a word the last one scanned wins.
	 */
	public static Entry[] getNumberEntries()
	{
		if (numberEntries == null) {
			numberEntries	= new Entry[10];
			Vector allEntries = WordStore.getAllEntries();
			for (int i=0; i < allEntries.size(); ++i) {
				if (WordStore.getEntryField((Entry)allEntries.get(i), 2).equals("null")) {
					numberEntries[0] = (Entry)allEntries.get(i);
				} else if (WordStore.getEntryField((Entry)allEntries.get(i), 2).equals("eins")) {
					numberEntries[1] = (Entry)allEntries.get(i);
				} else if (WordStore.getEntryField((Entry)allEntries.get(i), 2).equals("zwei")) {
					numberEntries[2] = (Entry)allEntries.get(i);
				} else if (WordStore.getEntryField((Entry)allEntries.get(i), 2).equals("drei")) {
					numberEntries[3] = (Entry)allEntries.get(i);
				} else if (WordStore.getEntryField((Entry)allEntries.get(i), 2).equals("vier")) {
					numberEntries[4] = (Entry)allEntries.get(i);
				} else if (WordStore.getEntryField((Entry)allEntries.get(i), 2).equals("f\u00FCnf")) {
					numberEntries[5] = (Entry)allEntries.get(i);
				} else if (WordStore.getEntryField((Entry)allEntries.get(i), 2).equals("sechs")) {
					numberEntries[6] = (Entry)allEntries.get(i);
				} else if (WordStore.getEntryField((Entry)allEntries.get(i), 2).equals("sieben")) {
					numberEntries[7] = (Entry)allEntries.get(i);
				} else if (WordStore.getEntryField((Entry)allEntries.get(i), 2).equals("acht")) {
					numberEntries[8] = (Entry)allEntries.get(i);
				} else if (WordStore.getEntryField((Entry)allEntries.get(i), 2).equals("neun")) {
					numberEntries[9] = (Entry)allEntries.get(i);
				}
			}
		}
		return numberEntries;
	}
	
    public static Vector getLatinAlphabetEntries()
    {
        return latinAlphabetEntries;
    }

	/**
	 * With the flag set, returns the 33-entry vector that includes the hard and soft signs;
	 * otherwise returns the 31-entry vector without them. Both are the shared instances built at
	 * class load.
	 */
	public static Vector getUpperEntries(boolean useDualSigns)
	{
		if (useDualSigns) {
			return upperEntriesWithSigns;
		} else {
			return upperEntries;
		}
	}
	
	// lower case entries always include the hard and soft signs
	public static Vector getLowerEntries(boolean useDualSigns)
	{
		return lowerEntriesWithSigns;
	}
	
	/**
	 * The initial capacity of 33 matches the Cyrillic vectors, though only 26 entries are added.
	 */
	private static final Vector buildLatinAlphabetEntries()
	{
        Vector result = new Vector(33);

        result.add(WordStore.createEntry("A", "A", 4));
        result.add(WordStore.createEntry("B", "B", 4));
        result.add(WordStore.createEntry("C", "C", 4));
        result.add(WordStore.createEntry("D", "D", 4));
        result.add(WordStore.createEntry("E", "E", 4));
        result.add(WordStore.createEntry("F", "F", 4));
        result.add(WordStore.createEntry("G", "G", 4));
        result.add(WordStore.createEntry("H", "H", 4));
        result.add(WordStore.createEntry("I", "I", 4));
        result.add(WordStore.createEntry("J", "J", 4));
        result.add(WordStore.createEntry("K", "K", 4));
        result.add(WordStore.createEntry("L", "L", 4));
        result.add(WordStore.createEntry("M", "M", 4));
        result.add(WordStore.createEntry("N", "N", 4));
        result.add(WordStore.createEntry("O", "O", 4));
        result.add(WordStore.createEntry("P", "P", 4));
        result.add(WordStore.createEntry("Q", "Q", 4));
        result.add(WordStore.createEntry("R", "R", 4));
        result.add(WordStore.createEntry("S", "S", 4));
        result.add(WordStore.createEntry("T", "T", 4));
        result.add(WordStore.createEntry("U", "U", 4));
        result.add(WordStore.createEntry("V", "V", 4));
        result.add(WordStore.createEntry("W", "W", 4));
        result.add(WordStore.createEntry("X", "X", 4));
        result.add(WordStore.createEntry("Y", "Y", 4));
        result.add(WordStore.createEntry("Z", "Z", 4));

        return result;
    }

	/**
	 * Adds one entry per capital letter in alphabetical order, the same order as collatorRules.
	 * Each call passes the Cyrillic letter, its letter name, the transliteration as isoResult, a
	 * German example word, and either a note or true for none. For example, the second call
	 * creates an entry keyed "Б" with result "B", with field 3 "Be", field 4 "Buch" and its note
	 * in field 5. The two sign entries are added only when useDualSigns is set: one between Щ and
	 * Ы, the other between Ы and Э.
	 */
	private static final Vector buildUpperEntries(boolean useDualSigns)
	{
		Vector result = new Vector(33);
		
		// A
		result.add(createEntry('\u0410', "A", "A", "Amt", true));
		// B
		result.add(createEntry('\u0411', "Be", "B", "Buch", "am Ende eines Wortes wird es als [p] gelesen"));
		// V
		result.add(createEntry('\u0412', "We", "W", "Wand", "am Ende eines Wortes wird es als [f] gelesen"));
		// G
		result.add(createEntry('\u0413', "Ge", "G", "Garten", "am Ende eines Wortes wird es als [k] gelesen"));
		// D
		result.add(createEntry('\u0414', "De", "D", "Dorf", "am Ende eines Wortes wird es als [t] gelesen"));
		// je
		result.add(createEntry('\u0415', "Je", "Je", "Jemen", "in unbetonter Stellung wird es als [i] gelesen"));
		// jo
		result.add(createEntry('\u0401', "Jo", "Jo", "Jojo", "immer betont"));		
		// Sh
		result.add(createEntry('\u0416', "Sh", "Sh", "Journal", "am Ende eines Wortes wird es als [sch] gelesen"));		
		// E-S
		result.add(createEntry('\u0417', "Es", "S", "See", "am Ende eines Wortes wird es als [ss] gelesen"));
		// I
		result.add(createEntry('\u0418', "I", "I", "Igel", true));
		// J
		result.add(createEntry('\u0419', "J", "J", "Mai", true));
		// K
		result.add(createEntry('\u041A', "Ka", "K", "Kaffee", true));
		// L
		result.add(createEntry('\u041B', "El", "L", "Lampe", true));
		// M
		result.add(createEntry('\u041C', "Em", "M", "Mutter", true));
		// N
		result.add(createEntry('\u041D', "En", "N", "Nuss", true));
		// O
		result.add(createEntry('\u041E', "O", "O", "Dorf", "in unbetonter Stellung wird es als [a] gelesen"));
		// P
		result.add(createEntry('\u041F', "Pe", "P", "Paket", true));
		// R
		result.add(createEntry('\u0420', "Er", "R", "Russisch", "als Zungenspitzen [r] gerollt"));
		// S
		result.add(createEntry('\u0421', "Ess", "SS", "Presse", true));
		// T
		result.add(createEntry('\u0422', "Te", "T", "Tag", true));
		// U
		result.add(createEntry('\u0423', "U", "U", "Mut", true));
		// F
		result.add(createEntry('\u0424', "Ef", "F", "Fall", true));
		// Ch
		result.add(createEntry('\u0425', "Cha", "Ch", "Fach", true));
		// Z
		result.add(createEntry('\u0426', "Z", "Z", "Zug", true));
		// Tsch
		result.add(createEntry('\u0427', "Tsch", "Tsch", "Deutsch", "immer weich"));
		// Sch
		result.add(createEntry('\u0428', "Sch", "Sch", "Schule", "immer hart"));
		// Schtsch
		result.add(createEntry('\u0429', "Schtsch", "Schtsch", "Borschtsch", "immer weich"));
		// Haerteze
		if (useDualSigns) {
			// Hard sign: a double quote serves as its name and "-" as both transliteration and
			// example.
			result.add(createEntry('\u042A', "\"", "-", "-", "H\u00E4rtezeichen, wird nicht ausgesprochen; steht immer zwischen einem Konsonanten und einem Vokal; der vorherige Konsonant wird immer hart ausgesprochen"));
		}
		// Y
		result.add(createEntry('\u042B', "Y", "Y", "", "wird wie i mit zur\u00FCckgezogener Zunge ausgesprochen"));
		// Weichhei
		if (useDualSigns) {
			result.add(createEntry('\u042C', "'", "-", "-", "Weichheitszeichen, wird nicht ausgesprochen; der vorherige Konsonant wird immer weich ausgesprochen"));
		}
		// e-r-a
		result.add(createEntry('\u042D', "\u00C4", "\u00C4", "\u00C4rger", "in unbetonter Position kann er als [y]-\u00E4hnlicher Vokal ausgesprochen werden"));
		// ju
		result.add(createEntry('\u042E', "Ju", "Ju", "Junge", true));
		// ja
		result.add(createEntry('\u042F', "Ja", "Ja", "Ja", "in unbetonter Position kann er als [i]-\u00E4hnlicher Vokal ausgesprochen werden"));
		return result;
	}
	
	/**
	 * Mirrors buildUpperEntries with lowercase letters, names and transliterations. The example
	 * words and notes match, except that the sign entries use an empty example and the entry for ы
	 * uses "Fisch".
	 */
	private static final Vector buildLowerEntries(boolean useDualSigns)
	{
		Vector result = new Vector(33);

		// a
		result.add(createEntry('\u0430', "a", "a", "Amt", true));
		// b
		result.add(createEntry('\u0431', "be", "b", "Buch", "am Ende eines Wortes wird es als [p] gelesen"));
		// v
		result.add(createEntry('\u0432', "we", "w", "Wand", "am Ende eines Wortes wird es als [f] gelesen"));
		// g
		result.add(createEntry('\u0433', "ge", "g", "Garten", "am Ende eines Wortes wird es als [k] gelesen"));
		// d
		result.add(createEntry('\u0434', "de", "d", "Dorf", "am Ende eines Wortes wird es als [t] gelesen"));
		// je
		result.add(createEntry('\u0435', "je", "je", "Jemen", "in unbetonter Stellung wird es als [i] gelesen"));
		// jo
		result.add(createEntry('\u0451', "jo", "jo", "Jojo", "immer betont"));			
		// sh
		result.add(createEntry('\u0436', "sh", "sh", "Journal", "am Ende eines Wortes wird es als [sch] gelesen"));			
		// e-s
		result.add(createEntry('\u0437', "es", "s", "See", "am Ende eines Wortes wird es als [ss] gelesen"));
		// i
		result.add(createEntry('\u0438', "i", "i", "Igel", true));
		// j
		result.add(createEntry('\u0439', "j", "j", "Mai", true));
		// k
		result.add(createEntry('\u043A', "ka", "k", "Kaffee", true));
		// l
		result.add(createEntry('\u043B', "el", "l", "Lampe", true));
		// m
		result.add(createEntry('\u043C', "em", "m", "Mutter", true));
		// n
		result.add(createEntry('\u043D', "en", "n", "Nuss", true));
		// o
		result.add(createEntry('\u043E', "o", "o", "Dorf", "in unbetonter Stellung wird es als [a] gelesen"));
		// p
		result.add(createEntry('\u043F', "pe", "p", "Paket", true));
		// r
		result.add(createEntry('\u0440', "er", "r", "Russisch", "als Zungenspitzen [r] gerollt"));
		// s
		result.add(createEntry('\u0441', "ess", "ss", "Presse", true));
		// t
		result.add(createEntry('\u0442', "te", "t", "Tag", true));
		// u
		result.add(createEntry('\u0443', "u", "u", "Mut", true));
		// f
		result.add(createEntry('\u0444', "ef", "f", "Fall", true));
		// ch
		result.add(createEntry('\u0445', "cha", "ch", "Fach", true));
		// z
		result.add(createEntry('\u0446', "z", "z", "Zug", true));
		// tsch
		result.add(createEntry('\u0447', "tsch", "tsch", "Deutsch", "immer weich"));
		// sch
		result.add(createEntry('\u0448', "sch", "sch", "Schule", "immer hart"));
		// schtsch
		result.add(createEntry('\u0449', "schtsch", "schtsch", "Borschtsch", "immer weich"));
		// Haerteze
		if (useDualSigns) {
			result.add(createEntry('\u044A', "\"", "-", "", "H\u00E4rtezeichen, wird nicht ausgesprochen; steht immer zwischen einem Konsonanten und einem Vokal; der vorherige Konsonant wird immer hart ausgesprochen"));
		}
		// y
		result.add(createEntry('\u044B', "y", "y", "Fisch", "wird wie i mit zur\u00FCckgezogener Zunge ausgesprochen"));
		// Weichhei
		if (useDualSigns) {
			result.add(createEntry('\u044C', "'", "-", "", "Weichheitszeichen, wird nicht ausgesprochen; der vorherige Konsonant wird immer weich ausgesprochen"));
		}
		// e-r-a
		result.add(createEntry('\u044D', "\u00E4", "\u00E4", "\u00C4rger", "in unbetonter Position kann er als [y]-\u00E4hnlicher Vokal ausgesprochen werden"));
		// ju
		result.add(createEntry('\u044E', "ju", "ju", "Junge", true));
		// ja
		result.add(createEntry('\u044F', "ja", "ja", "Ja", "in unbetonter Position kann er als [i]-\u00E4hnlicher Vokal ausgesprochen werden"));
		
		return result;
	}
	
	// creates an entry without an explanation; the flag is not evaluated
	private static final Entry createEntry(char letter, String content, String isoResult, String example, boolean noExplanation)
	{
		return createEntry(letter, content, isoResult, example, null);
	}
	
	/**
	 * Creates the store entry from the letter as a one-character string plus the transliteration,
	 * then fills fields 3 and 4. Field 5 is written only for a non-null explanation, so entries
	 * built through the boolean overload never get it.
	 */
	private static final Entry createEntry(char letter, String content, String isoResult, String example, String explanation)
	{
		Entry result = WordStore.createEntry("" + letter, isoResult, 4);
		WordStore.setEntryField(result, 3, content);
		WordStore.setEntryField(result, 4, example);
		if (explanation != null) {
			WordStore.setEntryField(result, 5, explanation);
		}
		return result;
	}
	
	/**
	 * Linear scan that stops at the first match; an empty array yields false.
	 */
	public static final boolean containsChar(char[] chars, char currentChar)
	{
		for (char c : chars) {
			if (c == currentChar)
				return true;
		}
		return false;
	}

    /**
     * Checks twenty letters, ten in each case; Latin vowels and the two signs are not counted.
     */
    public static final boolean isVowel(char c)
    {
        return  containsChar(upperVowels, c) || containsChar(lowerVowels, c);
    }
	
	/**
	 * Throws NullPointerException for a null string. Tests each keyboard letter and its lowercase
	 * form against the whole string, so "ja" is true because of J, while "123 ß" and an empty
	 * string are false.
	 */
	public static final boolean hasQwertzLetter(String str)
	{
		char[] chars = str.toCharArray();
		for (char letter : qwertzLetters) {
			if (containsChar(chars, letter) || containsChar(chars, Character.toLowerCase(letter)))
				return true;
		}
		return false;
	}
	
	/**
	 * Same scan over the Cyrillic capitals and their lowercase forms, so "Привет" gives true and
	 * "Hallo" gives false.
	 */
	public static final boolean hasCyrillicLetter(String str)
	{
		char[] chars = str.toCharArray();
		for (char letter : upperCyrillicLetters) {
			if (containsChar(chars, letter) || containsChar(chars, Character.toLowerCase(letter)))
				return true;
		}
		return false;
	}
	
	/**
	 * Returns, in ascending order, the positions of characters that are German keyboard letters in
	 * either case; for example, "x1Ö" gives [0, 2]. The break ends the inner loop once a character
	 * has matched, so each position appears at most once. Positions are gathered in a Vector and
	 * then copied into an int array of exactly that size.
	 */
	public static final int[] indicesOfQwertzLetters(String str)
	{
		Vector indices = new Vector();
		char[] chars = str.toCharArray();
		for (int i=0; i < chars.length; ++i) {
			for (char letter : qwertzLetters) {
				if (chars[i] == letter || chars[i] == Character.toLowerCase(letter)) {
					indices.add(Integer.valueOf(i));
					break;
				}
			}
		}
		int[] result = new int[indices.size()];
		for (int i=0; i < result.length; ++i) {
			result[i] = ((Integer)indices.get(i)).intValue();
		}
		return result;
	}

	/**
	 * Same scan for Cyrillic letters in either case; for example, "Да1" gives [0, 1], and an empty
	 * string gives an empty array.
	 */
	public static final int[] indicesOfCyrillicLetters(String str)
	{
		Vector indices = new Vector();
		char[] chars = str.toCharArray();
		for (int i=0; i < chars.length; ++i) {
			for (char letter : upperCyrillicLetters) {
				if (chars[i] == letter || chars[i] == Character.toLowerCase(letter)) {
					indices.add(Integer.valueOf(i));
					break;
				}
			}
		}
		int[] result = new int[indices.size()];
		for (int i=0; i < result.length; ++i) {
			result[i] = ((Integer)indices.get(i)).intValue();
		}
		return result;
	}
}
