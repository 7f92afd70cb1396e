/*
 * Lays out and prints a word-grid puzzle on a single page, with an optional title and word list, a
 * rotated footer and a banner line. The constructor builds the word-list strings, starts the print
 * job at once through the main window's shared printer job and page format, and clears its arrays
 * when printing returns. The job calls print, which draws at quarter scale. There it shrinks the
 * font step by step until grid and word list fit the imageable area, then centres and draws
 * everything.
 */
package app.ui;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

public final class GridPrinter implements Printable {
	/**
	 * Rows of letters, where grid[row][col] is one cell; every row is read with the length of row
	 * 0.
	 */
	private char[][] grid;
	private String[] hiddenWords;
	/**
	 * 0 selects entry field 2 for the word list; any other value selects field 1 with braces
	 * stripped.
	 */
	private int mode;
	private String title;
	private String footer;

	private static Font makeFont(int height, boolean bold) {
		// Font size is the height times four because print scales the graphics by 0.25; height 16
		// gives 64 units, which prints at 16 points.
		return new Font("Serif", bold ? Font.BOLD : Font.PLAIN, height << 2);
	}

	public GridPrinter(char[][] grid, Vector entries, int mode, String footer, String title) {
		this.grid = grid;
		this.mode = mode;
		this.footer = footer;
		hiddenWords = new String[entries.size()];
		for (int i = 0; i < hiddenWords.length; i++)
			hiddenWords[i] = this.mode == 0 ? WordStore.getEntryField(
					(Entry) entries.get(i), 2)
					: EntryFormatter.stripBraces(WordStore.getEntryField(
							(Entry) entries.get(i), 1));
		this.title = title;
		PrinterJob pj = MainWindow.getPrinterJob();
		pj.setJobName(Starter.title + " - Gitterraetsel");
		pj.setPrintable(this, MainWindow.getPageFormat());
		try {
			// Printer and other errors are swallowed, so a failed job ends silently and the fields
			// below are still cleared.
			pj.print();
		} catch (PrinterException pe) {
			// printing errors are ignored
		} catch (Exception e) {
			// printing errors are ignored
		}
		grid = null;
		hiddenWords = null;
		title = null;
	}

	/**
	 * Returns the width of the widest string in the current font, or 0 for a null or empty array.
	 */
	private static int maxWidth(String[] strings, Graphics2D g) {
		if (strings == null || strings.length == 0)
			return 0;
		int width = g.getFontMetrics().stringWidth(strings[0]);
		for (int i = 1; i < strings.length; i++) {
			if (g.getFontMetrics().stringWidth(strings[i]) > width)
				width = g.getFontMetrics().stringWidth(strings[i]);
		}
		return width;
	}

