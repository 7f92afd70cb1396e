package app.ui;

import java.util.Random;

/**
 * Makes Sudoku puzzles and rates how hard they are. A puzzle is a string of 81 characters, row by
 * row, with '1' to '9' for a given cell and '.' for an empty one.
 */
final class PuzzleGenerator {
	/** The sampler and rater SudokuBoard calls: this generator's own methods. */
	final PuzzleGenerator source = this;
	/** State of the solver that SudokuBoard.initGame runs itself to reveal extra cells. */
	final SolverState solver = new SolverState();

	private final Random random = new Random();
	/** Batches made so far; mixed into the seed, so two batches in the same millisecond differ. */
	private long batches = 0;
	/** Placements counted by rate, and the count at which it gives up. */
	private int placements, placementLimit;

	/**
	 * Returns count puzzles, each with exactly one solution. Each starts from a random full grid;
	 * its cells are emptied in random order as long as the solution stays unique, down to a random
	 * floor of 22 to 29 given cells, so a batch mixes easier and harder puzzles. No flags are
	 * defined (0).
	 */
	String[] sample(long seed, int count, int flags) {
		// batches is incremented first, so the multiplier is never zero; it is odd, so different
		// batch numbers always give different seeds for the same input.
		random.setSeed(seed ^ (++batches * 0x9E3779B97F4A7C15L));
		String[] puzzles = new String[count];
		for (int n = 0; n < count; n++) {
			int[] cells = new int[81];
			fillRandom(cells, 0);
			int[] order = new int[81];
			for (int i = 0; i < 81; i++)
				order[i] = i;
			// Fisher-Yates shuffle: a uniformly random order in which to try emptying cells.
			for (int i = 80; i > 0; i--) {
				int k = random.nextInt(i + 1);
				int t = order[i];
				order[i] = order[k];
				order[k] = t;
			}
			// nextInt(8) gives 0 to 7, so the floor is 22 to 29 inclusive.
			int floor = 22 + random.nextInt(8);
			int givens = 81;
			// Stops at the floor or after trying every cell once; cells that must stay keep givens
			// above the floor.
			for (int i = 0; i < 81 && givens > floor; i++) {
				int value = cells[order[i]];
				cells[order[i]] = 0;
				// Counting stops at 2, since only uniqueness matters.
				if (countSolutions(cells, 2) == 1)
					givens--;
				else
					cells[order[i]] = value;
			}
			StringBuilder text = new StringBuilder(81);
			for (int i = 0; i < 81; i++)
				text.append(cells[i] == 0 ? '.' : (char) ('0' + cells[i]));
			puzzles[n] = text.toString();
		}
		return puzzles;
	}

	/**
	 * Rates a puzzle by the work of solving it: 100 per placement. Forced placements come first (a
	 * cell with one candidate left, or a digit with one free cell left in a row, column or box);
	 * only when none is left does the solver guess, in the cell with the fewest candidates, and
	 * the placements of wrong guesses count as well. So a puzzle solved without guessing rates 100
	 * per empty cell (e.g. 55 empty cells: 5500), and every wrong guess adds to that. A puzzle with
	 * fewer than 81 cells rates 0; one with no solution, or one the solver gives up on, rates more
	 * than 14000.
	 */
	long rate(String puzzle) {
		// Characters beyond the 81st are ignored; any character other than '1' to '9' counts as an
		// empty cell.
		if (puzzle.length() < 81)
			return 0;
		int[] cells = new int[81];
		for (int i = 0; i < 81; i++) {
			char ch = puzzle.charAt(i);
			cells[i] = (ch >= '1' && ch <= '9') ? ch - '0' : 0;
		}
		placements = 0;
		// A failed or abandoned solve therefore rates 100 * 2000 = 200000.
		placementLimit = 2000;
		boolean solved = solveByRating(cells);
		return solved ? 100L * placements : 100L * placementLimit;
	}

	/** Fills the empty cells from index start on with a random valid completion; false if none. */
	private boolean fillRandom(int[] cells, int start) {
		int i = start;
		while (i < 81 && cells[i] != 0)
			i++;
		if (i == 81)
			return true;
		int free = candidates(cells, i);
		// Random first digit, then the rest in cyclic order: first 4 tries 5, 6, ..., 9, 1, ...,
		// 4.
		int first = random.nextInt(9);
		for (int k = 0; k < 9; k++) {
			int v = (first + k) % 9 + 1;
			if ((free & (1 << v)) != 0) {
				cells[i] = v;
				if (fillRandom(cells, i + 1))
					return true;
			}
		}
		// Reset on failure so the caller's backtracking sees the cell empty again.
		cells[i] = 0;
		return false;
	}

