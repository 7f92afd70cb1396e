/*
 * Paints a dictionary preview in columns from DictionaryPanel's static state, starting at
 * ruCurrentIndex. Two passes lay out the entries before that index without drawing, to find where
 * one column back and one full page back would begin; they store these as ruSecond and ruFourth. A
 * third pass draws entries forward, with large bold headers wherever ruIndex marks one, until the
 * columns are full. During that pass drawText records the entry that spills into the second column
 * as ruFirst and the one cut off at the end as ruThird. Filled circles with arrows are painted in
 * both bottom corners.
 */
package app.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import app.trainer.AppSettings;
import app.trainer.ColorMode;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

public final class DictionaryPreviewPanel extends JPanel {
	private static final long serialVersionUID = -5061664193556584138L;
	
	private int startX;
	private float cursorY;
	private int column;
	private int columnCount;
	private boolean finished; 

	public DictionaryPreviewPanel() {
		setBackground(Color.WHITE);
		setBorder(BorderFactory.createLineBorder(Color.BLACK));
	}
				
	public final void paintComponent(Graphics g) {
		Graphics2D g2d = 
			(Graphics2D)g;
		g2d.setRenderingHint(
			RenderingHints.KEY_TEXT_ANTIALIASING,
			RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2d.setRenderingHint(
			RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		super.paintComponent(g2d);
		
		g2d.setFont(DictionaryPanel.defaultFont);				
		
		// Each column step is 191 pixels, 180 of text plus gap, and 10 pixels are kept for
		// margins. For example, width 600 with 1-pixel insets gives (600-2-10)/191 = 3 columns.
		// With fewer than one column only the background is painted and no ru fields change.
		columnCount = (getWidth() - getInsets().left - getInsets().right - 10) / 191;
		if(columnCount < 1)
			return;

		Color c = g2d.getColor();
		Stroke s = g2d.getStroke();
		
		g2d.setColor(DictionaryPanel.backgroundColor);
		// The 60-pixel circles sit 5 pixels from the side and bottom edges, measured from the last
		// pixel row and column, hence the extra 1.
		g2d.fillOval(5, getHeight() - 5 - 1 - 60, 60, 60);
		g2d.fillOval(getWidth() - 1 - 5 - 60, getHeight() - 5 - 1 - 60, 60, 60);
		g2d.setColor(Color.WHITE);
		g2d.setStroke(new BasicStroke(7.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		// Each arrow shape is drawn in its circle's box by translating there and straight back, so
		// the transform is unchanged for the text.
		g2d.translate(5, getHeight() - 5 - 1 - 60);
		g2d.draw(DictionaryPanel.leftArrow);
		g2d.translate(-5, -(getHeight() - 5 - 1 - 60));
		g2d.translate(getWidth() - 1 - 5 - 60, getHeight() - 5 - 1 - 60);
		g2d.draw(DictionaryPanel.rightArrow);
		g2d.translate(-(getWidth() - 1 - 5 - 60), -(getHeight() - 5 - 1 - 60));
		
		g2d.setStroke(s);
		g2d.setColor(c);
				
		int i = DictionaryPanel.ruCurrentIndex;
		
		/** top overflow */
		
		startX = getInsets().left + 5;
		// First measuring pass: entries before the current one are laid out backwards, without
		// painting, until they overflow one column.
		cursorY = 5;
		column = 0;
		// After the overflowing entry the loop still decrements i once, which is why i + 1 is used
		// below; reaching index -1 also ends it.
		for(i--; 
			i >= 0 && column == 0; i--) {
			AttributedCharacterIterator it;
			
			// With transcription on, field 3 goes in brackets between fields 1 and 2, and an empty
			// transcription becomes a single space.
			if(AppSettings.showTranscriptionColumn) {
				String t = WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 3);						
				it = EntryFormatter.attributedEntries( new String[] {
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 1) + " ",
						(t.equals("") ? " " : "[" + t + "] "),
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 2) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 4) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 5) + " "
					},
					new int[] { 0, 1, 0, 0, 0 },
					new ColorMode[] { AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode },
					new int[] { 1, 3, 2, 4, 5 },
					g2d.getFont(), 1)
				.getIterator();
			}
			else {
				it = EntryFormatter.attributedEntries( new String[] {
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 1) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 2) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 4) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 5) + " "
					},
					new int[] { 0, 0, 0, 0 },
					new ColorMode[] { AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode },
					new int[] { 1, 2, 4, 5 },
					g2d.getFont(), 1)
				.getIterator();
			}
			
			drawText(g2d, it , i, false);
		}
		// Example: from current index 10, entries 9, 8 and 7 are measured; 7 overflows, i ends at
		// 6 and ruSecond is 7. If the list start is reached first, or the overflow is at entry 0,
		// ruSecond is 0.
		DictionaryPanel.ruSecond = (i < 0 ? 0 : i + 1);
		
		/** top vertical bar */
		
		startX = getInsets().left + 5;
		// Same measuring again, but continued until every column of a page is filled, so ruFourth
		// marks where a full page back starts.
		cursorY = 5;
		column = 0;
		for( i = DictionaryPanel.ruCurrentIndex - 1; i >= 0 && column < columnCount; i--) {
			AttributedCharacterIterator it;
			
			if(AppSettings.showTranscriptionColumn) {
				String t = WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 3);						
				it = EntryFormatter.attributedEntries( new String[] {
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 1) + " ",
						(t.equals("") ? " " : "[" + t + "] "),
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 2) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 4) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 5) + " "
					},
					new int[] { 0, 1, 0, 0, 0 },
					new ColorMode[] { AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode },
					new int[] { 1, 3, 2, 4, 5 },
					g2d.getFont(), 1)
				.getIterator();
			}
			else {
				it = EntryFormatter.attributedEntries( new String[] {
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 1) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 2) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 4) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 5) + " "
					},
					new int[] { 0, 0, 0, 0 },
					new ColorMode[] { AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode },
					new int[] { 1, 2, 4, 5 },
					g2d.getFont(), 1)
				.getIterator();
			}
			
			drawText(g2d, it , i, false);
		}
		DictionaryPanel.ruFourth = (i < 0 ? 0 : i + 1);

		/** regular list */
		
		startX = getInsets().left + 5;
		// Reset so the painted layout starts at the top left, exactly as the measuring passes did.
		cursorY = 5;
		column = 0;		
		for(i = DictionaryPanel.ruCurrentIndex; i < DictionaryPanel.ruSorted.size(); i++) {	
			// ruIndex holds entry positions; before such an entry the matching ruEntries item is
			// shown as a header.
			for(int j = 0; j < DictionaryPanel.ruIndex.length; j++) {
				if(i == DictionaryPanel.ruIndex[j]) {
					AttributedString header = new AttributedString(WordStore.getEntryField((Entry)DictionaryPanel.ruEntries.get(j), 1));
					header.addAttribute(TextAttribute.WEIGHT, TextAttribute.WEIGHT_EXTRABOLD);
					header.addAttribute(TextAttribute.SIZE, new Float(36));
							
					// A header that does not fit ends painting at once, without drawing the entry
					// it introduces.
					finished = drawText(g2d, header.getIterator(), i, true);
					if(finished)
						return;
					
					// This breaks only at the last j, where the loop ends anyway, so every j whose
					// ruIndex value equals i gets its header, in j order.
					if(j >= DictionaryPanel.ruIndex.length - 1 || i != DictionaryPanel.ruIndex[j]) 
						break;
				}							
			}
			
			AttributedCharacterIterator it;
			if( i >= 0 && AppSettings.showTranscriptionColumn) {
				String t = WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 3);						
				it = EntryFormatter.attributedEntries( new String[] {
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 1) + " ",
						(t.equals("") ? " " : "[" + t + "] "),
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 2) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 4) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 5) + " "
					},
					new int[] { 0, 1, 0, 0, 0 },
					new ColorMode[] { AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode },
					new int[] { 1, 3, 2, 4, 5 },
					g2d.getFont(), 1)
				.getIterator();
				
				finished = drawText(g2d , it, i, true);
			}
			else if(i >= 0) {
				it = EntryFormatter.attributedEntries( new String[] {
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 1) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 2) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 4) + " ",
						WordStore.getEntryField((Entry)DictionaryPanel.ruSorted.get(i), 5) + " "
					},
					new int[] { 0, 0, 0, 0 },
					new ColorMode[] { AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode },
					new int[] { 1, 2, 4, 5 },
					g2d.getFont(), 1)
				.getIterator();

				finished = drawText(g2d , it, i, true);
			}
			if(finished)
				break;
		}
	}	
	
	/**
	 * Lays out the text in columns 180 pixels wide; draws it only if paint is set.
	 * @return true if text was cropped
	 */
	private boolean drawText(Graphics2D g, AttributedCharacterIterator it, int num, boolean paint){
		LineBreakMeasurer measurer = new LineBreakMeasurer(it, g.getFontRenderContext());
		
		// Lines wrap at 180 pixels, leaving 11 of the 191-pixel column step as gap, with the
		// divider 5 pixels before each column.
		final float wrap = 180;
		while (measurer.getPosition() < it.getEndIndex()) {
			TextLayout layout = measurer.nextLayout(wrap);
			
			// A line whose ascent would come within 5 pixels of the bottom starts a new column
			// instead.
			if(cursorY + 5 + layout.getAscent() >= getHeight()) {	
				
				column++; 
				// Only in painting mode: num is recorded as the entry that spills into the second
				// column and, when column reaches columnCount, as the entry cut off at the end.
				if(paint && column == 1)
					DictionaryPanel.ruFirst = num;
				if(paint && column == columnCount)
					DictionaryPanel.ruThird = num;				
				// Out of columns: the rest of this text is neither measured nor drawn.
				if(column >= columnCount)
					return true;
					
				cursorY = 5;
				// The divider between columns lies, for example, at x = 192 before column 1 when
				// startX is 6.
				if(paint)
					g.drawLine(startX + column * 191 - 5, 0, startX + column * 191 - 5, getHeight() - 1);
			}

			// cursorY moves down by the ascent to the baseline before drawing and by descent plus
			// leading after, so the measuring passes advance exactly as painting does.
			cursorY += layout.getAscent();
			if(paint)
				layout.draw(g, startX + column * 191, cursorY);
			cursorY += layout.getDescent() + layout.getLeading();
		}
		return false;
	}	
}
