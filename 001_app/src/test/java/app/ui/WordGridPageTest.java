package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JList;

import org.junit.jupiter.api.Test;

import app.trainer.AppSettings;
import app.trainer.GameMode;
import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

/**
 * The crossword. The played grid (WordGrid) is no component and the page keeps it in a private
 * field, so the tests read it by reflection (TestApp.field).
 */
class WordGridPageTest {
	private static final MainWindow app = TestApp.start();

	/** Opens the page with Russian words, the small grid and few words. */
	private static WordGridPage open() {
		WordGridPage page = TestApp.open(MainWindow.crosswordAction, app.wordGridPage);
		// The three choices are pressed in this order.
		for (String text : new String[] { "Russisch", "klein", "wenig" })
			PlayTestSupport.press(page, text);
		return page;
	}

	private static WordGrid start(WordGridPage page) {
		// doClick does nothing on a disabled button, so this waits until Start is enabled.
		TestApp.waitFor(() -> TestApp.edt(page.startButton::isEnabled), "Start enabled");
		TestApp.edt(() -> page.startButton.doClick());
		WordGrid grid = TestApp.field(page, "wordListsView");
		TestApp.waitFor(() -> TestApp.edt(() -> grid.panel.isShowing() && grid.cellSize > 0), "grid shown");
		return grid;
	}

	/** The letters along span {x0, y0, x1, y1} of the grid. */
	private static String lettersAlong(WordGrid grid, Integer[] span) {
		// A span is horizontal, vertical or diagonal, so its length is the larger of the two
		// distances. For {2, 1, 5, 4}, steps is 3 and the cells are (2,1), (3,2), (4,3), (5,4);
		// steps 0 reads one cell.
		int steps = Math.max(Math.abs(span[2] - span[0]), Math.abs(span[3] - span[1]));
		StringBuilder sb = new StringBuilder();
		for (int s = 0; s <= steps; s++) {
			int x = span[0] + (steps == 0 ? 0 : s * (span[2] - span[0]) / steps);
			int y = span[1] + (steps == 0 ? 0 : s * (span[3] - span[1]) / steps);
			// The grid is indexed by row first.
			sb.append(grid.grid[y][x]);
		}
		return sb.toString();
	}

	/** Drags from the first to the last cell of the span, as the player does. */
	private static void drag(WordGrid grid, Integer[] span, boolean last) {
		// Presses and releases land in the middle of the first and last cells.
		int[] p = TestApp.edt(() -> new int[] {grid.getOffsetX() + span[0] * grid.cellSize + grid.cellSize / 2,
				grid.getOffsetY() + span[1] * grid.cellSize + grid.cellSize / 2,
				grid.getOffsetX() + span[2] * grid.cellSize + grid.cellSize / 2,
				grid.getOffsetY() + span[3] * grid.cellSize + grid.cellSize / 2});
		TestApp.mouse(grid.panel, MouseEvent.MOUSE_PRESSED, p[0], p[1]);
		TestApp.mouse(grid.panel, MouseEvent.MOUSE_DRAGGED, p[2], p[3]);
		if (last)
			TestApp.mouseLater(grid.panel, MouseEvent.MOUSE_RELEASED, p[2], p[3]);
		else
			TestApp.mouse(grid.panel, MouseEvent.MOUSE_RELEASED, p[2], p[3]);
	}

