/*
 * Paints one page of dictionary entries as word cards in fixed 191-pixel columns, starting at
 * DictionaryPanel.deCurrentIndex, with round arrow buttons in the lower corners. paintComponent
 * makes three passes through drawLines, which wraps each entry to 180 pixels and starts a new
 * column when the panel height runs out. Two backward passes draw nothing; they measure how many
 * earlier entries fill one column and one page and store the results in deSecond and deFourth. The
 * forward pass draws entries and section headings and records the entries at the first column
 * break and at the page end in deFirst and deThird. leftMargin, currentY and columnIndex are
 * layout state shared with drawLines and reset before each pass.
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

public final class WordCardPanel extends JPanel {
    private static final long serialVersionUID = 1004526019363705378L;
    private int leftMargin;
    private float currentY;
    private int columnIndex;
    private int columnsPerPage;
    private boolean finished;

    public WordCardPanel() {
        this.setBackground(Color.WHITE);
        this.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    }

    @Override
    public final void paintComponent(Graphics g2) {
        Graphics2D g = (Graphics2D) g2;
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
        g.setFont(DictionaryPanel.defaultFont);
        // Each column takes 191 pixels after 10 pixels of padding. Example: width 600 with 1-pixel
        // insets gives (600 - 2 - 10) / 191 = 3 columns. With less than one column, nothing beyond
        // the background is painted.
        this.columnsPerPage = (this.getWidth() - this.getInsets().left - this.getInsets().right - 10) / 191;
        if (this.columnsPerPage < 1) {
            return;
        }

        // Colour and stroke are saved so the white 7-pixel round-capped arrow stroke does not
        // carry over into the text drawing.
        Color c = g.getColor();
        Stroke stroke = g.getStroke();
        g.setColor(DictionaryPanel.backgroundColor);
        // Two 60-pixel discs, 5 pixels in from the bottom-left and bottom-right corners.
        g.fillOval(5, this.getHeight() - 5 - 1 - 60, 60, 60);
        g.fillOval(this.getWidth() - 1 - 5 - 60, this.getHeight() - 5 - 1 - 60, 60, 60);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(7.0F, 1, 1));
        // Each arrow shape is drawn in its disc's local coordinates, and each translate is undone
        // right after.
        g.translate(5, this.getHeight() - 5 - 1 - 60);
        g.draw(DictionaryPanel.leftArrow);
        g.translate(-5, -(this.getHeight() - 5 - 1 - 60));
        g.translate(this.getWidth() - 1 - 5 - 60, this.getHeight() - 5 - 1 - 60);
        g.draw(DictionaryPanel.rightArrow);
        g.translate(-(this.getWidth() - 1 - 5 - 60), -(this.getHeight() - 5 - 1 - 60));
        g.setStroke(stroke);
        g.setColor(c);
        int i = DictionaryPanel.deCurrentIndex;
        int animationTemp = i - 1;
        this.leftMargin = this.getInsets().left + 5;
        this.currentY = 5.0F;

        // Backward measuring pass: entries before the current one are laid out in reverse until
        // one overflows the first column. drawLines gets false, so nothing is drawn and deFirst
        // and deThird stay untouched.
        for (this.columnIndex = 0; animationTemp >= 0 && this.columnIndex == 0; --animationTemp) {
            if (AppSettings.showTranscriptionColumn) {
                String s = WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 3);
                this.drawLines(g, EntryFormatter.attributedEntries(new String[]{WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 2) + " ", WordStore.getEntryField( (Entry) DictionaryPanel.deSorted.get(animationTemp), 1) + " ", s.equals("") ? " " : "[" + s + "] ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 4) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 5) + " "}, new int[]{0, 0, 1, 0, 0}, new ColorMode[]{AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode}, new int[]{2, 1, 3, 4, 5}, g.getFont(), 2).getIterator(), animationTemp, false);
            } else {
                this.drawLines(g, EntryFormatter.attributedEntries(new String[]{WordStore.getEntryField( (Entry) DictionaryPanel.deSorted.get(animationTemp), 2) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 1) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 4) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 5) + " "}, new int[]{0, 0, 0, 0}, new ColorMode[]{AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode}, new int[]{2, 1, 4, 5}, g.getFont(), 2).getIterator(), animationTemp, false);
            }
        }

        // Example: current index 10, entries 9, 8 and 7 fit and 6 overflows; the loop exits at 5
        // and deSecond becomes 6. If every earlier entry fits, deSecond is 0.
        DictionaryPanel.deSecond = animationTemp < 0 ? 0 : animationTemp + 1;
        animationTemp = i - 1;
        this.leftMargin = this.getInsets().left + 5;
        this.currentY = 5.0F;

        // The same measurement for a whole page, stopping after columnsPerPage columns have
        // overflowed. The loop condition ends the pass, so drawLines' return value is not needed
        // here.
        for (this.columnIndex = 0; animationTemp >= 0 && this.columnIndex < this.columnsPerPage; --animationTemp) {
            if (AppSettings.showTranscriptionColumn) {
                String s = WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 3);
                this.drawLines(g, EntryFormatter.attributedEntries(new String[]{WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 2) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 1) + " ", s.equals("") ? " " : "[" + s + "] ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 4) + " ",  WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 5) + " "}, new int[]{0, 0, 1, 0, 0}, new ColorMode[]{AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode}, new int[]{2, 1, 3, 4, 5}, g.getFont(), 2).getIterator(), animationTemp, false);
            } else {
                this.drawLines(g, EntryFormatter.attributedEntries(new String[]{WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 2) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 1) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 4) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(animationTemp), 5) + " "}, new int[]{0, 0, 0, 0}, new ColorMode[]{AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode}, new int[]{2, 1, 4, 5}, g.getFont(), 2).getIterator(), animationTemp, false);
            }
        }

        DictionaryPanel.deFourth = animationTemp < 0 ? 0 : animationTemp + 1;
        this.leftMargin = this.getInsets().left + 5;
        this.currentY = 5.0F;

        // Forward drawing pass from the current index; it ends when drawLines reports a full page
        // or the entries run out.
        for (this.columnIndex = 0; i < DictionaryPanel.deSorted.size(); ++i) {
            // Every deIndex slot equal to i draws its heading before the entry: field 2 of the
            // matching deEntries item in 36-point extra-bold. The continue keeps scanning later
            // slots with the same index.
            for (int use = 0; use < DictionaryPanel.deIndex.length; ++use) {
                if (i == DictionaryPanel.deIndex[use]) {
                    AttributedString ranges = new AttributedString(WordStore.getEntryField((Entry) DictionaryPanel.deEntries.get(use), 2));
                    ranges.addAttribute(TextAttribute.WEIGHT, TextAttribute.WEIGHT_EXTRABOLD);
                    ranges.addAttribute(TextAttribute.SIZE, Float.valueOf(36.0F));
                    this.finished = this.drawLines(g, ranges.getIterator(), i, true);
                    if (this.finished) {
                        return;
                    }

                    if (use < DictionaryPanel.deIndex.length - 1 && i == DictionaryPanel.deIndex[use]) {
                        continue;
                    }
                    break;
                }
            }

            // A non-empty transcription is wrapped in brackets; an empty one becomes a single
            // space.
            if (i >= 0 && AppSettings.showTranscriptionColumn) {
                String transcription = WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(i), 3);
                this.finished = this.drawLines(g, EntryFormatter.attributedEntries(new String[]{WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(i), 2) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(i), 1) + " ", transcription.equals("") ? " " : "[" + transcription + "] ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(i), 4) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(i), 5) + " "}, new int[]{0, 0, 1, 0, 0}, new ColorMode[]{AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode}, new int[]{2, 1, 3, 4, 5}, g.getFont(), 2).getIterator(), i, true);
            } else if (i >= 0) {
                this.finished = this.drawLines(g, EntryFormatter.attributedEntries(new String[]{WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(i), 2) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(i), 1) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(i), 4) + " ", WordStore.getEntryField((Entry) DictionaryPanel.deSorted.get(i), 5) + " "}, new int[]{0, 0, 0, 0}, new ColorMode[]{AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode, AppSettings.stressMode}, new int[]{2, 1, 4, 5}, g.getFont(), 2).getIterator(), i, true);
            }

            if (this.finished) {
                return;
            }
        }

    }

    /**
     * Lays out paragraph in lines of at most 180 pixels, advancing currentY by ascent, descent and
     * leading per line; a line that would reach within 5 pixels of the bottom starts a new column.
     * firstColumn is true only in the forward pass and turns on drawing and the deFirst and
     * deThird bookkeeping. Returns true once the page has no columns left, leaving the rest of the
     * paragraph unplaced.
     */
    private boolean drawLines(Graphics2D g2D, AttributedCharacterIterator paragraph, int wordIdx, boolean firstColumn) {
        LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragraph, g2D.getFontRenderContext());
        float wrappingWidth = 180.0F;

        while (lineMeasurer.getPosition() < paragraph.getEndIndex()) {
            TextLayout layout = lineMeasurer.nextLayout(wrappingWidth);
            if (this.currentY + 5.0F + layout.getAscent() >= this.getHeight()) {
                ++this.columnIndex;
                // deFirst gets the entry whose line opens the second column; deThird gets the
                // entry that overflows the last column of the page.
                if (firstColumn && this.columnIndex == 1) {
                    DictionaryPanel.deFirst = wordIdx;
                }

                if (firstColumn && this.columnIndex == this.columnsPerPage) {
                    DictionaryPanel.deThird = wordIdx;
                }

                if (this.columnIndex >= this.columnsPerPage) {
                    return true;
                }

                this.currentY = 5.0F;
                if (firstColumn) {
                    // Draws a full-height vertical rule 5 pixels left of the new column's text.
                    // Example: leftMargin 6 and column 2 put the text at 388 and the rule at 383.
                    g2D.drawLine(this.leftMargin + this.columnIndex * 191 - 5, 0, this.leftMargin + this.columnIndex * 191 - 5, this.getHeight() - 1);
                }
            }

            // The baseline sits one ascent below the top of the line; descent and leading are
            // added after drawing.
            this.currentY += layout.getAscent();
            if (firstColumn) {
                layout.draw(g2D, (float) (this.leftMargin + this.columnIndex * 191), this.currentY);
            }

            this.currentY += layout.getDescent() + layout.getLeading();
        }

        return false;
    }
}
