/*
 * Turns vocabulary entry fields, in which curly braces mark the stressed part of a word, into
 * display text: HTML strings through markupTextMode, and AttributedStrings through
 * attributedStyled and attributedEntries. The render and plain methods read a field with
 * WordStore.getEntryField and pass it to markupTextMode with a color mode, usually
 * AppSettings.stressMode. Every attributed method except attributedEntries ends in
 * attributedStyled. Depending on the ColorMode, a braced part is shown in red, underlined or
 * followed by a combining acute accent, and the braces themselves are dropped. The start and end
 * vectors, the per-start tables and the mode flags are static and are overwritten by each call, so
 * calls must not overlap across threads. convertAccentTags renders stress the same way for HTML
 * that already marks it with a b tag of class udar.
 */
package rus.data;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;

import app.trainer.AppSettings;
import app.trainer.ColorMode;

public final class EntryFormatter {
	
	/**
	 * Set afresh by every markupTextMode call: colorOn for COLOR mode, accentOn for ACCENT on any
	 * field but type 3, and accentTitle for ACCENT on type 3.
	 */
	private static boolean colorOn;
	private static boolean accentOn;
	private static boolean accentTitle;
	
	/**
	 * Positions of '{' and '}' in brace-free text, filled by attributedStyled and
	 * attributedEntries and cleared at the start of each; the i-th start pairs with the i-th end.
	 */
	private static Vector starts = new Vector(20);
	private static Vector ends = new Vector(20);
	/**
	 * Character positions that attributedStyled highlights when stripStress is set.
	 */
	private static Vector stressPositions = new Vector(20);
	/**
	 * Only supplies the default label font name for renderEntryHtml.
	 */
	private static final JLabel fontLabel = new JLabel();
	
	// style type and color mode per brace start position
	private static Hashtable typeAt = new Hashtable();
	private static Hashtable modeAt = new Hashtable();
	
	
    /**
     * Reads the field and marks it up with the global stress mode, wrapping the result in html
     * tags; html switches tags on at all, and disabledEntries decides whether braced parts get
     * styled.
     */
    private static String renderField(
        Entry entry,
        int type,
        boolean html,
        boolean disabledEntries,
        int[] stressPositions,
        String fontColor,
        String backColor) {
    	
    	String text = WordStore.getEntryField(entry, type);
    	return markupText(text, type, html, disabledEntries, stressPositions, fontColor, backColor, true);
    }

    public static final String renderText(Entry entry, int type) {
        return renderField(entry, type, true, true, null, null, null);
    }

    /**
     * With html false no tag and no brace styling is written, so the result is the field with its
     * braces removed and nothing added.
     */
    public static final String plainText(Entry entry, int type) {
        return renderField(entry, type, false, false, null, null, null);
    }

    /**
     * Reads field 2 and passes charPositions, so each listed position, counted in brace-free text,
     * is wrapped in a font of fontColor and, if given, a background span; brace styling is off
     * because disabledEntries is passed as false.
     */
    public static final String renderHighlighted(Entry entry, int type, int[] charPositions, String fontColor, String backColor, boolean disabledEntries) {
        return renderField(entry, 2, true, false, charPositions, fontColor, backColor);
    }

    public static final String renderWithTags(Entry entry, int type, boolean disabledEntries) {
		final String text = WordStore.getEntryField(entry, type);
		return markupText(text, type, true, disabledEntries, null, null, null, true);
    }

    /**
     * Brace styling is always on but the html wrapper is left out, so the result can be embedded
     * in a larger HTML document, as renderEntryHtml does.
     */
    public static final String plainWithTags(Entry entry, int type, boolean disabledEntries) {
		final String text = WordStore.getEntryField(entry, type);
		return markupText(text, type, true, true, null, null, null, false);
    }
    

    
    /**
     * Reads field 1 and styles it with the given colorMode instead of AppSettings.stressMode,
     * without an html wrapper.
     */
    public static final String renderWithMode(Entry entry, int type, boolean disabledEntries, ColorMode colorMode) {
		final String text = WordStore.getEntryField(entry, 1);
		return markupTextMode(text, 1, true, true, null, null, null, false, colorMode);
    }

