package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.Starter;
import app.trainer.TestApp;

class SudokuPageTest {
	private static final MainWindow app = TestApp.start();

	/** Counts the solutions of a 9x9 grid (0 = empty), stopping at 2; the first one goes to solution. */
	private static int solve(int[] cells, int[] solution) {
		// Finds the first empty cell in row-major order.
		int i = 0;
		while (i < 81 && cells[i] != 0)
			i++;
		if (i == 81) {
			// Any solution has 1 to 9 at index 0, so a 0 there means none has been stored yet;
			// only the first is kept.
			if (solution[0] == 0)
				System.arraycopy(cells, 0, solution, 0, 81);
			return 1;
		}
		int found = 0;
		// Stopping at two solutions is enough to tell a unique puzzle from one with several.
		for (int v = 1; v <= 9 && found < 2; v++) {
			boolean ok = true;
			for (int k = 0; k < 9 && ok; k++)
				ok = cells[i / 9 * 9 + k] != v && cells[k * 9 + i % 9] != v
						&& cells[(i / 27 * 3 + k / 3) * 9 + i % 9 / 3 * 3 + k % 3] != v;
			if (ok) {
				cells[i] = v;
				found += solve(cells, solution);
			}
		}
		// Emptying the cell again leaves the array as it was passed in.
		cells[i] = 0;
		return found;
	}

	/** The board's puzzle as 81 values, 1 to 9 for the given cells and 0 for the empty ones. */
	private static int[] puzzleOf(SudokuBoard board) {
		int[] cells = new int[81];
		for (int r = 0; r < 9; r++)
			for (int c = 0; c < 9; c++)
				cells[r * 9 + c] = board.fixed[r][c] ? 0 : board.cells[r][c] + 1;
		return cells;
	}

	/**
	 * In the trial the page opens with its demo overlay (the watermark glass pane) and Start stays
	 * disabled; leaving the page hides the overlay again.
	 */
	@Test
	void trialShowsDemoOverlayWithStartDisabled() {
		// This test only holds in the mode isZeroOrOne reports.
		assertTrue(Starter.settings.isZeroOrOne());
		TestApp.open(MainWindow.sudokuAction, app.sudokuPage);
		TestApp.edt(() -> {
			Component glass = MainWindow.getFrame().getGlassPane();
			assertTrue(glass instanceof OverlayComponent);
			assertTrue(glass.isVisible());
			assertFalse(app.sudokuPage.startButton.isEnabled());
		});
		// Going to another page has to hide the overlay.
		TestApp.edt(() -> app.setPage(app.helpPage));
		TestApp.edt(() -> assertFalse(MainWindow.getFrame().getGlassPane().isVisible()));
	}

	/**
	 * Boards made by the program for each difficulty hold a puzzle with exactly one solution; the
	 * easy and medium ones reveal extra cells of that solution, which the board's own solver found.
	 * Filled in with the solution, the board counts as solved.
	 */
	@Test
	void generatedBoardsHaveOneSolutionAndCountAsSolvedWhenFilled() {
		for (int difficulty = 0; difficulty <= 2; difficulty++) {
			int d = difficulty;
			SudokuBoard board = TestApp.edt(() -> {
				SudokuBoard b = new SudokuBoard(app, app.sudokuPage);
				b.setVariant(1);
				b.setDifficulty(d);
				b.initGame();
				return b;
			});
			assertTrue(board.initialized);
			assertEquals(9, board.symbols.size());
			int[] puzzle = puzzleOf(board);
			int[] solution = new int[81];
			// The clone keeps puzzle unchanged for the empty-cell count below.
			assertEquals(1, solve(puzzle.clone(), solution), "difficulty " + d);
			int empty = 0;
			for (int v : puzzle)
				if (v == 0)
					empty++;
			// a rating below the level's upper limit (5750, 7000, 9000) allows fewer empty cells
			// than limit/100 (100 per cell at least), less the 8 or 4 cells easy and medium reveal
			int most = d == 0 ? 57 - 8 : d == 1 ? 69 - 4 : 89;
			assertTrue(empty <= most, "empty cells " + empty);
			assertFalse(board.isSolved());
			for (int i = 0; i < 81; i++)
				board.cells[i / 9][i % 9] = solution[i] - 1;
			assertTrue(board.isSolved());
		}
	}

	/** The sampler's puzzles have one solution each, and the rater charges 100 per forced placement. */
	@Test
	void samplerAndRater() {
		PuzzleGenerator generator = new PuzzleGenerator();
		String[] puzzles = generator.source.sample(42L, 5, 0);
		assertEquals(5, puzzles.length);
		for (String p : puzzles) {
			assertEquals(81, p.length());
			int[] cells = new int[81];
			int empty = 0;
			for (int i = 0; i < 81; i++) {
				// '.' marks an empty cell, any digit a given one.
				cells[i] = p.charAt(i) == '.' ? 0 : p.charAt(i) - '0';
				if (cells[i] == 0)
					empty++;
			}
			int[] solution = new int[81];
			assertEquals(1, solve(cells, solution));
			long rating = generator.source.rate(p);
			assertTrue(rating >= 100L * empty, "rating " + rating + " for " + empty + " empty cells");

			// the solution with three cells emptied again needs exactly three forced placements
			StringBuilder almost = new StringBuilder();
			for (int i = 0; i < 81; i++)
				almost.append(i == 0 || i == 40 || i == 80 ? '.' : (char) ('0' + solution[i]));
			assertEquals(300L, generator.source.rate(almost.toString()));
		}
		// a puzzle that breaks the rules (two 1s in the first row) has no solution: rated beyond all ranges
		assertTrue(generator.source.rate("11" + ".".repeat(79)) > 14000L);
	}

	/** A resized board computes its cell size anew: 12 columns (grid and palette) across the width. */
	@Test
	void boardFollowsResize() {
		SudokuBoard board = TestApp.edt(() -> new SudokuBoard(app, app.sudokuPage));
		TestApp.edt(() -> board.getPanel().setSize(600, 450));
		// 600 / 12 - 1 = 49 and 300 / 12 - 1 = 24. The size is polled because it need not be
		// updated right after setSize returns.
		TestApp.waitFor(() -> TestApp.edt(() -> board.cellSize == 600 / 12 - 1), "cell size after resize");
		TestApp.edt(() -> board.getPanel().setSize(300, 225));
		TestApp.waitFor(() -> TestApp.edt(() -> board.cellSize == 300 / 12 - 1), "cell size after resize");
	}

	/** Rows and columns all right but the 3x3 boxes broken (a shifted Latin square): not solved. */
	@Test
	void boxViolationIsNotSolved() {
		SudokuBoard board = TestApp.edt(() -> new SudokuBoard(app, app.sudokuPage));
		board.cells = new int[9][9];
		for (int r = 0; r < 9; r++)
			for (int c = 0; c < 9; c++)
				board.cells[r][c] = (r + c) % 9;
		assertFalse(board.isSolved());
		// the same numbers shifted by boxes form a valid Sudoku
		for (int r = 0; r < 9; r++)
			for (int c = 0; c < 9; c++)
				board.cells[r][c] = (r * 3 + r / 3 + c) % 9;
		assertTrue(board.isSolved());
	}
}
