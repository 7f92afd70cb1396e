package app.trainer;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field document that accepts only a number with at most maxDigits digits before the decimal
 * point, a decimal point (with any number of places) if allowed and a leading minus sign if
 * allowed. The places are not limited, so a computed value such as 1.7999999999999972 still fits.
 */
public final class NumericDocument extends PlainDocument {
	private static final long serialVersionUID = 3265473690405622189L;
	private int maxDigits;
	private boolean decimal;
	private boolean negative;

	public NumericDocument(int maxDigits, boolean decimal) {
		this(maxDigits, decimal, false);
	}

	public NumericDocument(int maxDigits, boolean decimal, boolean negative) {
		this.maxDigits = maxDigits;
		this.decimal = decimal;
		this.negative = negative;
	}

	@Override
	public final void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
		String text = getText(0, getLength());
		// Builds the text as it would read after the insertion, around the given offset.
		String result = text.substring(0, offset) + str + text.substring(offset);
		// The whole text after the insertion is checked, so a pasted string is judged as a whole.
		if (!result.matches((negative ? "-?" : "") + "[0-9]{0," + maxDigits + "}" + (decimal ? "(\\.[0-9]*)?" : ""))) {
			// A rejected insertion is dropped silently; the text stays as it was.
			return;
		}
		super.insertString(offset, str, a);
	}
}