    /**
     * Builds one HTML block under German headings: field 1, field 3 in square brackets, field 2,
     * then fields 4 and 5 only when they are not blank after trimming.
     */
    public static final String renderEntryHtml(Entry entry) {
        StringBuffer res = new StringBuffer();
        res.append(
            "<HTML><FONT FACE=\""
                + fontLabel.getFont().getFontName()
                + "\" SIZE=\"3\">");
        
        res.append("<u>Russischer Begriff</u>:<br>");
        res.append(EntryFormatter.plainWithTags(entry, 1, true));
        res.append ("<br>[");
        res.append(EntryFormatter.plainWithTags(entry, 3, true));
        res.append ("]<br>");
        
        res.append("<br>");

        res.append("<u>Deutsche Übersetzung</u>:<br>");
        res.append(EntryFormatter.plainWithTags(entry, 2, true));
        res.append ("<br>");
        
        final String examples = EntryFormatter.plainWithTags(entry, 4, true).trim();
        if (!examples.equals("")) {
            res.append("<br>");
	        res.append("<u>Beispiel</u>:<br>");
	        res.append(examples);
	        res.append("<br>");
        }
        final String remark = EntryFormatter.plainWithTags(entry, 5, true).trim();
        if (!remark.equals("")) {
            res.append("<br>");
	        res.append("<u>Bemerkung</u>:<br>");
	        res.append(remark);
	        res.append("<br>");
        }

        res.append("</FONT></HTML>");
        return res.toString();
    }
    
    
    // ---------------------- Markup of braced (stressed) parts -----------------------------------------
    private static final String markupText(String text, int type, boolean html, boolean disabledEntries, int[] positions, String fontColor, String backColor, boolean addTags) {
    	return markupTextMode(text, type, html, disabledEntries, positions, fontColor, backColor, addTags, AppSettings.stressMode);
    }
    
	/**
	 * Walks the text once, dropping braces and tracking with isWithin whether the current
	 * character is inside a braced part. reali counts only non-brace characters, so positions
	 * refer to the brace-free text: for "m{o}loko" with positions {1}, the 'o' at j=2 gets reali 1
	 * and is wrapped in the highlight font.
	 */
	private static final String markupTextMode(String text, int type, boolean html, boolean disabledEntries, int[] positions, String fontColor, String backColor, boolean addTags, ColorMode realMode) {
		
		// Null or blank input gives an empty string, even when html tags were asked for.
		if (text == null || text.trim().equals("")) return "";

        // Position highlighting needs HTML output; brace styling needs both html and
        // disabledEntries.
        final boolean renderStressPositions = html && (positions != null);
        final boolean braces = html && disabledEntries;
        
		colorOn = (realMode == ColorMode.COLOR);
		accentOn = (realMode == ColorMode.ACCENT) && (type != 3);
		accentTitle = (realMode == ColorMode.ACCENT) && (type == 3);
		
		boolean isWithin = false;

		int reali = 0;
		
		StringBuffer out = new StringBuffer();
		// The wrapper is added only when addTags is set, so pieces without it can be concatenated.
		if (html && addTags) out.append("<html>");
		
		for (int j = 0; j < text.length(); j++) {
			// At most one of colorOn and accentTitle is true, so each brace writes at most one
			// tag.
			if (text.charAt(j) == '{') {
				isWithin = true;
				
				if (braces) {
					if (colorOn) out.append("<font color=red>");
					if (accentTitle) out.append("<u>");	
				}
				continue;
			} else if (text.charAt(j) == '}') {
				isWithin = false;
				
				if (braces) {
					if (accentTitle) out.append("</u>");
					if (colorOn) out.append("</font>");
				}
				continue;
			}

            boolean stressPosition = false;
            // Linear scan of positions for the current reali; the break stops a duplicated
            // position from opening the highlight twice.
            if (renderStressPositions) {
                stressPosition = false;
                for (int u: positions) {
                    if (u == reali) {
                        out.append("<font color=" + fontColor + ">");
                        if (backColor != null) 
                        	out.append("<span style=\"background-color:" + backColor + "\">");
                        stressPosition = true;
                        break;
                    }
                }
            }
			
            out.append(text.charAt(j));
            
            // mark the stressed letter with a combining acute accent
            if (isWithin && braces && accentOn) {
            	// Applies to each character, so a two-letter braced part gets two accents; ё and Ё
            	// are left without one.
            	if ((text.charAt(j) != 'ё') && (text.charAt(j) != 'Ё'))
            		out.append("&#769;");
            }
            
            if (renderStressPositions && stressPosition) {
                // Closes the span and font opened above for this position.
                if (backColor != null) out.append("</span>");
                out.append("</font>"); 
            }
            
            // Reached only for non-brace characters, because both brace branches end in continue.
            reali++;
		}
		
		if (html && addTags) out.append("</html>");
		return out.toString();
    }
    
