package app.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import app.trainer.MainWindow;
import rus.data.Entry;
import rus.data.WordStore;

/**
 * Memory board: cols x rows cards, each entry on two of them (the same Entry object makes a pair).
 * Two cards are turned per move; a pair stays open, two unequal cards are turned back with the
 * next move. The game ends when all cards are open.
 */
final class MemoryBoard {

	/** Gap between two cards in pixels, as BoardPanel draws them. */
	private static final int GAP = 5;
	private static final Color turnedColor = new Color(255, 255, 200);
	private static final Color pairColor = new Color(190, 235, 190);

	/** Name last entered in the highscore dialog; the default for the next one. */
	static String lastPlayerName = "(-- kein Name --)";

	/** false while there are not enough entries; BoardPanel then draws only the notice. */
	boolean ready = false;
	Font cellFont = new Font("SansSerif", Font.BOLD, 12);
	/** Columns and rows. */
	int[] boardSize;
	/**
	 * faceUp[column][row] is true for an open card; initBoard rebuilds it at the size of
	 * cellValues.
	 */
	boolean[][] faceUp;
	BufferedImage backImage;
	int cellWidth, cellHeight;
	/**
	 * Each colour stays null until its card is first turned, then turnedColor or pairColor.
	 */
	Color[][] cellColors;
	Entry[][] cellValues;
	/** Mouse position in board coordinates (offset subtracted). */
	int hoverX, hoverY;
	/** Column and row of the card under the mouse; -1 means none. */
	int[] hoverCell = {-1, -1};
	long lastMoveTime = 0;
	/** Time the mouse must rest on an open card before its entry is shown. */
	long tooltipDelay = 1000;
	JDialog tooltipWindow = null;
	EntryPopup tooltipBuilder = new EntryPopup();
	JPanel canvas;
	long startTime;

	/** 0 letters, 1 words, 2 German and Russian words. */
	private int mode = 0;
	private Thread tooltipThread = null;
	/** The single open card of the current move, and the second, unequal card; null if none. */
	private int[] firstCard = null, secondCard = null;

	/** Preview board of a fixed preferred size. */
	MemoryBoard(MainWindow mainWindow, MemoryGamePanel page, int width, int height) {
		// No mouse listeners here, so this board's cards change only through calls made on it,
		// such as the demo's.
		canvas = new BoardPanel(this);
		canvas.addComponentListener(new BoardResizeListener(this));
		canvas.setPreferredSize(new Dimension(width, height));
	}

	/** Board played with the mouse; a finished game goes into the page's highscore. */
	MemoryBoard(MainWindow mainWindow, MemoryGamePanel page) {
		canvas = new BoardPanel(this);
		canvas.addComponentListener(new BoardResizeListener(this));
		canvas.addMouseListener(new MemoryBoardMouseListener(this, page));
		canvas.addMouseMotionListener(new BoardMouseMotionListener(this));
	}

	/** Text on an open card. */
	static String labelFor(Entry entry) {
		// A null cell shows no text.
		return entry == null ? "" : WordStore.getEntryField(entry, 1);
	}

	final JComponent getPanel() {
		return canvas;
	}

	final int getMode() {
		return mode;
	}

	final void setMode(int mode) {
		this.mode = mode;
	}

	/** The array itself is kept, since the page compares board sizes by reference. */
	final int[] getBoardSize() {
		return boardSize;
	}

	final void setBoardSize(int[] boardSize) {
		this.boardSize = boardSize;
	}

	/**
	 * true for the preview, which the demo plays; false for a board played with the mouse, which
	 * then starts (once) the thread that shows the entry of an open card under the resting mouse.
	 */
	final void setAnimated(boolean animated) {
		// Once started the thread is never stopped or replaced; later calls with false do nothing,
		// and true does not stop it.
		if (!animated && tooltipThread == null) {
			tooltipThread = new Thread(new TooltipRunnable(this));
			// TooltipRunnable never ends, so it must not keep the program alive.
			tooltipThread.setDaemon(true);
			tooltipThread.start();
		}
	}

	/** Sets whether the board can be shown and played (false: not enough entries). */
	final void setPaused(boolean ready) {
		this.ready = ready;
		canvas.repaint();
	}

	/** Cards indexed [column][row]; null when there are not enough entries. */
	final void setEntries(Entry[][] entries) {
		cellValues = entries;
		// null keeps the old faceUp and colour arrays; only hasEntries changes.
		if (entries != null)
			initBoard();
	}

	final boolean hasEntries() {
		return cellValues != null;
	}

	/** Turns all cards face down and starts the clock. */
	final void initBoard() {
		// Without entries the arrays are kept, but the moves, hover cell and clock are still
		// reset.
		if (cellValues != null) {
			// Sized from cellValues[0], so there must be at least one column and every column must
			// have the same number of rows.
			faceUp = new boolean[cellValues.length][cellValues[0].length];
			cellColors = new Color[cellValues.length][cellValues[0].length];
		}
		firstCard = null;
		secondCard = null;
		hoverCell[0] = -1;
		hoverCell[1] = -1;
		startTime = System.currentTimeMillis();
		canvas.repaint();
	}

