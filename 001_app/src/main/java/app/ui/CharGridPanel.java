/*
 * Shows one field of an entry as a row of large bold characters and lets the user fill in letter
 * positions. setEntry takes field 2 or field 1 depending on mode and strips braces from it. It
 * then flags each position whose upper-case character is in the mode's letter set; flagged
 * positions are the ones to type, and unflagged ones display the entry's own character. typed
 * holds the entered characters, with '\0' meaning empty. Key, mouse and focus listeners are
 * registered only when not read-only, while typeChar and revealLetters change the same arrays
 * directly. paintComponent turns chars, typed and the flags into one string and highlights the
 * cursor cell.
 */
package app.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

import app.trainer.ColorMode;
import rus.data.CyrillicTranslit;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

/**
 * Character field view/controller.
 */
public final class CharGridPanel extends JPanel {
    private static final long serialVersionUID = -7583137411914760690L;
    private Font textFont;
    private char[] chars;

    private Entry entry;
    /**
     * Mode 1 selects field 2 and the qwertz letter set; any other value selects field 1 and the
     * upper-case Cyrillic set.
     */
    int mode;

    // Possibly writable char positions

    boolean[] revealed;
    /**
     * One slot per character of chars, where '\0' marks a slot nothing has been typed into.
     */
    char[] typed;

    private boolean readOnly;

    /**
     * Index into chars of the highlighted cell, or -1 when there is none.
     */
    int cursor;

    /**
     * Created even in read-only mode, because typeChar calls it directly rather than through
     * registration.
     */
    private KeyListener keyHandler;
    private MouseListener mouseHandler;
    private FocusListener focusHandler;

    public CharGridPanel(boolean readOnly) {
        textFont = new JLabel().getFont().deriveFont(Font.BOLD, 36);

        chars = null;
        revealed = null;

        cursor = -1;

        keyHandler = new WordKeyListener(this);

        mouseHandler = new FocusRequestMouseAdapter(this);
        focusHandler = new RepaintFocusListener(this);

        this.readOnly = readOnly;

        setFocusable(true);

        if (!readOnly) {
            addKeyListener(keyHandler);
            addMouseListener(mouseHandler);
            addFocusListener(focusHandler);
        }
    }

    /**
     * Returns the nearest flagged index strictly past pos in the given direction, or pos itself
     * when none exists. For example, with flags [F,T,F,T], pos 1 and direction +1 gives 3, while
     * direction -1 finds nothing at 0 and returns 1. A pos of -1 with direction +1 starts the scan
     * at index 0.
     */
    final int findNeighbour(int pos, int direction) {
        if (direction > 0) {
            if (pos == chars.length - 1) {
                return pos;
            }

            for (int k = pos + 1; k < chars.length; k++) if (revealed[k]) {
    return k;
            }
            return pos;
        } else {
            if (pos == 0) {
                return pos;
            }

            for (int k = pos - 1; k >= 0; k--) {
                if (revealed[k]) {
                    return k;
                }
            }
            return pos;
        }
    }

    public final void setEntry(Entry entry, int mode) {
        this.entry = entry;
        this.mode = mode;

        if (this.entry == null) {
            chars = null;
            revealed = null;
            typed = null;
            return;
        }

        // Mode 1 reads entry field 2 and every other mode reads field 1.
        chars = EntryFormatter.stripBraces(this.mode == 1
                ? WordStore.getEntryField(this.entry, 2) : WordStore.getEntryField(this.entry, 1)).
                toCharArray();
        revealed = new boolean[chars.length];
        typed = new char[revealed.length];
        // Sets every slot to the '\0' empty marker that paintComponent, revealLetters and
        // isComplete test for.
        for (int k = 0; k < typed.length; k++) {
            typed[k] = '\0';
        }

        // Read-only flags every position. Because paintComponent appends nothing for a flagged,
        // empty slot, only characters placed in typed (for example by revealLetters) are shown.
        if (readOnly) {
            for (int k = 0; k < chars.length; k++) {
                revealed[k] = true;
            }
        } else {
            for (int k = 0; k < chars.length; k++) {
                if (!CyrillicTranslit.
                        containsChar(this.mode == 1
                        ? CyrillicTranslit.qwertzLetters : CyrillicTranslit.upperCyrillicLetters, Character.
                                toUpperCase(chars[k]))) {
                    revealed[k] = false;
                } else {
                    revealed[k] = true;
                }
            }
        }

        // Puts the cursor on the first flagged position. When there is none, including an empty
        // field, this yields -1.
        cursor = findNeighbour(-1, 1);
    }

