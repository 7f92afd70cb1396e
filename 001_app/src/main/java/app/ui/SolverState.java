package app.ui;

/**
 * Working state of the exact-cover solver inlined in SudokuBoard.initGame. Candidates are
 * numbered 1 to 729 and constraints 1 to 324, so index 0 of those arrays stays unused.
 */
final class SolverState {
	/** Limits: the search stops once the rating passes ratingLimit or solutionLimit solutions are found. */
	long ratingLimit, solutionLimit;
	/** Seed and random state; nextRandom advances the state. */
	long seed, stateA, stateB;
	/** Counters and timing of one search. */
	long lastTime, rating, solutions, trials, now, elapsedMs;

	/** Search mode; odd modes keep the working grid and write the solutions out. */
	int mode, initialFlag, level;
	/** Sizes: box side, grid side, cells, constraints and candidates. */
	int boxSize, gridSide, cellCount, constraintCount, candidateCount;
	/** Loop variables and registers of the search. */
	int givens, row, col, cursor, digit, candidate, constraint, slot, cell, conflict, forced,
		guesses, minFree, item, unit, value;

	/** Symbol of each value: index 0 is the empty cell, 1 to 9 the digits; index 10 matches no puzzle character. */
	char[] symbols = ".123456789 ".toCharArray();

	/** Puzzle values (0 = empty) and the grid the search fills in. */
	int[][] grid = new int[9][9], workGrid = new int[9][9];
	/** The four constraints of each candidate, and the nine candidates of each constraint. */
	int[][] candidateUnits = new int[730][5], unitCandidates = new int[325][10];
	/** Placements per search level. */
	long[] levelCounts = new long[82];
	/** Per candidate: number of constraints, and how many placements block it. */
	int[] unitCount = new int[730], blocked = new int[730];
	/** Per constraint: number of candidates, placements using it, and free candidates left. */
	int[] unitSize = new int[325], unitUsed = new int[325], freeCount = new int[325];
	/** Per level (up to one past the last cell): the option tried and the constraint chosen. */
	int[] optionIndex = new int[83], chosen = new int[83];

	/** Advances the random state by one step (xorshift on stateA, mixed into stateB). */
	void nextRandom() {
		// Shifts of 13, 7 and 17 on a 64-bit long; the unsigned >>> keeps the sign bit from being
		// copied in.
		stateA ^= stateA << 13;
		stateA ^= stateA >>> 7;
		stateA ^= stateA << 17;
		// stateB sums the successive stateA values and wraps on overflow as long arithmetic does,
		// so the two states never match after the first step unless stateB started at a matching
		// value.
		stateB += stateA;
	}
}
