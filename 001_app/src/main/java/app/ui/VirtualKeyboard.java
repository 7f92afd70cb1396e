/*
 * Panel that draws an on-screen keyboard and types into registered components. Character keys come
 * from CyrillicTranslit's lower or upper rows, shifted per row by rowOffsets. The special keys
 * come from keyLayout. paint reads the pressed, modifier, shift and caps fields to shade keys and
 * choose glyphs. typeChar delivers a character to the registered targets, which addTarget and
 * removeTarget maintain.
 */
package app.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

import rus.data.CyrillicTranslit;
import rus.data.EntryFormatter;

public final class VirtualKeyboard extends JPanel {
	private static final long serialVersionUID = 870440635367632517L;

	private static Font keyFont = new Font("SansSerif", 1, 14);

	private static Font smallFont = new Font("SansSerif", 1, 8);

	/**
	 * Horizontal shift of each character row, in key widths. With keyWidth 20, row 1 column 0
	 * starts at 5 + 30 = 35.
	 */
	protected static final double rowOffsets[] = { 0.0D, 1.5D, 2.0D, 2.5D };

	/**
	 * Each entry holds x, y, width and height in key units, followed by a key code. paint labels
	 * code 16 SHIFT, 20 CAPS and 8 BACK, and draws 92 as a backslash or slash. The entry at x 12.5
	 * with width 2.5 ends at 15, the width the constructor reserves.
	 */
	static final double keyLayout[][] = {
			{ 0.0D, 1.0D, 1.5D, 1.0D, 9.0D },
			{ 0.0D, 2.0D, 2.0D, 1.0D, 20.0D },
			{ 0.0D, 3.0D, 2.5D, 1.0D, 16.0D },
			{ 0.0D, 4.0D, 2.0D, 1.0D, 157.0D },
			{ 2.0D, 4.0D, 2.0D, 1.0D, 18.0D },
			{ 4.0D, 4.0D, 7.0D, 1.0D, 32.0D },
			{ 13D, 0.0D, 2.0D, 1.0D, 8.0D },
			{ 13.5D, 1.0D, 1.5D, 1.0D, 92.0D },
			{ 13D, 2.0D, 2.0D, 1.0D, 10.0D },
			{ 12.5D, 3.0D, 2.5D, 1.0D, 16.0D },
			{ 13D, 4.0D, 2.0D, 1.0D, 157.0D },
			{ 11D, 4.0D, 2.0D, 1.0D, 18.0D } };

	protected int keyWidth = -1;

	protected int keyHeight = -1;

	protected int margin = 5;

	protected int topMargin = 5;

	protected boolean pressed;

	protected int pressedColumn;

	protected int pressedRow;

	protected boolean modifierActive;

	protected int modifierCode;

	protected boolean shiftOn = false;

	protected boolean capsOn = false;

	private Vector targets = new Vector();

	// a char of 0 means backspace
	final void typeChar(char c) {
		// Targets are scanned in order. Each CharGridPanel reached receives c. The first focused
		// text component takes c and ends the scan, so later targets get nothing. Exceptions are
		// swallowed and the scan goes on.
		for (int i = 0; i < this.targets.size(); i++)
			if (this.targets.get(i) instanceof JTextComponent) {
				JTextComponent tc;
				if ((tc = (JTextComponent) this.targets.get(i)).isFocusOwner())
					try {
						if (c != 0) {
							tc.replaceSelection("" + c);
							return;
						} else {
							// Deletes the character before the caret; at caret 0, nothing is
							// deleted.
							if (tc.getCaretPosition() > 0)
								tc.getDocument().remove(tc.getCaretPosition() - 1, 1);
							return;
						}
					} catch (BadLocationException badlocationexception) {
					} catch (Exception exception) {
					}
			} else if (this.targets.get(i) instanceof CharGridPanel)
				((CharGridPanel) this.targets.get(i)).typeChar(c);
	}

	/**
	 * A key is the font's widest advance wide and its ascent plus descent high. The panel is fixed
	 * at 15 key widths plus both margins, by 5 key rows plus top and bottom margins; a 16 by 20
	 * key gives 250 by 110.
	 */
	public VirtualKeyboard() {
		Graphics2D g2 = TextLayoutUtil.createGraphics2(keyFont);
		this.keyWidth = g2.getFontMetrics().getMaxAdvance();
		this.keyHeight = g2.getFontMetrics().getMaxAscent() + g2.getFontMetrics().getMaxDescent();
		setMinimumSize(new Dimension(this.margin + 15 * this.keyWidth + this.margin,
				5 * this.keyHeight + 2 * this.topMargin));
		setMaximumSize(new Dimension(this.margin + 15 * this.keyWidth + this.margin,
				5 * this.keyHeight + 2 * this.topMargin));
		setPreferredSize(new Dimension(this.margin + 15 * this.keyWidth + this.margin,
				5 * this.keyHeight + 2 * this.topMargin));
		addMouseListener(new GridClickListener(this));
		addMouseMotionListener(new GridHoverListener(this));
	}