    public static final String stripBraces(String text) {
        return stripMarkers(text, false);
    }
    
    /**
     * Removes every brace; with translation true it also drops the leading run of '.', '(' and
     * digits, so "1.2.{H}aus" becomes "Haus". Null or blank input gives "".
     */
    public static final String stripMarkers(String text, boolean translation) {
		
    	if (text == null) return "";

		if (text.trim().equals("")) return "";
		
        int j = 0;

		StringBuffer out = new StringBuffer();
        int length = text.length();
        
		while (j < length) {
		    if (text.charAt(j) == '{') {
		    	j++;
		    	continue;
		    } else if (text.charAt(j) == '}') {
		    	j++;
		    	continue;
		    }

            out.append(text.charAt(j));

            j++;
        }

        if (!translation) return out.toString();

        // ri stops at the first character that is not '.', '(' or a digit; a following space is
        // kept, so "1. Haus" gives " Haus".
        int ri = 0;
        final int il = out.length();
        while (ri < il) {
            if ((out.charAt(ri) != '.') && (out.charAt(ri) != '(') && (!Character.isDigit(out.charAt(ri))))
                break;
            ri++;
        }

        return out.substring(ri);
    }

    public static final AttributedString attributedText(String s, int type, Font font) {
    	// the given type is not used, type 0 is always applied
    	return attributedTextFull(s, 0, font, false, AppSettings.stressMode);
    }
    
    /**
     * Passes type and colorMode through, unlike attributedText.
     */
    public static final AttributedString attributedTextMode(String s, int type, Font font, ColorMode colorMode) {
    	return attributedTextFull(s, type, font, false, colorMode);
    }

    /**
     * Removes each '<' up to and including the next '>'. The search restarts from the buffer start
     * each time because removal shifts the text, and text without '<' is returned unchanged.
     */
    private static final String stripTags(String text) {
        if (text.indexOf('<') == -1) return text;
        
        StringBuffer buffer = new StringBuffer(text);
        int i = 0, j = 0;
        while (i < buffer.length()) {
        	i = buffer.indexOf("<");
        	if (i == -1) break;
        	j = i + 1;
        	while(buffer.charAt(j) != '>') j++;
        	buffer.replace(i, j + 1, "");
        }
        
        return buffer.toString();
    }

    /**
     * No character positions or colors are given, so only brace styling and, with stripStress, the
     * stress highlight are applied.
     */
    public static final AttributedString attributedTextFull(String s, int type, Font font, boolean stripStress, ColorMode realMode) {
    	return attributedStyled(s, type, font, stripStress, realMode, null, null, null);
    }
        