	/**
	 * Russian, small grid, few words: Start hides the chosen words in the grid; dragging over a
	 * word moves it to the found list, and the last one ends with the name dialog and a highscore
	 * entry.
	 */
	@Test
	void hidesWordsMarksFoundWordsAndEndsWithHighscore() {
		WordGridPage page = open();
		WordGrid grid = start(page);

		int placed = TestApp.edt(() -> grid.placedCount);
		// With few words at most five are hidden, and at least one has to be.
		assertTrue(placed > 0 && placed <= 5);
		for (int i = 0; i < placed; i++) {
			Entry e = (Entry) grid.placedEntries.get(i);
			// The grid holds the word in upper case without its stress braces.
			String word = EntryFormatter.stripBraces(WordStore.getEntryField(e, 1)).toUpperCase();
			assertEquals(word, lettersAlong(grid, (Integer[]) grid.wordSpans.get(i)));
		}
		assertEquals(placed, TestApp.edt(() -> grid.wordList.getModel().getSize()));

		for (int i = 0; i < placed; i++) {
			drag(grid, (Integer[]) grid.wordSpans.get(i), i == placed - 1);
			// After the last drag the game is over, so only the earlier drags are checked.
			if (i < placed - 1) {
				int index = i;
				assertTrue(TestApp.edt(() -> grid.found[index]));
				// Every found word leaves the clue list.
				assertEquals(placed - i - 1, TestApp.edt(() -> grid.wordList.getModel().getSize()));
			}
		}
		TestApp.input("Gitter-Tester");
		TestApp.waitFor(() -> TestApp.edt(() -> !page.finished), "game finished");
		// The score is recorded under GameMode.PUZZLE_SMALL_HARD.
		assertTrue(AppSettings.getHighscoreNames(GameMode.PUZZLE_SMALL_HARD).contains("Gitter-Tester"));
	}

	/** A drag over letters that spell no hidden word marks nothing. */
	@Test
	void dragOverNoWordMarksNothing() {
		WordGridPage page = open();
		WordGrid grid = start(page);
		int placed = TestApp.edt(() -> grid.placedCount);
		// the first two letters of the first word spell no word of the trial's numbers
		Integer[] span = (Integer[]) grid.wordSpans.get(0);
		// The signs give one step along the word's direction, so the span covers its first two
		// cells whichever way it runs.
		int dx = Integer.signum(span[2] - span[0]), dy = Integer.signum(span[3] - span[1]);
		drag(grid, new Integer[] {span[0], span[1], span[0] + dx, span[1] + dy}, false);
		TestApp.edt(() -> {
			for (int i = 0; i < placed; i++)
				assertFalse(grid.found[i]);
			assertEquals(placed, grid.wordList.getModel().getSize());
		});
		// leave no game running: cancel through the page's own leave check
		TestApp.later(() -> app.setPage(app.helpPage));
		TestApp.answer("Wörterpuzzle", 0);
		TestApp.waitFor(() -> TestApp.edt(() -> app.getPage() == app.helpPage), "left the crossword");
		assertFalse(page.finished);
	}

	/** The list shows each hidden word's clue; a double-click on one reveals the word, and the found list shows it with its translation. */
	@Test
	void doubleClickOnAClueRevealsTheWord() {
		WordGridPage page = open();
		WordGrid grid = start(page);
		Entry first = (Entry) grid.placedEntries.get(0);
		String clue = WordStore.getEntryField(first, 2);
		Rectangle cell = TestApp.edt(() -> {
			int row = -1;
			for (int i = 0; i < grid.wordList.getModel().getSize(); i++)
				if (clue.equals(grid.wordList.getModel().getElementAt(i)))
					row = i;
			assertTrue(row >= 0, "clue listed");
			return grid.wordList.getCellBounds(row, row);
		});
		// The press selects the row; the click with count 2 is then dispatched as a double-click.
		TestApp.mouse(grid.wordList, MouseEvent.MOUSE_PRESSED, cell.x + 1, cell.y + 1);
		TestApp.edt(() -> grid.wordList.dispatchEvent(new MouseEvent(grid.wordList, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, cell.x + 1, cell.y + 1, 2, false, MouseEvent.BUTTON1)));
		assertTrue(TestApp.edt(() -> grid.found[0]));
		JList<?> foundList = TestApp.field(grid, "foundList");
		// Found entries read "clue (word)", with the word's stress braces stripped.
		assertEquals(clue + " (" + EntryFormatter.stripBraces(WordStore.getEntryField(first, 1)) + ")",
				TestApp.edt(() -> foundList.getModel().getElementAt(0)));
		TestApp.later(() -> app.setPage(app.helpPage));
		TestApp.answer("Wörterpuzzle", 0);
		TestApp.waitFor(() -> TestApp.edt(() -> app.getPage() == app.helpPage), "left the crossword");
	}
}
