package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import app.trainer.AppSettings;
import app.trainer.GameMode;
import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.Entry;

/**
 * Memory. The played board (MemoryBoard) is no component and the page keeps it in a private field,
 * so the test reads it by reflection (TestApp.field).
 */
class MemoryGamePanelTest {
	private static final MainWindow app = TestApp.start();

	private static MemoryGamePanel open(String... radios) {
		MemoryGamePanel page = TestApp.open(MainWindow.memoryAction, app.highscoreStore);
		for (String text : radios)
			PlayTestSupport.press(page, text);
		return page;
	}

	/** Centre of card (i, j) in the board panel's pixels. */
	private static int[] centre(MemoryBoard board, int i, int j) {
		// Cards are cellWidth by cellHeight with a 5-pixel gap, starting at the board's offset.
		// For example, with offset 10 and width 60, card 2's centre is at 10 + 2*65 + 30 = 170.
		return TestApp.edt(() -> new int[] {board.getOffsetX() + i * (board.cellWidth + 5) + board.cellWidth / 2,
				board.getOffsetY() + j * (board.cellHeight + 5) + board.cellHeight / 2});
	}

	private static void click(MemoryBoard board, int[] cell) {
		int[] p = centre(board, cell[0], cell[1]);
		TestApp.mouse(board.canvas, MouseEvent.MOUSE_CLICKED, p[0], p[1]);
	}

	/**
	 * Letters, small: Start deals 8 letter pairs face down; two unequal cards are turned back with
	 * the next move, a found pair stays open, and the last pair ends the game with the name dialog
	 * and a highscore entry.
	 */
	@Test
	void dealsLetterPairsKeepsPairsOpenAndEndsWithHighscore() {
		MemoryGamePanel page = open("Buchstaben", "klein");
		// Start may be enabled only after the page is set up, so the test waits for it.
		TestApp.waitFor(() -> TestApp.edt(page.startButton::isEnabled), "Start enabled");
		TestApp.edt(() -> page.startButton.doClick());
		MemoryBoard board = TestApp.field(page, "cardView");
		// cellWidth stays 0 until the board is laid out, and clicks computed before that would
		// miss the cards.
		TestApp.waitFor(() -> TestApp.edt(() -> board.canvas.isShowing() && board.cellWidth > 0), "board shown");

		// 4x4 cards, each letter on exactly two of them, all face down
		Map<Entry, List<int[]>> pairs = new IdentityHashMap<>();
		TestApp.edt(() -> {
			assertEquals(4, board.cellValues.length);
			assertEquals(4, board.cellValues[0].length);
			for (int i = 0; i < 4; i++)
				for (int j = 0; j < 4; j++) {
					assertFalse(board.faceUp[i][j]);
					pairs.computeIfAbsent(board.cellValues[i][j], k -> new ArrayList<>()).add(new int[] {i, j});
				}
		});
		// 16 cards in pairs give 8 distinct entries.
		assertEquals(8, pairs.size());
		List<List<int[]>> cards = new ArrayList<>(pairs.values());
		for (List<int[]> pair : cards)
			assertEquals(2, pair.size());

		// two unequal cards: both open, then turned back by the next move
		int[] a = cards.get(0).get(0), b = cards.get(1).get(0), c = cards.get(2).get(0);
		assertNotSame(board.cellValues[a[0]][a[1]], board.cellValues[b[0]][b[1]]);
		click(board, a);
		click(board, b);
		assertTrue(TestApp.edt(() -> board.faceUp[a[0]][a[1]] && board.faceUp[b[0]][b[1]]));
		// The third click turns a and b back and opens c.
		click(board, c);
		assertFalse(TestApp.edt(() -> board.faceUp[a[0]][a[1]] || board.faceUp[b[0]][b[1]]));
		assertTrue(TestApp.edt(() -> board.faceUp[c[0]][c[1]]));

		// finish the pair of c, then every other pair; found pairs stay open
		click(board, cards.get(2).get(1));
		for (int n = 0; n < cards.size(); n++) {
			if (n == 2)
				continue;
			List<int[]> pair = cards.get(n);
			click(board, pair.get(0));
			boolean last = n == cards.size() - 1;
			int[] p = centre(board, pair.get(1)[0], pair.get(1)[1]);
			// The last pair opens the name dialog. Its click is sent without waiting, and
			// TestApp.input then answers the dialog.
			if (last) {
				TestApp.mouseLater(board.canvas, MouseEvent.MOUSE_CLICKED, p[0], p[1]);
			} else {
				TestApp.mouse(board.canvas, MouseEvent.MOUSE_CLICKED, p[0], p[1]);
				assertTrue(TestApp.edt(() -> board.faceUp[cards.get(2).get(0)[0]][cards.get(2).get(0)[1]]
						&& board.faceUp[pair.get(0)[0]][pair.get(0)[1]] && board.faceUp[pair.get(1)[0]][pair.get(1)[1]]));
			}
		}

		// the name dialog, then the highscore and back to the start card
		TestApp.input("Memory-Tester");
		// The test waits for page.finished to become false.
		TestApp.waitFor(() -> TestApp.edt(() -> !page.finished), "game finished");
		assertTrue(AppSettings.getHighscoreNames(GameMode.MEMORY_LETTER_SMALL).contains("Memory-Tester"));
		assertTrue(TestApp.edt(page.startButton::isShowing));
	}

	/** Words, small (12 pairs): the trial's ten numbers are too few, so Start stays off. */
	@Test
	void tooFewWordsDisableStart() {
		MemoryGamePanel page = open("W\u00f6rter", "klein");
		// Words need more entries than the trial offers, while letters do not.
		assertFalse(TestApp.edt(page.startButton::isEnabled));
		PlayTestSupport.press(page, "Buchstaben");
		assertTrue(TestApp.edt(page.startButton::isEnabled));
	}
}
