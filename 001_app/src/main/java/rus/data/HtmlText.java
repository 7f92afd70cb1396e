/*
 * Turns plain text into HTML text, using a table of named character references. A static map from
 * UTF-16 code values to entity names is filled once when the class is loaded, and escapeHtml then
 * only reads it. escapeHtml walks the input one char at a time and keeps two flags, one for
 * whether the previous char was a space and one for whether it was a carriage return, which decide
 * how spaces and line breaks are written. Characters that have a name become "&name;", unnamed
 * ones below 160 are copied, and the rest become numeric references, with a surrogate pair
 * combined into one code point.
 */
package rus.data;

import java.util.HashMap;

/**
* A utility class supplies some html functionality
*/
public final class HtmlText {
	
	/**
	* The HTML character entities.
	*/
	private static final HashMap entityNames;
	static {
		// Filled once when the class is loaded and only read afterwards. Insertion order has no
		// effect, and a later put for the same number replaces the earlier name. Keys are UTF-16
		// code values as ints; for example, 233 maps to "eacute", so escapeHtml writes "&eacute;".
		HashMap map = new HashMap();		
		// The final field is bound to the map before any entry is added. Java finishes class
		// initialization before another thread can use the class, so escapeHtml can read the map
		// without taking this lock.
		entityNames = map;
		synchronized (entityNames) {
			// The four markup characters need entries here, because otherwise they fall below 160
			// and would be copied raw. For example, "<" is 60 and comes out as "&lt;". The
			// apostrophe (39) has no entry, so it is copied unchanged.
			entityNames.put(new Integer(34), "quot");
			entityNames.put(new Integer(38), "amp");
			entityNames.put(new Integer(60), "lt");
			entityNames.put(new Integer(62), "gt");
			// Because 160 is in the map, a non-breaking space in the input comes out as "&nbsp;"
			// rather than being copied.
			entityNames.put(new Integer(160), "nbsp");
			// From here through 255 the keys run one after another with no gaps, so each name's
			// place in the list matches its code value. For example, 169 is "copy", so the input
			// char 169 comes out as "&copy;".
			entityNames.put(new Integer(161), "iexcl");
			entityNames.put(new Integer(162), "cent");
			entityNames.put(new Integer(163), "pound");
			entityNames.put(new Integer(164), "curren");
			entityNames.put(new Integer(165), "yen");
			entityNames.put(new Integer(166), "brvbar");
			entityNames.put(new Integer(167), "sect");
			entityNames.put(new Integer(168), "uml");
			entityNames.put(new Integer(169), "copy");
			entityNames.put(new Integer(170), "ordf");
			entityNames.put(new Integer(171), "laquo");
			entityNames.put(new Integer(172), "not");
			entityNames.put(new Integer(173), "shy");
			entityNames.put(new Integer(174), "reg");
			entityNames.put(new Integer(175), "macr");
			entityNames.put(new Integer(176), "deg");
			entityNames.put(new Integer(177), "plusmn");
			entityNames.put(new Integer(178), "sup2");
			entityNames.put(new Integer(179), "sup3");
			entityNames.put(new Integer(180), "acute");
			entityNames.put(new Integer(181), "micro");
			entityNames.put(new Integer(182), "para");
			entityNames.put(new Integer(183), "middot");
			entityNames.put(new Integer(184), "cedil");
			entityNames.put(new Integer(185), "sup1");
			entityNames.put(new Integer(186), "ordm");
			entityNames.put(new Integer(187), "raquo");
			entityNames.put(new Integer(188), "frac14");
			entityNames.put(new Integer(189), "frac12");
			entityNames.put(new Integer(190), "frac34");
			entityNames.put(new Integer(191), "iquest");
			entityNames.put(new Integer(192), "Agrave");
			entityNames.put(new Integer(193), "Aacute");
			entityNames.put(new Integer(194), "Acirc");
			entityNames.put(new Integer(195), "Atilde");
			entityNames.put(new Integer(196), "Auml");
			entityNames.put(new Integer(197), "Aring");
			entityNames.put(new Integer(198), "AElig");
			entityNames.put(new Integer(199), "Ccedil");
			entityNames.put(new Integer(200), "Egrave");
			entityNames.put(new Integer(201), "Eacute");
			entityNames.put(new Integer(202), "Ecirc");
			entityNames.put(new Integer(203), "Euml");
			entityNames.put(new Integer(204), "Igrave");
			entityNames.put(new Integer(205), "Iacute");
			entityNames.put(new Integer(206), "Icirc");
			entityNames.put(new Integer(207), "Iuml");
			entityNames.put(new Integer(208), "ETH");
			entityNames.put(new Integer(209), "Ntilde");
			entityNames.put(new Integer(210), "Ograve");
			entityNames.put(new Integer(211), "Oacute");
			entityNames.put(new Integer(212), "Ocirc");
			entityNames.put(new Integer(213), "Otilde");
			entityNames.put(new Integer(214), "Ouml");
			entityNames.put(new Integer(215), "times");
			entityNames.put(new Integer(216), "Oslash");
			entityNames.put(new Integer(217), "Ugrave");
			entityNames.put(new Integer(218), "Uacute");
			entityNames.put(new Integer(219), "Ucirc");
			entityNames.put(new Integer(220), "Uuml");
			entityNames.put(new Integer(221), "Yacute");
			entityNames.put(new Integer(222), "THORN");
			entityNames.put(new Integer(223), "szlig");
			entityNames.put(new Integer(224), "agrave");
			entityNames.put(new Integer(225), "aacute");
			entityNames.put(new Integer(226), "acirc");
			entityNames.put(new Integer(227), "atilde");
			entityNames.put(new Integer(228), "auml");
			entityNames.put(new Integer(229), "aring");
			entityNames.put(new Integer(230), "aelig");
			entityNames.put(new Integer(231), "ccedil");
			entityNames.put(new Integer(232), "egrave");
			entityNames.put(new Integer(233), "eacute");
			entityNames.put(new Integer(234), "ecirc");
			entityNames.put(new Integer(235), "euml");
			entityNames.put(new Integer(236), "igrave");
			entityNames.put(new Integer(237), "iacute");
			entityNames.put(new Integer(238), "icirc");
			entityNames.put(new Integer(239), "iuml");
			entityNames.put(new Integer(240), "eth");
			entityNames.put(new Integer(241), "ntilde");
			entityNames.put(new Integer(242), "ograve");
			entityNames.put(new Integer(243), "oacute");
			entityNames.put(new Integer(244), "ocirc");
			entityNames.put(new Integer(245), "otilde");
			entityNames.put(new Integer(246), "ouml");
			entityNames.put(new Integer(247), "divide");
			entityNames.put(new Integer(248), "oslash");
			entityNames.put(new Integer(249), "ugrave");
			entityNames.put(new Integer(250), "uacute");
			entityNames.put(new Integer(251), "ucirc");
			entityNames.put(new Integer(252), "uuml");
			entityNames.put(new Integer(253), "yacute");
			entityNames.put(new Integer(254), "thorn");
			entityNames.put(new Integer(255), "yuml");
			
			// In the Greek block each small letter's key is its capital's key plus 32. For
			// example, Alpha is 913 and alpha is 945, and Beta is 914 and beta is 946.
			entityNames.put(new Integer(913), "Alpha");
			entityNames.put(new Integer(945), "alpha");
			entityNames.put(new Integer(914), "Beta");
			entityNames.put(new Integer(946), "beta");
			
			// Putting 913 again with the same name replaces "Alpha" with "Alpha", so the map's
			// contents and size stay as they were after the first put.
			entityNames.put(new Integer(913), "Alpha");
			entityNames.put(new Integer(913), "Alpha");
			
			entityNames.put(new Integer(915), "Gamma");
			entityNames.put(new Integer(947), "gamma");
			entityNames.put(new Integer(916), "Delta");
			entityNames.put(new Integer(948), "delta");
			entityNames.put(new Integer(917), "Epsilon");
			entityNames.put(new Integer(949), "epsilon");
			entityNames.put(new Integer(918), "Zeta");
			entityNames.put(new Integer(950), "zeta");
			entityNames.put(new Integer(919), "Eta");
			entityNames.put(new Integer(951), "eta");
			entityNames.put(new Integer(920), "Theta");
			entityNames.put(new Integer(952), "theta");
			entityNames.put(new Integer(921), "Iota");
			entityNames.put(new Integer(953), "iota");
			entityNames.put(new Integer(922), "Kappa");
			entityNames.put(new Integer(954), "kappa");
			entityNames.put(new Integer(923), "Lambda");
			entityNames.put(new Integer(955), "lambda");
			entityNames.put(new Integer(924), "Mu");
			entityNames.put(new Integer(956), "mu");
			entityNames.put(new Integer(925), "Nu");
			entityNames.put(new Integer(957), "nu");
			entityNames.put(new Integer(926), "Xi");
			entityNames.put(new Integer(958), "xi");
			entityNames.put(new Integer(927), "Omicron");
			entityNames.put(new Integer(959), "omicron");
			entityNames.put(new Integer(928), "Pi");
			entityNames.put(new Integer(960), "pi");
			entityNames.put(new Integer(929), "Rho");
			entityNames.put(new Integer(961), "rho");
			
			// 930 lies between Rho (929) and Sigma (931) and has no entry, so that char is written
			// as "&#930;". On the small side, 962 "sigmaf" fills the slot between rho (961) and
			// sigma (963).
			entityNames.put(new Integer(931), "Sigma");
			entityNames.put(new Integer(962), "sigmaf");
			entityNames.put(new Integer(963), "sigma");
			
			entityNames.put(new Integer(932), "Tau");
			entityNames.put(new Integer(964), "tau");
			entityNames.put(new Integer(933), "Upsilon");
			entityNames.put(new Integer(965), "upsilon");
			entityNames.put(new Integer(934), "Phi");
			entityNames.put(new Integer(966), "phi");
			entityNames.put(new Integer(935), "Chi");
			entityNames.put(new Integer(967), "chi");
			entityNames.put(new Integer(936), "Psi");
			entityNames.put(new Integer(968), "psi");
			entityNames.put(new Integer(937), "Omega");
			entityNames.put(new Integer(969), "omega");
			entityNames.put(new Integer(977), "thetasym");
			entityNames.put(new Integer(978), "upsih");
			entityNames.put(new Integer(982), "piv");
			
			// All values from here on are above 255. Removing one turns that character into a
			// numeric reference such as "&#8364;" instead of a name.
			entityNames.put(new Integer(8704), "forall");
			entityNames.put(new Integer(8706), "part");
			entityNames.put(new Integer(8707), "exist");
			entityNames.put(new Integer(8709), "empty");
			entityNames.put(new Integer(8711), "nabla");
			entityNames.put(new Integer(8712), "isin");
			entityNames.put(new Integer(8713), "notin");
			entityNames.put(new Integer(8715), "ni");
			entityNames.put(new Integer(8719), "prod");
			entityNames.put(new Integer(8721), "sum");
			entityNames.put(new Integer(8722), "minus");
			entityNames.put(new Integer(8727), "lowast");
			entityNames.put(new Integer(8730), "radic");
			entityNames.put(new Integer(8733), "prop");
			entityNames.put(new Integer(8734), "infin");
			entityNames.put(new Integer(8736), "ang");
			entityNames.put(new Integer(8743), "and");
			entityNames.put(new Integer(8744), "or");
			entityNames.put(new Integer(8745), "cap");
			entityNames.put(new Integer(8746), "cup");
			entityNames.put(new Integer(8747), "int");
			entityNames.put(new Integer(8756), "there4");
			entityNames.put(new Integer(8764), "sim");
			entityNames.put(new Integer(8773), "cong");
			entityNames.put(new Integer(8776), "asymp");
			entityNames.put(new Integer(8800), "ne");
			entityNames.put(new Integer(8801), "equiv");
			entityNames.put(new Integer(8804), "le");
			entityNames.put(new Integer(8805), "ge");
			entityNames.put(new Integer(8834), "sub");
			entityNames.put(new Integer(8835), "sup");
			entityNames.put(new Integer(8836), "nsub");
			entityNames.put(new Integer(8838), "sube");
			entityNames.put(new Integer(8839), "supe");
			entityNames.put(new Integer(8853), "oplus");
			entityNames.put(new Integer(8855), "otimes");
			entityNames.put(new Integer(8869), "perp");
			entityNames.put(new Integer(8901), "sdot");
			// Lookups use the exact key, so 9674 finds "loz" even though its put sits among the
			// 89xx keys.
			entityNames.put(new Integer(9674), "loz");
			entityNames.put(new Integer(8968), "lceil");
			entityNames.put(new Integer(8969), "rceil");
			entityNames.put(new Integer(8970), "lfloor");
			entityNames.put(new Integer(8971), "rfloor");
			entityNames.put(new Integer(9001), "lang");
			entityNames.put(new Integer(9002), "rang");
			entityNames.put(new Integer(8592), "larr");
			entityNames.put(new Integer(8593), "uarr");
			entityNames.put(new Integer(8594), "rarr");
			entityNames.put(new Integer(8595), "darr");
			entityNames.put(new Integer(8596), "harr");
			entityNames.put(new Integer(8629), "crarr");
			entityNames.put(new Integer(8656), "lArr");
			entityNames.put(new Integer(8657), "uArr");
			entityNames.put(new Integer(8658), "rArr");
			entityNames.put(new Integer(8659), "dArr");
			entityNames.put(new Integer(8660), "hArr");
			
			entityNames.put(new Integer(8226), "bull");
			entityNames.put(new Integer(8242), "prime");
			entityNames.put(new Integer(8243), "Prime");
			entityNames.put(new Integer(8254), "oline");
			entityNames.put(new Integer(8260), "frasl");
			entityNames.put(new Integer(8472), "weierp");
			entityNames.put(new Integer(8465), "image");
			entityNames.put(new Integer(8476), "real");
			entityNames.put(new Integer(8482), "trade");
			entityNames.put(new Integer(8364), "euro");
			entityNames.put(new Integer(8501), "alefsym");
			entityNames.put(new Integer(9824), "spades");
			entityNames.put(new Integer(9827), "clubs");
			entityNames.put(new Integer(9829), "hearts");
			entityNames.put(new Integer(9830), "diams");
			
			// These keys are lower than the block above, but since the map is keyed by value, only
			// each number and its name matter here.
			entityNames.put(new Integer(338), "OElig");
			entityNames.put(new Integer(339), "oelig");
			entityNames.put(new Integer(352), "Scaron");
			entityNames.put(new Integer(353), "scaron");
			entityNames.put(new Integer(376), "Yuml");
			entityNames.put(new Integer(402), "fnof");
			entityNames.put(new Integer(8194), "ensp");
			entityNames.put(new Integer(8195), "emsp");
			entityNames.put(new Integer(8201), "thinsp");
			entityNames.put(new Integer(8204), "zwnj");
			entityNames.put(new Integer(8205), "zwj");
			entityNames.put(new Integer(8206), "lrm");
			entityNames.put(new Integer(8207), "rlm");
			entityNames.put(new Integer(8211), "ndash");
			entityNames.put(new Integer(8212), "mdash");
			entityNames.put(new Integer(8216), "lsquo");
			entityNames.put(new Integer(8217), "rsquo");
			entityNames.put(new Integer(8218), "sbquo");
			entityNames.put(new Integer(8220), "ldquo");
			entityNames.put(new Integer(8221), "rdquo");
			entityNames.put(new Integer(8222), "bdquo");
			entityNames.put(new Integer(8224), "dagger");
			entityNames.put(new Integer(8225), "Dagger");
			entityNames.put(new Integer(8230), "hellip");
			entityNames.put(new Integer(8240), "permil");
			entityNames.put(new Integer(8249), "lsaquo");
			entityNames.put(new Integer(8250), "rsaquo");
			// Only the characters 710 and 732 get the names "circ" and "tilde". The plain "^" (94)
			// and "~" (126) have no entries and are copied unchanged.
			entityNames.put(new Integer(710), "circ");
			entityNames.put(new Integer(732), "tilde");
			
		}
	}
	