	@Override
	public final void paint(Graphics g) {
		// Font, color and hints are saved here and restored at the end, which leaves the caller's
		// Graphics as it was.
		super.paint(g);
		Graphics2D g2 = (Graphics2D) g;
		Font f = g2.getFont();
		Color c = g2.getColor();
		RenderingHints volHints = g2.getRenderingHints();
		g2.setColor(Color.BLACK);
		g2.setFont(keyFont);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		int row;
		int col;
		// The pressed key gets a light gray fill inset by 1 pixel. Either shift or caps switches
		// every label to the upper rows.
		for (row = 0; row < CyrillicTranslit.lowerKeyboardRows.length; row++)
			for (col = 0; col < CyrillicTranslit.lowerKeyboardRows[row].length; col++) {
				g2.drawRoundRect(this.margin + (int) (this.rowOffsets[row] * this.keyWidth) + col
						* this.keyWidth, this.topMargin + row * this.keyHeight, this.keyWidth,
						this.keyHeight, 3, 3);
				if (this.pressed && col == this.pressedColumn && row == this.pressedRow) {
					g2.setColor(Color.LIGHT_GRAY);
					g2.fillRoundRect(this.margin + 1
							+ (int) (this.rowOffsets[row] * this.keyWidth) + col * this.keyWidth,
							this.topMargin + 1 + row * this.keyHeight, this.keyWidth - 2,
							this.keyHeight - 2, 3, 3);
					g2.setColor(Color.BLACK);
				}
				TextLayoutUtil.layoutAttributed(
						EntryFormatter.attributedText(""
								+ (!this.shiftOn && !this.capsOn ? CyrillicTranslit.lowerKeyboardRows[row][col]
										: CyrillicTranslit.upperKeyboardRows[row][col]), 0, g2
								.getFont()), this.margin + (int) (this.rowOffsets[row] * this.keyWidth)
								+ col * this.keyWidth, this.topMargin + row * this.keyHeight,
						this.keyWidth, this.keyHeight, g2, false);
			}
		double keys[][];
		int count = (keys = keyLayout).length;
		// A key is shaded light gray when modifierActive is set and its code matches modifierCode.
		// Shift and caps keys turn white while on; these checks run after the gray and override
		// it.
		for (row = 0; row < count; row++) {
			double xv[] = keys[row];
			g2.drawRoundRect(this.margin + (int) (xv[0] * this.keyWidth), this.topMargin
					+ (int) (xv[1] * this.keyHeight), (int) (xv[2] * this.keyWidth),
					(int) (xv[3] * this.keyHeight), 3, 3);
			if (this.modifierActive && this.modifierCode == xv[4] || this.shiftOn
					&& xv[4] == 16D || this.capsOn && xv[4] == 20D) {
				g2.setColor(Color.LIGHT_GRAY);
				if (this.shiftOn && xv[4] == 16D)
					g2.setColor(Color.WHITE);
				if (this.capsOn && xv[4] == 20D)
					g2.setColor(Color.WHITE);
				g2.fillRoundRect(this.margin + 1 + (int) (xv[0] * this.keyWidth), this.topMargin
						+ 1 + (int) (xv[1] * this.keyHeight), (int) (xv[2] * this.keyWidth) - 2,
						(int) (xv[3] * this.keyHeight) - 2, 3, 3);
				g2.setColor(Color.BLACK);
			}
			// The small font is reset on each pass because the backslash key switches to keyFont.
			g2.setFont(smallFont);
			int x = this.margin + (int) (xv[0] * this.keyWidth) + 2;
			int y = this.topMargin + (int) (xv[1] * this.keyHeight) + this.keyHeight - 2;
			if (xv[4] == 16D)
				g2.drawString("SHIFT", x, y);
			else if (xv[4] == 20D)
				g2.drawString("CAPS", x, y);
			else if (xv[4] == 8D)
				g2.drawString("BACK", x, y);
			else if (xv[4] == 92D) {
				g2.setFont(keyFont);
				TextLayoutUtil.layoutAttributed(
						EntryFormatter.attributedText(""
								+ (!this.shiftOn && !this.capsOn ? "\\" : "/"), 0, g2.getFont()),
						this.margin + (int) (xv[0] * this.keyWidth), this.topMargin
								+ (int) (xv[1] * this.keyHeight), (int) (1.5D * this.keyWidth),
						this.keyHeight, g2, false);
			}
		}

		g2.setColor(Color.BLUE);
		g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		g2.setFont(f);
		g2.setColor(c);
		g2.setRenderingHints(volHints);
	}

	/**
	 * Duplicates are ignored, so typeChar reaches each component at most once.
	 */
	public final void addTarget(JComponent c) {
		if (this.targets.indexOf(c) == -1)
			this.targets.add(c);
	}

	public final void removeTarget(JComponent c) {
		if (this.targets.indexOf(c) != -1)
			this.targets.remove(c);
	}
}