	/** Counts the solutions of the grid, stopping at limit; the grid is left as it was. */
	private static int countSolutions(int[] cells, int limit) {
		// bestCount starts at 10, above any possible count, so the first empty cell is always
		// taken.
		int best = -1, bestFree = 0, bestCount = 10;
		for (int i = 0; i < 81; i++) {
			if (cells[i] == 0) {
				int free = candidates(cells, i);
				int n = Integer.bitCount(free);
				if (n < bestCount) {
					best = i;
					bestFree = free;
					bestCount = n;
					// A cell with no candidate means this branch has no solution.
					if (n == 0)
						return 0;
				}
			}
		}
		// No empty cell left: the grid itself is one solution.
		if (best < 0)
			return 1;
		int found = 0;
		for (int v = 1; v <= 9 && found < limit; v++) {
			if ((bestFree & (1 << v)) != 0) {
				cells[best] = v;
				// limit - found lowers the cap for each deeper call, so the total never passes
				// limit.
				found += countSolutions(cells, limit - found);
			}
		}
		// Restored so the grid is unchanged for the caller.
		cells[best] = 0;
		return found;
	}

	/** Bit v (1 to 9) is set for every value that cell i may still take. */
	private static int candidates(int[] cells, int i) {
		int row = i / 9, col = i % 9;
		int boxRow = row / 3 * 3, boxCol = col / 3 * 3;
		int used = 0;
		for (int k = 0; k < 9; k++) {
			// Empty cells (0) set bit 0, which the mask drops.
			used |= 1 << cells[row * 9 + k];
			used |= 1 << cells[k * 9 + col];
			used |= 1 << cells[(boxRow + k / 3) * 9 + boxCol + k % 3];
		}
		// 0x3fe keeps bits 1 to 9. e.g. only 1 and 5 in the cell's units: used = 0b100011, so bits
		// 2, 3, 4, 6, 7, 8 and 9 stay set.
		return ~used & 0x3fe;
	}

	/** Cell index of the k-th cell (0 to 8) of unit u: rows 0-8, columns 9-17, boxes 18-26. */
	private static int unitCell(int u, int k) {
		if (u < 9)
			return u * 9 + k;
		if (u < 18)
			return k * 9 + u - 9;
		int box = u - 18;
		// e.g. box 4, k 0: row 3, column 3, index 30.
		return (box / 3 * 3 + k / 3) * 9 + box % 3 * 3 + k % 3;
	}

	/** Solves the grid in place as rate describes, counting placements; false if unsolvable. */
	private boolean solveByRating(int[] cells) {
		while (true) {
			// placements is a field shared by all recursion levels, so the cap covers the whole
			// solve, guesses included.
			if (placements >= placementLimit)
				return false;
			int guessCell = -1, guessFree = 0, guessCount = 10;
			boolean placed = false, empty = false;
			// a cell with a single candidate
			for (int i = 0; i < 81 && !placed; i++) {
				if (cells[i] != 0)
					continue;
				empty = true;
				int free = candidates(cells, i);
				int n = Integer.bitCount(free);
				if (n == 0)
					return false;
				if (n == 1) {
					// The single set bit is the value: e.g. free 0b1000 gives 3.
					cells[i] = Integer.numberOfTrailingZeros(free);
					placements++;
					placed = true;
				} else if (n < guessCount) {
					guessCell = i;
					guessFree = free;
					guessCount = n;
				}
			}
			// A full scan found no empty cell, so the grid is solved.
			if (!empty)
				return true;
			if (placed)
				continue;
			// a digit with a single free cell in a unit
			for (int u = 0; u < 27 && !placed; u++) {
				for (int v = 1; v <= 9 && !placed; v++) {
					int where = -1, count = 0;
					boolean present = false;
					for (int k = 0; k < 9; k++) {
						int i = unitCell(u, k);
						if (cells[i] == v)
							present = true;
						else if (cells[i] == 0 && (candidates(cells, i) & (1 << v)) != 0) {
							where = i;
							count++;
						}
					}
					// A digit already in the unit needs no cell.
					if (present)
						continue;
					// A missing digit with no possible cell in the unit is a contradiction.
					if (count == 0)
						return false;
					if (count == 1) {
						cells[where] = v;
						placements++;
						placed = true;
					}
				}
			}
			if (placed)
				continue;
			// guess, trying the candidates of the cell with the fewest in turn
			for (int v = 1; v <= 9; v++) {
				if ((guessFree & (1 << v)) == 0)
					continue;
				// Each guess works on a copy, so a wrong guess leaves cells untouched; its
				// placements still count.
				int[] trial = cells.clone();
				trial[guessCell] = v;
				placements++;
				if (solveByRating(trial)) {
					System.arraycopy(trial, 0, cells, 0, 81);
					return true;
				}
			}
			// No candidate of the guess cell led to a solution, or the cap was reached.
			return false;
		}
	}
}
