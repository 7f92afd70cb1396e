/*
 * Prints one page holding a character grid built from vocabulary entries. The constructor turns
 * each cell's entry index into a character and prints at once through a PrinterJob with the user's
 * page format. The job calls print(...) back during job.print(), so the data is dropped only
 * afterwards. print works at four times page resolution and shrinks the font until the grid and
 * its label column fit. It then draws the cells, thick box lines, the label column, a vertical
 * subtitle and a footer.
 */
package app.ui;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

public final class SudokuPrinter implements Printable {

	private boolean[][] fixedCells;
	private char[][] grid;
	private char[] columnLabels;

	private int numberingMode;
	private Vector entries;

	private String title;
	private String subtitle;

	/**
	 * size << 2 matches the 1/4 scale set in print: size 16 gives a 64-unit font that prints at 16
	 * points.
	 */
	private static Font createFont(int size, boolean bold) {
		return new Font("Serif", bold ? Font.BOLD : Font.PLAIN, size << 2);
	}

	public SudokuPrinter(int[][] input, Vector entries, int numberingMode, boolean[][] fixedCells, String subtitle,
			String title) {

		// Every inner array is taken to be input[0].length long, and entries needs at least
		// input.length items, since the column labels read entries.get(c).
		grid = new char[input.length][input[0].length];
		this.fixedCells = fixedCells;

		columnLabels = new char[input.length];
		this.numberingMode = numberingMode;
		this.subtitle = subtitle;

		this.entries = entries;
		this.title = title;

		for (int c = 0; c < input.length; c++) {
			for (int r = 0; r < input[c].length; r++) {

				char value;
				int index;
				String text;

				// -1 is an empty cell. In numbering mode 1 an index becomes a digit, with 0 giving
				// '1' and 8 giving '9'; otherwise the cell takes the first character of field 1,
				// or a space when that field is empty.
				if ((index = input[c][r]) != -1) {
					text = WordStore.getEntryField((Entry) this.entries.get(index), 1);

					if (this.numberingMode == 1)
						value = (char) ((49 + index) & 0xff);
					else {
						if (text.length() > 0)
							value = text.charAt(0);
						else
							value = ' ';
					}
				} else {
					value = ' ';
				}

				grid[c][r] = value;
			}

			// Spaltenkopf.
			String label = WordStore.getEntryField((Entry) this.entries.get(c), 1);

			if (this.numberingMode == 1)
				columnLabels[c] = (char) ((49 + c) & 0xff);

			else {
				if (label.length() > 0)
					columnLabels[c] = label.charAt(0);
				else
					columnLabels[c] = ' ';
			}
		}

		PrinterJob job = MainWindow.getPrinterJob();
		job.setJobName(Starter.title + " - Sudoku");
		// The user's page setup (margins, orientation) applies, as in GridPrinter.
		job.setPrintable(this, MainWindow.getPageFormat());

		try {
			job.print();
		} catch (PrinterException exc) {
		} catch (Exception e) {}

		grid = null;
		columnLabels = null;
		this.fixedCells = null;
		this.entries = null;
		this.title = null;
	}