	/**
	* Escapes text for HTML: known characters become named entities, others from 160 up
	* become numeric entities, every second consecutive space becomes &nbsp; and line
	* breaks get a preceding &lt;br/&gt; (once per CR LF pair).
	*/
	public static final String escapeHtml(String str)
	{
		// The input length is only a starting capacity, and the buffer grows whenever entities
		// make the output longer. A null str throws NullPointerException at this call, and an
		// empty string skips the loop and returns "".
		StringBuffer buf = new StringBuffer(str.length());
		
		char ch;
		
		// This is true only when the previous char was a space written as a plain space. It
		// decides whether the next space becomes "&nbsp;".
		boolean isPrevSpace = false;
		// This is true only directly after a carriage return. It lets a following line feed be
		// copied without a second "<br/>".
		boolean isPrevCr = false;
		
		// The length is read once. The surrogate branch can also advance i inside the body, so one
		// pass of the loop may use two chars.
		for (int i = 0, length = str.length(); i < length; i++) {
			ch = str.charAt(i);
			// Spaces alternate between a plain space and &nbsp;, so three spaces give " &nbsp; "
			// and the text can still wrap at the plain ones. Any other character resets the
			// pairing.
			if(ch == ' ') {
				// A space ends any CR LF pairing. Trace "\r \n": the CR gives "<br/>\r", the space
				// clears the flag, and the LF gives "<br/>\n", so two breaks are written.
				isPrevCr = false;
				if (isPrevSpace) {
					isPrevSpace = false;
					buf.append("&nbsp;");
				} else {
					isPrevSpace = true;
					buf.append(' ');
				}
			} else {
				isPrevSpace = false;
				// The break char itself is kept after the "<br/>". "\r\n" gives "<br/>\r\n", a
				// lone "\n" gives "<br/>\n", and "\n\r" gives two breaks, because the flag is set
				// only by a CR.
				if(ch == '\n' || ch == '\r') {
					if(ch == '\n') {
						if(isPrevCr) {
							// This is the LF of a CR LF pair, so the break was already written for
							// the CR.
							buf.append(ch);
						} else {
							buf.append("<br/>" + ch);
						}
						// The flag is cleared so a second LF in "\r\n\n" writes its own "<br/>".
						isPrevCr = false;
					} else {
						buf.append("<br/>" + ch);
						isPrevCr = true;
					}
				} else {
					isPrevCr = false;
					// The char widens to an int key, and HashMap matches Integer keys by value.
					// Surrogate halves (55296 to 57343) have no entries, so they fall through to
					// the branches below.
					String entityName = (String) entityNames.get(new Integer(ch));
					if (entityName != null) {
						// A named char is always written by name, even if it is below 160. This is
						// how 34, 38, 60 and 62 are escaped.
						buf.append("&" + entityName + ";");
					} else if ((int) ch < 160) {
						// Unnamed chars below 160 are copied as they are, including tabs and other
						// control chars.
						buf.append(ch);
					} else if (Character.isHighSurrogate(ch) && i + 1 < length
							&& Character.isLowSurrogate(str.charAt(i + 1))) {
						// The check i + 1 < length keeps charAt in bounds, and ++i consumes the
						// low half so the loop's own i++ moves past it. For example, the pair
						// 55357, 56832 combines to code point 128512 and is written as
						// "&#128512;".
						buf.append("&#" + Integer.toString(Character.toCodePoint(ch, str.charAt(++i))) + ";");
					} else {
						// Reached only for characters above 255 that have no name, since every
						// value from 160 to 255 has a name in the map; 256 becomes "&#256;". A
						// char is already 0 to 65535, so the mask leaves the number unchanged.
						// A surrogate pair is written above as one numeric reference; only an
						// unpaired surrogate reaches here as a reference of its own.
						buf.append("&#" + Integer.toString(ch & 0xFFFF) + ";");
					}
				}
			}
		}
		
		// The result holds only the characters written above. The input string is never changed.
		return buf.toString();
	}

}