	/** Left edge of the cards, centring them in the panel. */
	final int getOffsetX() {
		// The last card has no gap after it. e.g. width 400, 4 columns of 90: (400 - 4 * 95 + 5) /
		// 2 = 12.
		return boardSize == null ? 0 : (canvas.getWidth() - boardSize[0] * (cellWidth + GAP) + GAP) / 2;
	}

	final int getOffsetY() {
		return boardSize == null ? 0 : (canvas.getHeight() - boardSize[1] * (cellHeight + GAP) + GAP) / 2;
	}

	/** Sets hoverCell to the card at (px, py) in board coordinates, or -1,-1 off the cards. */
	final void selectCell(int px, int py) {
		// Each card takes cellWidth plus GAP. e.g. cellWidth 90: px 92 falls in the gap after
		// column 0, px 96 is column 1.
		int col = px / (cellWidth + GAP);
		int row = py / (cellHeight + GAP);
		// Negative coordinates are checked on their own, as integer division rounds toward zero
		// and would put -3 in column 0.
		if (boardSize == null || px < 0 || py < 0 || col >= boardSize[0] || row >= boardSize[1]
				|| px % (cellWidth + GAP) >= cellWidth || py % (cellHeight + GAP) >= cellHeight) {
			col = -1;
			row = -1;
		}
		hoverCell[0] = col;
		hoverCell[1] = row;
	}

	/**
	 * Fits the cards into the panel: letters on square cards, words on cards as wide as the
	 * columns allow. A panel without size keeps the previous sizes.
	 */
	final void updateDimensions() {
		if (boardSize == null)
			return;
		// Gaps lie only between cards. e.g. width 400, 4 columns: (400 - 3 * 5) / 4 = 96.
		int w = (canvas.getWidth() - GAP * (boardSize[0] - 1)) / boardSize[0];
		int h = (canvas.getHeight() - GAP * (boardSize[1] - 1)) / boardSize[1];
		if (w <= 0 || h <= 0)
			return;
		if (mode == 0) {
			w = Math.min(w, h);
			h = w;
		}
		cellWidth = w;
		cellHeight = h;
		// Letters take 3/5 of the card height; words take at most half the height or a fifth of
		// the width; never below 6 points. e.g. words on 96x60: min(30, 19) = 19.
		cellFont = new Font("SansSerif", Font.BOLD, Math.max(6, mode == 0 ? h * 3 / 5 : Math.min(h / 2, w / 5)));
		// The back is a bitmap of exactly w x h, so it is redrawn for every new card size.
		backImage = createBackImage(w, h);
	}

	/**
	 * Turns card (cx, cy), the move of a click or of a demo step. Two unequal cards from the
	 * previous move are turned back first, an open card is left as it is. Returns true when the
	 * move opened the last pair.
	 */
	final boolean isPair(int cx, int cy) {
		// A click on an open card, or before the board is ready, changes nothing, not even the
		// turning back of an unequal pair.
		if (!ready || cellValues == null || faceUp[cx][cy])
			return false;
		// The unequal pair of the previous move is closed before the new card opens; its colours
		// are left as they were.
		if (secondCard != null) {
			faceUp[firstCard[0]][firstCard[1]] = false;
			faceUp[secondCard[0]][secondCard[1]] = false;
			firstCard = null;
			secondCard = null;
		}
		faceUp[cx][cy] = true;
		cellColors[cx][cy] = turnedColor;
		if (firstCard == null) {
			firstCard = new int[] {cx, cy};
		} else if (cellValues[firstCard[0]][firstCard[1]] == cellValues[cx][cy]) {
			// a pair: both cards stay open
			cellColors[firstCard[0]][firstCard[1]] = pairColor;
			cellColors[cx][cy] = pairColor;
			firstCard = null;
		} else {
			secondCard = new int[] {cx, cy};
		}
		canvas.repaint();
		// While a move is half done or shows an unequal pair, the game cannot be over.
		if (firstCard != null || secondCard != null)
			return false;
		// Scans the whole board after each completed pair.
		for (int i = 0; i < faceUp.length; i++)
			for (int j = 0; j < faceUp[i].length; j++)
				if (!faceUp[i][j])
					return false;
		return true;
	}

	/** The back of a card: a blue, framed gradient. */
	private static BufferedImage createBackImage(int w, int h) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setPaint(new GradientPaint(0, 0, new Color(70, 110, 190), w, h, new Color(20, 50, 120)));
		// Width and height minus one keep the right and bottom edges inside the image.
		g.fillRoundRect(0, 0, w - 1, h - 1, 10, 10);
		g.setColor(Color.WHITE);
		g.setStroke(new BasicStroke(2f));
		// The frame is inset 3 pixels from the left and top and 4 from the right and bottom edges.
		g.drawRoundRect(3, 3, w - 7, h - 7, 8, 8);
		g.dispose();
		return img;
	}
}