	@Override
	public final int print(Graphics g, PageFormat fmt, int index) throws PrinterException {
		// Only page 0 exists: 1 is Printable.NO_SUCH_PAGE, and the final 0 is PAGE_EXISTS.
		if (0 != index)
			return 1;

		try {
			Graphics2D g2d = (Graphics2D) g;

			// Drawing is in quarter points: the imageable sizes are multiplied by 4, less 3 units,
			// and the graphics are scaled by 1/4.
			int resolution = 4;
			int windowWidth = (int) Math.round(fmt.getImageableWidth() * resolution) - 3;
			int windowHeight = (int) Math.round(fmt.getImageableHeight() * resolution) - 3;

			g2d.translate(fmt.getImageableX(), fmt.getImageableY());
			g2d.scale(1f / resolution, 1f / resolution);

			int fontSize = 16;
			int columnWidth = 0;
			int width = 0;
			int height = 0;
			int xOffset = 0;
			int yOffset = 0;
			int keyboardX = 0;

			boolean done = false;

			g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

			// Starting from size 16, the font shrinks by 2 until everything fits. width counts the
			// columns plus 2 cells, or 3 in mode 1, so 9 columns at columnWidth 60 give 11 × 60 =
			// 660 units.
			while (!done) {
				g2d.setFont(createFont(fontSize, true));
				// The page matrix is undone while the bold font's max advance is measured, then
				// applied again.
				g2d.transform(new AffineTransform(fmt.getMatrix()).createInverse());

				columnWidth = g2d.getFontMetrics().getMaxAdvance();
				g2d.transform(new AffineTransform(fmt.getMatrix()));
				g2d.setFont(createFont(fontSize, false));

				done = true;
				width = columnWidth * ((numberingMode == 1 ? 3 : 2) + grid[0].length);
				height = columnWidth * grid.length;

				if (width > windowWidth || height > windowHeight) {
					done = false;
					fontSize -= 2;
				}
			}

			int rowHeight = columnWidth;
			if (title != null)
				height += rowHeight;

			xOffset = (windowWidth - width) / 2;
			yOffset = (windowHeight - height) / 2;

			if (title != null) {
				TextLayoutUtil.layoutTextWithTransform(title, xOffset, yOffset, windowWidth, fontSize, g2d, false,
						fmt.getMatrix());
				yOffset += rowHeight;
			}

			Font keyboardFont = g2d.getFont();
			Font keyboardFontBold = keyboardFont.deriveFont(Font.BOLD);

			for (int col = 0; col < grid.length; col++) {

				for (int row = 0; row < grid[0].length; row++) {

					g2d.drawRect(xOffset + columnWidth * row, yOffset + rowHeight * col, columnWidth, rowHeight);

					// Cells marked in fixedCells get the plain font, and the others get the bold
					// one.
					g2d.setFont(fixedCells[col][row] ? keyboardFont : keyboardFontBold);
					TextLayoutUtil.layoutAttributedWithTransform(
							EntryFormatter.attributedText("" + grid[col][row], 0, g2d.getFont()),
							xOffset + columnWidth * row, yOffset + rowHeight * col, columnWidth, rowHeight, g2d, false,
							fmt.getMatrix());
				}
			}

			g2d.setFont(keyboardFont);

			// board
			Stroke oldStroke = g2d.getStroke();
			g2d.setStroke(new BasicStroke(5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));

			g2d.drawRect(xOffset, yOffset, grid[0].length * columnWidth, grid.length * rowHeight);
			// The 3 × 3 boxes start at every third index and use a 5-unit stroke, which is 1.25
			// points on paper.
			for (int col = 0; col < grid.length; col += 3) {
				for (int row = 0; row < grid[0].length; row += 3) {
					g2d.drawRect(xOffset + columnWidth * col, yOffset + rowHeight * row, columnWidth * 3,
							rowHeight * 3);
				}
			}

			g2d.setStroke(oldStroke);
			int spacing = 1;

			if (numberingMode == 1)
				spacing = 2;

			// row labels
			g2d.setFont(keyboardFontBold);
			Font smallBoldFont = keyboardFontBold.deriveFont(Font.PLAIN, keyboardFontBold.getSize2D());

			// The label column starts 10 cell widths in, one free cell after a nine-column grid.
			// In mode 1 it is 2 cells wide and shows the whole field 1 text.
			for (int row = 0; row < grid.length; row++) {

				g2d.drawRect(xOffset + columnWidth * 10, yOffset + rowHeight * row, columnWidth * spacing, rowHeight);

				if (numberingMode == 1) {
					g2d.setFont(smallBoldFont);
					TextLayoutUtil.layoutAttributedWithTransform(EntryFormatter.attributedText(
							"" + WordStore.getEntryField((Entry) entries.get(row), 1), 0, g2d.getFont()), xOffset
							+ columnWidth * 10, yOffset + rowHeight * row, columnWidth * spacing, rowHeight, g2d, false,
							fmt.getMatrix());
				} else {
					TextLayoutUtil.layoutAttributedWithTransform(
							EntryFormatter.attributedText("" + columnLabels[row], 0, g2d.getFont()),
							xOffset + columnWidth * 10, yOffset + rowHeight * row, columnWidth * spacing, rowHeight, g2d,
							false, fmt.getMatrix());
				}
			}

			// column labels
			g2d.setFont(keyboardFont);
			oldStroke = g2d.getStroke();
			g2d.setStroke(new BasicStroke(5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
			g2d.drawRect(xOffset + (1 + grid[0].length) * columnWidth, yOffset, columnWidth * spacing, grid.length
					* rowHeight);

			g2d.setStroke(oldStroke);
			AffineTransform ninetyDegrees = AffineTransform.getRotateInstance(Math.toRadians(90));

			g2d.setFont(createFont(6, false));

			// The anchor is rotated by +90° and the graphics by -90°, so the string starts at the
			// original point, just right of the grid's bottom corner, and runs upward.
			Point2D rotated = ninetyDegrees.transform(new Point2D.Double(xOffset + columnWidth * grid[0].length
					+ g2d.getFontMetrics().getMaxAscent(), yOffset + columnWidth * grid.length), null);

			// Untertitel senkrecht neben das Gitter schreiben
			g2d.rotate(Math.toRadians(-90));
			g2d.drawString(subtitle, (int) (rotated.getX() + .5), (int) (rotated.getY() + .5));
			g2d.rotate(Math.toRadians(90));

			g2d.drawString(FooterLabels.banner, xOffset, yOffset + columnWidth * grid.length
					+ g2d.getFontMetrics().getMaxAscent());
			return 0;
		} catch (Exception e) {
			throw new PrinterException(e.getMessage());
		}
	}
}