	@Override
	public final int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
		// Every page index except 0 gets NO_SUCH_PAGE, so the job has exactly one page.
		if (pageIndex != 0)
			return NO_SUCH_PAGE;
		try {
			Graphics2D g2d = (Graphics2D) g;

			// Imageable size in quarter-point units, less a 3-unit margin, to match the 0.25 scale
			// applied below; 500 points wide gives 1997.
			int targetWidth = (int) Math.round(pf.getImageableWidth() * 4) - 3;
			int targetHeight = (int) Math.round(pf.getImageableHeight() * 4) - 3;

			g2d.translate(pf.getImageableX(), pf.getImageableY());
			g2d.scale(0.25, 0.25);

			boolean ready = false;
			int cellSize = 0, fontSize = 16, wordlistSize = 10;
			int wordlistWidth = 0, gridWidth = 0, gridHeight = 0;
			g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			while (!ready) {
				g2d.setFont(makeFont(fontSize, true));
				// Cell size is measured with the page-format matrix undone, and the matrix is
				// restored right after the measurement.
				g2d.transform(new AffineTransform(pf.getMatrix()).createInverse());
				cellSize = g2d.getFontMetrics().getMaxAdvance();
				g2d.transform(new AffineTransform(pf.getMatrix()));

				wordlistWidth = 0;
				if (AppSettings.isPrintPuzzleWordlist()) {
					g2d.setFont(makeFont(wordlistSize, false));
					wordlistWidth = maxWidth(hiddenWords, g2d);
					wordlistWidth = Math.max(wordlistWidth, g2d.getFontMetrics().stringWidth(
							Messages.translate("Page.Games.WordGrid.HiddenWords").toUpperCase()));
					// Half a cell is added as the gap between the grid and the word list.
					wordlistWidth += cellSize / 2;
				}

				g2d.setFont(makeFont(fontSize, false));
				gridWidth = cellSize * grid[0].length + wordlistWidth;
				gridHeight = cellSize * grid.length;
				// While the layout is too large, the grid font and the word-list font both drop by
				// 2 and everything is measured again; a 10x10 grid whose 64-unit cells overflow a
				// 600-unit height is retried at size 14.
				if (gridWidth > targetWidth || gridHeight > targetHeight) {
					fontSize -= 2;
					wordlistSize -= 2;
				} else {
					ready = true;
				}
			}
			if (title != null)
				gridHeight += cellSize;

			// Spare space is split evenly; a 2000-unit target with a 1600-unit layout puts left at
			// 200.
			int left = (targetWidth - gridWidth) / 2;
			int top = (targetHeight - gridHeight) / 2;

			if (title != null) {
				TextLayoutUtil.layoutTextWithTransform(title, left, top, targetWidth, fontSize,
						g2d, false, pf.getMatrix());
				top += cellSize;
			}

			for (int row = 0; row < grid.length; row++)
				for (int col = 0; col < grid[0].length; col++) {
					if (AppSettings.isPrintPuzzleGrid())
						g2d.drawRect(left + cellSize * col, top + cellSize * row, cellSize,
								cellSize);
					TextLayoutUtil.layoutAttributedWithTransform(EntryFormatter.attributedText(
							"" + grid[row][col], 0, g2d.getFont()), left + cellSize * col, top + cellSize
							* row, cellSize, cellSize, g2d, false, pf.getMatrix());
				}
			// The outer border is drawn only when per-cell rectangles are off, since cell lines
			// already outline the grid.
			if (AppSettings.isPrintPuzzleBorder() && !AppSettings.isPrintPuzzleGrid())
				g2d.drawRect(left, top, grid[0].length * cellSize, grid.length * cellSize);

			if (AppSettings.isPrintPuzzleWordlist()) {
				g2d.setFont(makeFont(wordlistSize, false));
				int lineHeight = g2d.getFontMetrics().getHeight();
				// The word list starts half a cell to the right of the grid, with a heading line
				// and then one line per hidden word.
				int wordX = left + cellSize / 2 + cellSize * grid[0].length;
				TextLayoutUtil.layoutText(Messages.translate("Page.Games.WordGrid.HiddenWords").toUpperCase(),
						wordX, top, -1, lineHeight, g2d, false);
				for (int i = 0; i < hiddenWords.length; i++)
					TextLayoutUtil.layoutTextWithTransform(hiddenWords[i], wordX, top + lineHeight
							* (i + 1), -1, lineHeight, g2d, false, pf.getMatrix());
			}

			g2d.setFont(makeFont(6, false));
			// The footer anchor, at the grid's bottom-right corner pushed right by one ascent, is
			// mapped through a +90 degree rotation. The graphics then turn -90 degrees, so the
			// text lands at that corner and runs upward, and the rotation is undone before the
			// banner is drawn.
			AffineTransform at = AffineTransform.getRotateInstance(Math.toRadians(90));
			Point2D p = at.transform(new Point2D.Double(left + cellSize * grid[0].length
					+ g2d.getFontMetrics().getMaxAscent(), top + cellSize * grid.length), null);
			g2d.rotate(Math.toRadians(-90));
			g2d.drawString(footer, (int) (p.getX() + 0.5), (int) (p.getY() + 0.5));
			g2d.rotate(Math.toRadians(90));
			g2d.drawString(FooterLabels.banner, left, top + cellSize * grid.length
					+ g2d.getFontMetrics().getMaxAscent());
		} catch (Exception e) {
			// Any drawing failure is rethrown as a PrinterException with only the message kept,
			// and the constructor's print call swallows it.
			throw new PrinterException(e.getMessage());
		}
		return PAGE_EXISTS;
	}
}