    /**
     * Unflagged positions take the entry's character and flagged ones take typed, which may still
     * be '\0'. A non-null entry must have been set first, since the arrays are null otherwise.
     */
    public final String getText() {
        char[] s = new char[typed.length];

        for (int k = 0; k < s.length; k++) {
            s[k] = !revealed[k] ? chars[k] : typed[k];
        }
        return new String(s);
    }

    @Override
    public final void paintComponent(Graphics g) {
        Graphics2D gg;
        Object aa;

        gg = (Graphics2D) g;
        aa = gg.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
        gg.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        super.paintComponent(gg);

        if (revealed == null) {
            return;
        }

        StringBuffer t = new StringBuffer();

        if (chars != null) {
            for (int k = 0; k < chars.length; k++) {
                // Precedence is typed character, then the fixed character of an unflagged
                // position, then an underscore placeholder in editable mode.
                if (typed[k] != '\0') {
                    t.append(typed[k]);
                } else if (!revealed[k]) {
                    t.append(chars[k]);
                } else if (!readOnly) {
                    t.append('_');
                }

                // Editable mode puts a space between cells, so cell k sits at string index 2k.
                // That is why the highlight index below is 2 * cursor when editable and cursor
                // itself when read-only.
                if ((k != chars.length - 1) && !readOnly) {
                    t.append(' ');
                }
            }
        }

        gg.setColor(Color.BLACK);

        String str = t.toString();

        TextLayoutUtil.layoutAttributedWithLines(EntryFormatter.attributedStyled(str, 0, this.textFont, false,
                ColorMode.OFF, (hasFocus() ? new int[] {(readOnly ? 1 : 2) * this.cursor} : null), null,
                Color.LIGHT_GRAY), 0, 0, getWidth(), this.getHeight(), gg,
                false, 1);

        // Restores the caller's antialiasing hint, since the Graphics object is shared with the
        // rest of the paint chain.
        gg.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, aa);
    }

    /**
     * Maps '\0' to a Backspace press, ' ' to a Space press, and any other character to a typed-key
     * event. The event goes straight to the key handler, so this also works on a read-only panel.
     */
    public final void typeChar(char c) {
        KeyEvent e;

        if ((c == '\0') || (c == ' ')) {
            e = new KeyEvent(this, KeyEvent.KEY_PRESSED, System.
                    currentTimeMillis(), 0, (c == '\0') ? KeyEvent.VK_BACK_SPACE
                    : KeyEvent.VK_SPACE, KeyEvent.CHAR_UNDEFINED);
            keyHandler.keyPressed(e);
        } else {
            e = new KeyEvent(this, KeyEvent.KEY_TYPED, System.
                    currentTimeMillis(), 0, 0, c);
            keyHandler.keyTyped(e);
        }
    }

    /**
     * Fills up to count empty slots from left to right with the correct characters, including
     * unflagged positions. For example, with typed ['a','\0','\0'] and count 1 only index 1 is
     * filled. A count of 0 or less never matches the incremented counter, so it fills every empty
     * slot.
     */
    public final void revealLetters(int count) {
        int num = 0;
        for (int k = 0; k < chars.length; k++) {
            if (typed[k] == '\0') {
                typed[k] = chars[k];
                if (k == chars.length - 1) {
                    return;
                }

                if (++num == count) {
                    return;
                }
            }
        }
    }

    /**
     * True only when no slot still holds '\0', unflagged slots included. An entry with no
     * characters counts as complete.
     */
    public final boolean isComplete() {
        for (char cHk : typed) {
            if (cHk == '\0') {
                return false;
            }
        }

        return true;
    }
}