    /**
     * Joins several texts into one AttributedString, each with its own field type, color mode and
     * font style. text, types and colorModes are read with the same index, and fontTypes may not
     * be longer than text, since boffset has text.length + 1 entries. Brace positions are stored
     * as offsets into the joined text: for "d{o}m" and "Haus", with no type-0 ACCENT entry,
     * boffset becomes [0, 3, 7] and the braced 'o' spans 1 to 2.
     */
    public static final AttributedString attributedEntries(String[] text, int[] types, ColorMode colorModes[], int[] fontTypes, Font font, int boldFontType) {
    	// An empty array yields a single space carrying the font, since AttributedString refuses
    	// attributes on zero-length text.
    	if (text.length == 0) {
    		AttributedString attrString = new AttributedString(" ");
            attrString.addAttribute(TextAttribute.FONT, font);
            return attrString;
    	}
    	
    	int offset = 0;
    	StringBuffer composed = new StringBuffer();
    	starts.clear();
    	ends.clear();
    	typeAt.clear();
    	
    	// start offset of every entry in the composed text
		int[] boffset = new int[text.length + 1];
		boffset[0] = 0;    	

    	for (int i = 0; i < text.length; i++) {
    		
    		// Markup tags are removed first, so they never reach the composed text or shift
    		// offsets.
    		String current = stripTags(text[i]);
    		
    		/* -------------------------- Extract braces from text ----------------------------- */
    		int j = 0;
    		boolean isWithin = false;
    		int reali = 0;

    		final StringBuffer buffer = new StringBuffer();
            final int length = current.length();
    		while (j < length) {
    			if (current.charAt(j) == '{') {
    				j++;
    				isWithin = true;
    				// A '{' records the offset of the next visible character, together with this
    				// entry's type and mode keyed by that offset.
    				starts.add(Integer.valueOf(offset + reali));
    				typeAt.put(Integer.valueOf(offset + reali), Integer.valueOf(types[i]));
    				modeAt.put(Integer.valueOf(offset + reali), colorModes[i]);
    				continue;
    			} else if (current.charAt(j) == '}') {
    				j++;
    				ends.add(Integer.valueOf(offset + reali));
    				isWithin = false;
    				continue;
    			}
                buffer.append(current.charAt(j));
                // For type 0 in ACCENT mode, a combining U+0301 follows each braced character
                // except ё and Ё. It is not counted in reali, but offset uses the buffer length,
                // so later entries stay aligned.
                if (isWithin && (types[i] == 0) && (colorModes[i] == ColorMode.ACCENT) && (current.charAt(j) != 'Ё') && (current.charAt(j) != 'ё'))
                	buffer.append('\u0301');
                j++;
                reali++;	
            }
            /* ------------------------------------------------------------------------------- */
    		offset += buffer.length();
    		boffset[i + 1] = offset;
    		composed.append(buffer);
    	}
    	
    	AttributedString attrString = new AttributedString(composed.toString());
    	
    	attrString.addAttribute(TextAttribute.JUSTIFICATION, TextAttribute.JUSTIFICATION_FULL);
    	
    	// bold for the selected font type, italic for font type 4
    	for (int i = 0; i < fontTypes.length; i++) {
    		// Bold where the entry's font type equals boldFontType, italic for font type 4, the
    		// plain font otherwise; the bold test comes first, so a boldFontType of 4 gives bold.
    		if (fontTypes[i] == boldFontType)
    			attrString.addAttribute(TextAttribute.FONT, font.deriveFont(Font.BOLD), boffset[i], boffset[i + 1]);
    		else if (fontTypes[i] == 4)
    			attrString.addAttribute(TextAttribute.FONT, font.deriveFont(Font.ITALIC), boffset[i], boffset[i + 1]);
    		else
    			attrString.addAttribute(TextAttribute.FONT, font, boffset[i], boffset[i + 1]);
    	}
    	
        // Pairs the i-th '{' with the i-th '}', so braces are expected to alternate without
        // nesting; an unclosed '{' gets no attribute because the loop stops at the shorter list.
        // Red applies to types 0 and 1 in COLOR mode, and a low dotted underline to type 1 in
        // ACCENT mode.
        for (int i = 0; i < starts.size() && i < ends.size(); i++) {
            int localType = ((Integer) typeAt.get(starts.get(i))).intValue();
            ColorMode colorMode = (ColorMode) modeAt.get(starts.get(i));
            // An empty pair "{}" is skipped.
            if (!starts.get(i).equals(ends.get(i))) {
                if ((localType == 0 || localType == 1) && colorMode == ColorMode.COLOR) {
                    attrString.addAttribute(TextAttribute.FOREGROUND, Color.RED, ((Integer)(starts.get(i))).intValue(), ((Integer)(ends.get(i))).intValue());
                } else if ((localType == 0) && colorMode == ColorMode.ACCENT) {
                	// the accent is already part of the text
                } else if (localType == 1 && colorMode == ColorMode.ACCENT) {
                    attrString.addAttribute(
                        TextAttribute.UNDERLINE,
                        TextAttribute.UNDERLINE_LOW_DOTTED,
                        ((Integer)(starts.get(i))).intValue(),
                        ((Integer)(ends.get(i))).intValue());
                }
            } 
        }
        
        return attrString;
    }
    
