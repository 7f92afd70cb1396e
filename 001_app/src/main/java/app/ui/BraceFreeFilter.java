package app.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Removes { and } from all inserted and replacing text, including pasted text. For example, typing
 * "a{b}" inserts "ab". Removals pass through unchanged, and so does all text while the page is
 * filling its fields from an entry, so the stress editor can take the braces as marks.
 */
final class BraceFreeFilter extends DocumentFilter
{
    // define char list
    private final char[] forbiddenChars = { '{', '}' };
    private final DictionaryEditorPage page;
    BraceFreeFilter(DictionaryEditorPage page) {
        this.page = page;
    }
    
    // intercept string insertions
    @Override
    public final void insertString(DocumentFilter.FilterBypass fb, int offset,  
            String string, AttributeSet attr) throws BadLocationException
    {
        // strip braces candidate string
        String withoutBraces = page.filling ? string : stripBraces(string);
            
        // insert string without braces
        fb.insertString(offset, withoutBraces, attr);
    }
    
    // intercept string replacements
    @Override
    public final void replace(DocumentFilter.FilterBypass fb, int offset, int length,
        String string, AttributeSet attrs) throws BadLocationException
    {
        // strip braces off candidate string
        String withoutBraces = page.filling ? string : stripBraces(string);
        
        // replace with string without braces
        fb.replace(offset, length, withoutBraces, attrs);
    }
    
    // strip braces of a string
    private final String stripBraces(String string)
    {
        // check if string contains braces
        boolean doesContain = false;
        // Fast path: text without braces is returned unchanged, and no regex work is done.
        for (int i = 0; i < forbiddenChars.length; i++)
        {
            if (string.indexOf(forbiddenChars[i]) != -1)
            {
                doesContain = true;
                break;
            }
        }
        if (!doesContain) // no braces present
        {
            return string;
        }
        else // braces present
        {
            for (int i = 0; i < forbiddenChars.length; i++)
            {
                // replace any forbidden char by an empty string
                string = string.replaceAll("\\" + forbiddenChars[i], "");
            }
            return string;
        }
    }
}
