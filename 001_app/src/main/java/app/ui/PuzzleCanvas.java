package app.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.JPanel;

import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

/**
 * Draws a Sudoku board: the 9x9 grid with its 3x3 boxes and, on a playable board, the symbol
 * palette in column 11 (columns 10 and 11 for the numbers). Geometry comes from the board's
 * cellSize, originX and originY, which the mouse listeners use as well.
 */
final class PuzzleCanvas extends JPanel {

	private static final long serialVersionUID = 4263021964581270375L;

	private static final Color givenColor = new Color(230, 230, 230);
	private static final Color hoverColor = new Color(255, 255, 180);
	private static final Color selectedColor = new Color(255, 220, 100);

	private SudokuBoard board;

	PuzzleCanvas(SudokuBoard board) {
		super();
		this.board = board;
	}

	@Override
	public final void paint(Graphics g) {
		super.paint(g);

		// A disabled or not yet generated board shows only the notice.
		if (!board.highlighted || !board.initialized || board.cells == null || board.symbols == null) {
			BasePlayPanel.drawNotEnoughWords(g, getSize());
			return;
		}
		// Sizes not yet computed: nothing is drawn, not even the notice.
		if (board.cellSize <= 0 || board.font == null)
			return;

		Graphics2D g2d = (Graphics2D) g;
		Font oldFont = g2d.getFont();
		Color oldCol = g2d.getColor();
		Stroke oldStroke = g2d.getStroke();
		// Font, colour, stroke and hints are restored at the end, so the caller's Graphics is left
		// as it came.
		RenderingHints oldHints = g2d.getRenderingHints();
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		int size = board.cellSize;
		int x0 = board.originX();
		int y0 = board.originY();
		int cols = board.gridSize[0];
		int rows = board.gridSize[1];

		// Cells: given clues on grey, the hovered cell of a playable board in yellow.
		g2d.setFont(board.font);
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				int x = x0 + c * size;
				int y = y0 + r * size;
				// A cell with a value and fixed set is drawn like an entered one: white
				// background, blue text.
				boolean given = board.cells[r][c] != -1 && (board.fixed == null || !board.fixed[r][c]);
				// markers[0] and markers[1] are the hovered column and row; a board with
				// predefined set shows no hover.
				if (!board.predefined && board.markers[0] == c && board.markers[1] == r)
					g2d.setColor(hoverColor);
				else
					g2d.setColor(given ? givenColor : Color.WHITE);
				g2d.fillRect(x, y, size, size);
				if (board.cells[r][c] != -1) {
					g2d.setColor(given ? Color.BLACK : Color.BLUE);
					TextLayoutUtil.layoutText(symbolText(board.cells[r][c]), x, y, size, size, g2d, false);
				}
			}
		}

		// Thin lines between the cells, thick ones around the boxes.
		g2d.setColor(Color.BLACK);
		for (int i = 0; i <= cols; i++) {
			g2d.setStroke(new BasicStroke(i % 3 == 0 ? 3f : 1f));
			g2d.drawLine(x0 + i * size, y0, x0 + i * size, y0 + rows * size);
		}
		for (int i = 0; i <= rows; i++) {
			g2d.setStroke(new BasicStroke(i % 3 == 0 ? 3f : 1f));
			g2d.drawLine(x0, y0 + i * size, x0 + cols * size, y0 + i * size);
		}

		// The palette: one row per symbol, the chosen one highlighted.
		if (!board.predefined) {
			// Number words take two palette columns (10 and 11, pw = 2 * size), letters one (11);
			// the columns between grid and palette stay empty.
			int first = (board.variant == 1) ? 10 : 11;
			int px = x0 + first * size;
			int pw = (12 - first) * size;
			g2d.setStroke(new BasicStroke(1f));
			// At most one palette row per grid row, so symbols beyond the number of rows are not
			// shown.
			for (int v = 0; v < board.symbols.size() && v < rows; v++) {
				int y = y0 + v * size;
				if (board.selected == v)
					g2d.setColor(selectedColor);
				else if (board.markers[2] != -1 && board.markers[3] == v)
					g2d.setColor(hoverColor);
				else
					g2d.setColor(Color.WHITE);
				g2d.fillRect(px, y, pw, size);
				g2d.setColor(Color.BLACK);
				g2d.drawRect(px, y, pw, size);
				if (board.variant == 1) {
					// The number words need the wider palette; the digit is on the board.
					g2d.setFont(board.smallFont);
					TextLayoutUtil.layoutText(russianText(v), px, y, pw, size, g2d, false);
				} else {
					g2d.setFont(board.font);
					TextLayoutUtil.layoutText(symbolText(v), px, y, pw, size, g2d, false);
				}
			}
		}

		g2d.setFont(oldFont);
		g2d.setColor(oldCol);
		g2d.setStroke(oldStroke);
		g2d.setRenderingHints(oldHints);
	}

	/** Text in a cell for value v: the digit v+1 for the numbers, otherwise the letter. */
	private String symbolText(int v) {
		// Values are 0-based: value 0 shows as 1, value 8 as 9.
		if (board.variant == 1)
			return String.valueOf(v + 1);
		return russianText(v);
	}

	/** Field 1 of the symbol's entry, without stress marks. */
	private String russianText(int v) {
		Entry entry = (Entry) board.symbols.get(v);
		// A null symbol entry gives empty text.
		return entry == null ? "" : EntryFormatter.stripBraces(WordStore.getEntryField(entry, 1));
	}
}