    /**
     * Strips tags and drops braces in one pass, then layers attributes in order: font, brace
     * styling by type and mode, the stress highlight, and finally the charPositions colors. A
     * later addAttribute replaces an earlier value on the same range, so foreColor and backColor
     * win over the red and the highlight.
     */
    public static final AttributedString attributedStyled(String s, int type, Font font, boolean stripStress, ColorMode realMode, int[] charPositions, Color foreColor, Color backColor) {
    	// Null or empty input gives a single space in the font, as in attributedEntries.
    	if (s == null || s.length() == 0) {
    		AttributedString attrString = new AttributedString(" ");
            attrString.addAttribute(TextAttribute.FONT, font);
            return attrString;
    	}
    	
    	String input = stripTags(s);

        int j = 0, reali = 0;
        boolean isWithin = false;
        final StringBuffer buffer = new StringBuffer();
        final int length = input.length();
        int[] stress = null;
        // The candidate indices come from CyrillicTranslit.indicesOfQwertzLetters for type 0 and
        // indicesOfCyrillicLetters otherwise, each run on the brace-free text; each index that a
        // visible character's reali matches is kept in stressPositions.
        if (stripStress) {
            stressPositions.clear();
            if (type == 0) {
                stress = CyrillicTranslit.indicesOfQwertzLetters(stripMarkers(input, false));
            } else {
                stress = CyrillicTranslit.indicesOfCyrillicLetters(stripMarkers(input, false));
            }
        }

    	starts.clear();
    	ends.clear();
    	
		while (j < length) {
			if (input.charAt(j) == '{') {
				j++;
				starts.add(Integer.valueOf(reali));
				isWithin = true;
				continue;
			} else if (input.charAt(j) == '}') {
				j++;
				ends.add(Integer.valueOf(reali));
				isWithin = false;
				continue;
			}

			buffer.append(input.charAt(j));
			if (isWithin && (type == 0) && (realMode == ColorMode.ACCENT) && (input.charAt(j) != 'Ё') && (input.charAt(j) != 'ё'))
			    buffer.append('\u0301');
            
            if (stripStress) {
            	for (int u: stress) {
            		if (u == reali) stressPositions.add(Integer.valueOf(reali));
                }
            }
            j++;
            reali++;	
        }

    	AttributedString attrString = new AttributedString(buffer.toString());
        attrString.addAttribute(TextAttribute.FONT, font);
		
        for (int i = 0; i < starts.size() && i < ends.size(); i++) {
            if (!starts.get(i).equals(ends.get(i))) {
                if ((type == 0 || type == 1) && realMode == ColorMode.COLOR) {
                    attrString.addAttribute(TextAttribute.FOREGROUND, Color.RED, ((Integer)(starts.get(i))).intValue(), ((Integer)(ends.get(i))).intValue());
                } else if ((type == 0) && realMode == ColorMode.ACCENT) {
                    // the accent is already part of the text
                } else if (type == 1 && realMode == ColorMode.ACCENT) {
                    attrString.addAttribute(
                        TextAttribute.UNDERLINE,
                        TextAttribute.UNDERLINE_LOW_DOTTED,
                        ((Integer)(starts.get(i))).intValue(),
                        ((Integer)(ends.get(i))).intValue());
                }
            } 
        }

        // Each kept position gets a one-character blue background with white text.
        if (stripStress) {
            for (int u = 0; u < stressPositions.size(); u++) {
                attrString.addAttribute(TextAttribute.BACKGROUND, Color.BLUE, ((Integer)(stressPositions.get(u))).intValue(), ((Integer)(stressPositions.get(u))).intValue() + 1);
                attrString.addAttribute(TextAttribute.FOREGROUND, Color.WHITE, ((Integer)(stressPositions.get(u))).intValue(), ((Integer)(stressPositions.get(u))).intValue() + 1);
            }
        }
        // Listed positions are colored one character each; without a list, foreColor, if given,
        // covers the whole text and backColor is not used.
        if (charPositions != null) {
        	for (int curPosition: charPositions) {
                if (backColor != null) {
                	attrString.addAttribute(
	                    java.awt.font.TextAttribute.BACKGROUND,
	                    backColor,
	                    curPosition, curPosition + 1);
                }
                if (foreColor != null) {
                	attrString.addAttribute(
	                    java.awt.font.TextAttribute.FOREGROUND,
	                    foreColor,
	                    curPosition, curPosition + 1);
                }
            }
        } else {
        	if (foreColor != null) {
        		attrString.addAttribute(
                    java.awt.font.TextAttribute.FOREGROUND,
                    foreColor,
                    0, attrString.getIterator().getEndIndex());
        	}
        }
        
        return attrString;
    }
    
