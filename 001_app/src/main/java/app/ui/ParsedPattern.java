package app.ui;

import java.util.ArrayList;

/**
 * Zerlegt einen Text mit Platzhaltern in geschweiften Klammern.
 * 
 */
final class ParsedPattern {
    /** Text ohne die Platzhalter. */
    public final String text;

    /** Gefundene Platzhalter mit ihrer Position im Text oder {@code null}, wenn es keine gibt. */
    public final Variable[] parts;

    /**
     * Großbuchstabe eines einbuchstabigen Platzhalters (das Zeichen selbst bleibt im Text) oder {@code null}.
     */
    public final Integer mnemonic;

    /**
     * Zerlegt den Text; &quot;{{&quot; ergibt ein einzelnes &quot;{&quot;.
     * 
     * @param pattern
     *            Text mit Platzhaltern, z. B. &quot;{0} von {1}&quot;
     * @return Zerlegtes Muster.
     */
    public static ParsedPattern parse(String pattern) {
        // Schnell-Check, ob Pattern überhaupt Variablen enthält
        if (pattern.indexOf('{') == -1) return new ParsedPattern(pattern, null, null);
        // The text without placeholders is built here; placeholder positions are offsets into this
        // buffer.
        StringBuffer result = new StringBuffer();
        ArrayList<Variable> identifiers = null;
        Integer mnemonic = null;
        boolean escape = false;
        int start = 0;
        int length = pattern.length();
        char c;
        for (int index = 0; index < length; index++) {
            c = pattern.charAt(index);
            // While escape is true, characters belong to a placeholder name and are skipped until
            // the closing brace.
            if (escape)
                if (c == '{') {
                    result.append(c);
                    escape = false;
                } else if (c != '}')
                    continue;
                else {
                    // Empty braces "{}" give a zero length and are dropped without a trace.
                    int nameLength = index - start;
                    if (nameLength > 0) {
                        // A single non-digit letter is a mnemonic: it stays in the text and its
                        // upper-case code is kept; a later one overwrites an earlier one.
                        if (nameLength == 1 && !Character.isDigit(pattern.charAt(start))) {
                            c = pattern.charAt(start);
                            result.append(c);
                            mnemonic = new Integer(Character.toUpperCase(c));
                        } else {
                            char[] chars = pattern.substring(start, start + nameLength).toCharArray();
                            Object key = new String(chars);
                            // Names starting with a digit become Integer keys when they parse
                            // fully; "1a" stays a String because the exception is swallowed.
                            if (Character.isDigit(chars[0])) try {
                                key = new Integer((String) key);
                            } catch (NumberFormatException nfe) {
                            } catch (Exception e) {
                            }
                            if (identifiers == null) identifiers = new ArrayList<Variable>();
                            // The position is the text length before this point, so in "{0} von
                            // {1}" the keys 0 and 1 sit at offsets 0 and 5.
                            identifiers.add(new Variable(key, result.length()));
                        }
                    }
                    escape = false;
                }
            else if (c == '{') {
                escape = true;
                start = index + 1;
            } else
                result.append(c);
        }
        // An unclosed "{" at the end drops its name silently.
        return new ParsedPattern(result.toString(), (identifiers == null ? null : (Variable[]) identifiers.toArray(new Variable[identifiers.size()])),
                mnemonic);
    }

    private ParsedPattern(String text, Variable[] parts, Integer mnemonic) {
        this.text = text;
        this.parts = parts;
        this.mnemonic = mnemonic;
    }

    @Override
    public final String toString() {
        return text;
    }
}