    /**
     * Rewrites stress marks given as a b tag with class udar into the form for
     * AppSettings.stressMode; null gives null. For x<b class="udar">о</b>x, ACCENT gives
     * xо&#769;x, COLOR wraps the letter in bold red, and OFF keeps just the letter.
     */
    public static String convertAccentTags(String input, boolean allowColors) {

    	if (input == null) return null;
    	
        // With allowColors the tags are kept as they are in COLOR mode; any mode other than
        // ACCENT, OFF and COLOR also leaves the input untouched.
        if (allowColors && (AppSettings.stressMode == ColorMode.COLOR)) {
        	return input;
        } else if (((AppSettings.stressMode != ColorMode.ACCENT) && (AppSettings.stressMode != ColorMode.OFF)) && (AppSettings.stressMode != ColorMode.COLOR)) {
        	return input;
        }

        int i = 0;
        StringBuffer buffer = new StringBuffer(input);
        while (i < buffer.length()) {
        	// Each pass searches from the buffer start; the opening tag through its '>' is removed
        	// first, so i then points at the stressed characters.
        	i = buffer.indexOf("<b class=\"udar\"");
        	if (i == -1) break;
        	int j = i + 1;
        	while(buffer.charAt(j) != '>') j++;
        	buffer.replace(i, j + 1, "");
        	
        	// find the end of the stressed part
        	final int st = buffer.indexOf("</b>", i);
        	// Without a closing tag the loop stops, leaving the opening tag removed and the rest
        	// unchanged.
        	if (st == -1) break;
        	String chars = buffer.substring(i, st);
        	final int st_l = st + "</b>".length();
        		
        	final String replacement;
        	// ё and Ё never get an accent or underline; only COLOR mode marks them.
        	if (chars.equals("ё") || chars.equals("Ё")) {
        		if (AppSettings.stressMode == ColorMode.COLOR)
        			replacement = "<b><font color=red>" + chars + "</font></b>";
        		else
        			replacement = chars;
        	} else {
        		if (AppSettings.stressMode == ColorMode.ACCENT) {
            		// In ACCENT mode a part for which CyrillicTranslit.hasQwertzLetter is true is
            		// underlined; any other part gets a combining acute accent entity.
            		if (CyrillicTranslit.hasQwertzLetter("" + chars)) {
            			replacement = "<u>" + chars + "</u>";    			
            		} else {
            			replacement = chars + "&#769;";
            		}
            	} else if (AppSettings.stressMode == ColorMode.COLOR) {
            		replacement = "<b><font color=red>" + chars + "</font></b>";
            	} else {
            		replacement = chars;
            	}
        	}
        	
        	// Replaces the characters together with their </b>; since the replacement holds no
        	// class attribute, the next search from index 0 finds the following opening tag.
        	buffer.replace(i, st_l, replacement);
        }
        
        return buffer.toString();
    }
}
