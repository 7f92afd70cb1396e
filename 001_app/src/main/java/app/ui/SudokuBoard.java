package app.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Date;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;

import app.trainer.MainWindow;
import rus.data.CyrillicTranslit;
import rus.data.Entry;

/**
 * Holds one Sudoku grid whose cell values index into the chosen symbol set, and generates, rates
 * and checks puzzles for it.
 */
public final class SudokuBoard {

	/** Current game variant. */
	int variant = -1;
	/** Current game difficulty. */
	int difficulty = -1;
	/** Grid width and height in cells. */
	int[] gridSize = {9, 9};
	/** Largest cell width and height that fit into the panel. */
	private int maxCellWidth, maxCellHeight;
	/** Current required cell size in pixels.  The font size may be smaller! */
	int cellSize;
	/** The Swing component the board is drawn on. */
	JPanel panel;
	Font font, smallFont;

	/** Markers drawn over the grid; -1 means unset. */
	int[] markers = new int[4];
	/** Flag if grid has been initialized or not. */
	boolean initialized = false;

	/** The set of cell symbols. */
	Vector symbols;
	/** Currently selected cell, or -1 if none. */
	int selected = -1;
	/** Values in the sudoku grid, with 0 containing the first element
	 * in the vector and -1 for an empty cell. */
	int[][] cells;
	/** Per cell: true where the cell was empty in the puzzle, false for given clues. */
	boolean[][] fixed;
	/** Time, when this game was started, in milliseconds. */
	long startTime;
	/** Flag if repainting is highlighted or not. */
	boolean highlighted = false;
	/** true if a built-in puzzle is shown instead of a generated one. */
	boolean predefined = false;
	long counter = 0L;

	// Static predefined symbol sets...
	private static Vector symbolSetA;
	private static Vector symbolSetB;
	private static Vector symbolSetC;
	private static Vector symbolSetD;
	private static Vector symbolSetE;

	/** Task run by the background worker thread. */
	private Runnable repainter = new TooltipTimer(this);
	/** Background thread, started once. */
	private Thread worker = null;
	static
	{
		//Load predefined symbol sets...
		//Selected upper-case letters...
		Vector lv = CyrillicTranslit.getUpperEntries(true);
		// Index 32 requires the list to hold at least 33 entries.
		symbolSetA = new Vector(9);
		symbolSetA.add(lv.get(0));
		symbolSetA.add(lv.get(5));
		symbolSetA.add(lv.get(9));
		symbolSetA.add(lv.get(15));
		symbolSetA.add(lv.get(20));
		symbolSetA.add(lv.get(28));
		symbolSetA.add(lv.get(30));
		symbolSetA.add(lv.get(31));
		symbolSetA.add(lv.get(32));

		//First letters of the alphabet...
		Vector rv = CyrillicTranslit.getUpperEntries(true);
		symbolSetB = new Vector(9);
		symbolSetB.add(rv.get(0));
		symbolSetB.add(rv.get(1));
		symbolSetB.add(rv.get(2));
		symbolSetB.add(rv.get(3));
		symbolSetB.add(rv.get(4));
		symbolSetB.add(rv.get(5));
		symbolSetB.add(rv.get(7));
		symbolSetB.add(rv.get(8));
		symbolSetB.add(rv.get(9));

		//Last nine letters of the alphabet...
		Vector xv = CyrillicTranslit.getUpperEntries(true);
		symbolSetC = new Vector(9);
		// Start index of the last nine entries. With 33 entries this runs from 24 to 32.
		int vectorIndex = xv.size() - 1 - 8;
		symbolSetC.add(xv.get(vectorIndex++));
		symbolSetC.add(xv.get(vectorIndex++));
		symbolSetC.add(xv.get(vectorIndex++));
		symbolSetC.add(xv.get(vectorIndex++));
		symbolSetC.add(xv.get(vectorIndex++));
		symbolSetC.add(xv.get(vectorIndex++));
		symbolSetC.add(xv.get(vectorIndex++));
		symbolSetC.add(xv.get(vectorIndex++));
		symbolSetC.add(xv.get(vectorIndex++));

		//Letters 11 to 19 of the alphabet...
		Vector dv = CyrillicTranslit.getUpperEntries(true);
		symbolSetD = new Vector(9);
		symbolSetD.add(dv.get(11));
		symbolSetD.add(dv.get(12));
		symbolSetD.add(dv.get(13));
		symbolSetD.add(dv.get(14));
		symbolSetD.add(dv.get(15));
		symbolSetD.add(dv.get(16));
		symbolSetD.add(dv.get(17));
		symbolSetD.add(dv.get(18));
		symbolSetD.add(dv.get(19));
		 
		//Number entries 1 to 9...
		Entry[] ded = CyrillicTranslit.getNumberEntries();
		symbolSetE = new Vector(9);
		// Entry 0 is skipped, so the array needs at least 10 entries.
		symbolSetE.add(ded[1]);
		symbolSetE.add(ded[2]);
		symbolSetE.add(ded[3]);
		symbolSetE.add(ded[4]);
		symbolSetE.add(ded[5]);
		symbolSetE.add(ded[6]);
		symbolSetE.add(ded[7]);
		symbolSetE.add(ded[8]);
		symbolSetE.add(ded[9]);
	}
	/** Placeholder name. */
	static String defaultName = "(-- kein Name --)";
	/** Popup created together with the worker thread. */
	EntryPopup popup = null;
	JDialog dialog = null;

	/** Hidden constructor. */
	private SudokuBoard(MainWindow parent, SudokuPage page, byte dummy)
	{
		panel = new PuzzleCanvas(this);
		panel.addComponentListener(new NoOpComponentListener(this));
	}

	/** Creates a new Sudoku panel with a fixed preferred size. */
	public SudokuBoard(MainWindow parent, SudokuPage page,
			int preferredWidth, int preferredHeight)
	{
		this(parent, page, (byte) 0);
		panel.setPreferredSize(new Dimension(300, 225));
	}

	/**
	 * Nothing in this class sets predefined back to false.
	 */
	final void markPredefined(boolean canClear)
	{
		this.predefined = true;
	}

	/** Returns true if every row, column and 3x3 box of the currently
	 * displayed puzzle holds each symbol exactly once, and false otherwise. */
	final boolean isSolved()
	{
		int[] xv = new int[9];
		for(int i = 0; i < cells.length; i++)
		{
			for(int k = 0; k < xv.length; k++)
				xv[k] = 0;
			for(int k = 0; k < cells[i].length; k++)
			{
				if(cells[i][k]==-1)
					return false;
				// Cell values are used as indices, so every value must lie in 0..8.
				xv[cells[i][k]]++;
			}
			for(int k = 0; k < xv.length; k++)
			{
				if(xv[k]!=1)
					return false;
			}
		}
		// Second pass reads cells[k][i], i.e. columns, which assumes a square 9x9 grid.
		for(int i = 0; i < cells.length; i++)
		{
			for(int k = 0; k < xv.length; k++)
				xv[k] = 0;
			for(int k = 0; k < cells[i].length; k++)
			{
				if(cells[k][i]==-1)
					return false;
				xv[cells[k][i]]++;
			}
			for(int k = 0; k < xv.length; k++)
			{
				if(xv[k]!=1)
					return false;
			}
		}
		// Third pass: box i covers rows 3*(i/3).. and columns 3*(i%3)..; the Sudoku rule needs it
		// as much as rows and columns.
		for(int i = 0; i < cells.length; i++)
		{
			for(int k = 0; k < xv.length; k++)
				xv[k] = 0;
			for(int k = 0; k < cells[i].length; k++)
				xv[cells[i / 3 * 3 + k / 3][i % 3 * 3 + k % 3]]++;
			for(int k = 0; k < xv.length; k++)
			{
				if(xv[k]!=1)
					return false;
			}
		}
		return true;
	}

	/** Creates a new Sudoku panel that reacts to the mouse. */
	public SudokuBoard(MainWindow parent, SudokuPage page)
	{
		this(parent, page, (byte) 0);

		// Attach mouse reaction
		panel.addMouseListener(new SudokuMouseListener(this, page));
		panel.addMouseMotionListener(new CellMouseTracker(this));
	}

	/** Returns the horizontal offset of the board within the panel. */
	final int originX()
	{
		// Generated games reserve three extra cell widths beside the grid. With width 400 and
		// cellSize 30 the origin is (400-360)/2 = 20, while the built-in view centres the bare
		// grid at (400-270)/2 = 65.
		return predefined
			? ((panel.getWidth() - cellSize * gridSize[0]) / 2)
			: ((panel.getWidth() - cellSize * (gridSize[0] + 2 + 1)) / 2);
	}

	/** Returns the vertical offset of the board within the panel. */
	final int originY()
	{
		return (panel.getHeight() - cellSize * gridSize[1]) / 2;
	}

	/** Updates the cell size and drawing font.
	 * Called whenever the panel has been resized. */
	final void updateLayout()
	{
		// Width is split into the grid plus three extra cell columns, one pixel less each. The
		// preferred 300x225 panel gives 300/12-1 = 24 and 225/9-1 = 24, so cells are 24 pixels
		// with an 18-point font.
		maxCellWidth  = panel.getSize().width  / (gridSize[0] + 2 + 1) - 1;
		maxCellHeight = panel.getSize().height / gridSize[1] - 1;

		// A panel too small for one pixel per cell keeps the previous cell size and fonts.
		if(maxCellWidth > 0 && maxCellHeight > 0)
		{
			cellSize = Math.min(maxCellWidth, maxCellHeight);
			// Font size follows the height limit, not cellSize.
			final int fontSize = maxCellHeight * 3 / 4;
			// Fonts are rebuilt only when the size changes.
			if(font == null || font.getSize() != fontSize) {
				font = new Font("Serif", Font.BOLD, fontSize);
				smallFont = font.deriveFont(Font.PLAIN, font.getSize2D() * 2.0f / 3.0f);
			}
		}
	}

	/** Starts a new game. */
	final void initGame()
	{
		// No selection or highlight
		for(int i = 0; i < markers.length; i++)
		{
			markers[i] = -1;
		}
		// Create cell array
		cells = new int[gridSize[1]][gridSize[0]];
		fixed = new boolean[gridSize[1]][gridSize[0]];
		// Initialize symbols
		selected   = -1;
		// Any other variant leaves symbols null.
		if(variant == 0) {
			symbols = symbolSetA;
		}
		else if(variant == 1) {
			symbols = symbolSetE;
		}
		else if(variant == 2) {
			symbols = symbolSetB;
		}
		else if(variant == 3) {
			symbols = symbolSetC;
		}
		else if(variant == 4) {
			symbols = symbolSetD;
		}
		else {
			symbols = null;
		}
		// Generate Sudoku
		try
		{
			// The glass pane shown here is hidden after the try block, including when an exception
			// occurred.
			if(!predefined)
			{
				MainWindow.setGlassPaneVisible(true);
				// generate an original puzzle
				PuzzleGenerator generator = new PuzzleGenerator();

				int i, k;
				int zeros, lowerLimit, upperLimit;
				long rating = 0;
				boolean gotone = false;
				String puzzlefile = null, start = null;
				String[] gotPuzzles = new String[5];
				for(i = 0; i < gotPuzzles.length; i++)
				{
					gotPuzzles[i] = new String();
				}

				// rating range and number of extra revealed cells per difficulty
				if(difficulty==0)
				{
					lowerLimit = 2000;
					upperLimit = 5750;
					zeros = 8;
				}
				else if(difficulty==1)
				{
					lowerLimit = 5750;
					upperLimit = 7000;
					zeros = 4;
				}
				else if(difficulty==2)
				{
					lowerLimit = 7000;
					upperLimit = 9000;
					zeros = 0;
				}
				else
				{
					lowerLimit = 9000;
					upperLimit = 14000;
					zeros = 0;
				}

				i = 1;
				// find puzzles of required difficulty by sampling
				// five candidates at a time
				while(i<9999999)
				{
					++i;
					Date date = new Date();
					long seed = date.getTime();
					gotPuzzles = generator.source.sample(seed, 5, 0);

					// accept the first one whose rating is in range
					for(k = 0; k < 5; k++)
					{
						start = gotPuzzles[k].replace("\n", "").trim();
						rating = generator.source.rate(start);
						// Both bounds are exclusive, so a rating of exactly 5750 or 7000 fits
						// neither neighbouring difficulty.
						if(rating>lowerLimit && rating<upperLimit )
						{
							puzzlefile = gotPuzzles[k];
							gotone = true;
							break;
						}
					}// end of for: visiting all five samples

					if(gotone)
						break;
					// else repeat
					System.out.println(lowerLimit + ", " + upperLimit + ", " + rating + ", looping");
				}
				// If no sample ever fell in range, the first sample of the last batch is used.
				if(!gotone)
					puzzlefile = gotPuzzles[0];

				// Only difficulties 0 and 1 reveal extra cells, and doing so needs a solution, so
				// the puzzle is solved here.
				if(zeros>0)
				{
					// reveal some empty cells from the solution to make the puzzle easier
					start = puzzlefile.replace("\n", "").trim();
					
					SolverState s = generator.solver;
					String text = start;
					String results = new String();
					int sm = 10;
					s.ratingLimit = 4000000L;
					s.solutionLimit = 25L;
					s.mode = 1;
					s.initialFlag = 0;
					s.seed = new Date().getTime();
					// Mix the seed into the random state
					s.stateA ^= s.seed;
					s.stateB += s.seed;
					s.stateA = s.stateA;
					s.stateB = s.stateB;
					for(s.level = 1; s.level < 0; s.level++)
						s.nextRandom();
					// Compute size of puzzle
					s.boxSize = 3;
					// A 3x3 box gives side 9, 81 cells, 324 constraints and 729 candidates.
					s.gridSide = s.boxSize * s.boxSize;
					s.cellCount = s.gridSide * s.gridSide;
					s.constraintCount = 4 * s.cellCount;
					s.candidateCount = s.gridSide * s.cellCount;
					String solnString;
					if(text.length()<s.cellCount)
						solnString = "Error, puzzle incomplete";
					else
					{
						// Convert the puzzle to a 2D array and verify that it doesn't
						// violate the Sudoku rules, then trace the solution tree
						s.lastTime = new Date().getTime();
						// State machine: 10 parses the text, 12 builds the constraint tables, 13
						// advances one level, 14 tries the next option of the level's constraint,
						// 15 backtracks, 16 reports, and 30 ends the loop. Cases 10, 12 and 13
						// fall through on purpose, and case 14 leaves the switch to reach the
						// option code below it.
						while(sm != 30)
						{
							switch(sm)
							{
							case 10:
								// Convert puzzle starting values to a 2D array and count
								// the non-empty cells
								s.givens = 0;
								s.level = 0;
								for(s.row = 0; s.row < s.gridSide; s.row++)
									for(s.col = 0; s.col < s.gridSide; s.col++)
									{
										s.cursor = text.charAt((s.row*s.gridSide)+s.col);
										s.digit = 0;
										// These four characters mean an empty cell and are stored
										// as 0. Other characters are stored as their position in
										// s.symbols.
										if(s.cursor!='-'&&s.cursor!='.'&&s.cursor!='0'&&s.cursor!='*')
										{
											while(s.symbols[s.digit]!=s.cursor&&s.digit<=s.gridSide)
												++s.digit;
											if(s.digit<=s.gridSide)
											{
												s.grid[s.row][s.col] = s.digit;
												if(s.digit>0)
													++s.givens;
												++s.level;
											}
										}
										else
										{
											s.grid[s.row][s.col] = s.digit;
											++s.level;
										}
									}
								// A completely filled grid cannot be traced below;
								// empty it at one position
								if(s.givens==s.cellCount)
								{
									--s.givens;
									s.grid[1][1] = 0;
								}
								if(s.mode<8)
									for(s.level = 0; s.level <= s.cellCount; s.level++)
										s.levelCounts[s.level]=0L;
								s.rating = 0L;
							case 12:
								// Construct the constraints of each candidate
								s.candidate = 0;
								// Candidates are numbered 1 to 729 in row, column, value order,
								// and each one belongs to four constraints. For row 1, column 1,
								// value 1 these are cell 1, box-value 82, row-value 163 and
								// column-value 244.
								for(s.row = 1; s.row <= s.gridSide; s.row++)
									for(s.col = 1; s.col <= s.gridSide; s.col++)
										for(s.value = 1; s.value <= s.gridSide; s.value++)
										{
											++s.candidate;
											s.unitCount[s.candidate] = 4;
											s.candidateUnits[s.candidate][1] =
												(s.row*s.gridSide)-s.gridSide+s.col;
											s.candidateUnits[s.candidate][4] =
												(((s.boxSize*((s.row-1)/s.boxSize))+((s.col-1)/s.boxSize))
														*s.gridSide)+s.value+s.cellCount;
											s.candidateUnits[s.candidate][3] =
												((s.row*s.gridSide)-s.gridSide+s.value)+(s.cellCount<<1);
											s.candidateUnits[s.candidate][2] =
												(s.col*s.gridSide)-s.gridSide+s.value+(s.cellCount*3);
										}
								// Construct list of candidates for each constraint
								for(s.cursor = 1; s.cursor <= s.constraintCount; s.cursor++)
									s.unitSize[s.cursor] = 0;
								for(s.candidate = 1; s.candidate <= s.candidateCount; s.candidate++)
									for(s.cursor = 1; s.cursor <= s.unitCount[s.candidate]; s.cursor++)
									{
										s.row = s.candidateUnits[s.candidate][s.cursor];
										s.unitSize[s.row]++;
										s.unitCandidates[s.row][s.unitSize[s.row]] = s.candidate;
									}
								// Create working grid
								for(s.row = 0; s.row < s.gridSide; s.row++)
									for(s.col = 0; s.col < s.gridSide; s.col++)
										s.workGrid[s.row][s.col] = s.grid[s.row][s.col];
								// Clear the array of blocked candidates
								for(s.level = 0; s.level <= s.candidateCount; s.level++)
									s.blocked[s.level]=0;
								// Clear the array of used constraints
								for(s.level=0; s.level<=s.constraintCount; s.level++)
									s.unitUsed[s.level]=0;
								// Eliminate from candidate list all values that aren't valid
								// given the clues in the puzzle and update the blocked array
								s.solutions = 0L;
								for(s.row = 1; s.row <= s.gridSide; s.row++)
									for(s.col = 1; s.col <= s.gridSide; s.col++)
										if(s.workGrid[s.row-1][s.col-1]>0)
										{
											// Calculate index for this candidate
											s.candidate = ((s.row-1)*s.cellCount)// Row
													+((s.col-1)*s.gridSide)     // Col
													+s.workGrid[s.row-1][s.col-1] // Val
													;
											for(s.digit=1; s.digit<=s.unitCount[s.candidate]; s.digit++)
											{
												s.constraint=s.candidateUnits[s.candidate][s.digit];
												// A clue repeated within a row, column or box ends
												// the search with 0 solutions.
												if(s.unitUsed[s.constraint]>0)
												{
													// Sudoku is invalid - two cells in this constraint are occupied
													// by the same symbol
													sm = 16;
													break;
												}
												// Mark this constraint as used and eliminate candidates that clash
												s.unitUsed[s.constraint]++;
												for(s.slot=1; s.slot<=s.unitSize[s.constraint]; s.slot++)
												{
													s.cell = s.unitCandidates[s.constraint][s.slot];
													s.blocked[s.cell]++;
												}
											}// end for: digit (constraint)
											if(sm==16)
												break;
										}// end for: row, col
								if(sm==16)
									continue;
								// Count the free candidates of each constraint
								for(s.cursor=1; s.cursor<=s.constraintCount; s.cursor++)
								{
									s.freeCount[s.cursor] = 0;
									for(s.candidate=1; s.candidate<=s.unitSize[s.cursor]; s.candidate++)
										if(s.blocked[s.unitCandidates[s.cursor][s.candidate]]==0)
											s.freeCount[s.cursor]++;
								}
								// Try to solve puzzle...
								s.level = s.givens;        // Not at zero if starting from a puzzle
								s.trials = 0L;
								s.conflict = 0;
								s.forced = 0;
								s.guesses = 0;
								s.solutions = 0L;
							case 13:
								// Advance one level
								s.level++;
								s.optionIndex[s.level]=0;
								s.minFree = s.candidateCount + 1;
								if(s.level<=s.cellCount&&s.conflict<=0)
								{
									if(s.forced>0)
									{
										s.chosen[s.level]=s.forced;
										sm = 14;
										continue;
									}
									// pick the unused constraint with the fewest free candidates
									for(s.cursor=1; s.cursor<=s.constraintCount; s.cursor++)
										if(s.unitUsed[s.cursor]==0)
										{
											if(s.freeCount[s.cursor]<=s.minFree)
												s.constraint=s.cursor;
											if(s.freeCount[s.cursor]<s.minFree)
											{
												s.minFree=s.freeCount[s.cursor];
												s.chosen[s.level]=s.cursor;
												// With fewer than two free candidates the choice
												// cannot improve. Zero leads straight to
												// backtracking, and one is a forced placement.
												if(s.minFree<2)
												{
													sm = 14;
													break;
												}
											}
										}
									if(sm!=14)
									{
										++s.guesses;
										if(s.minFree>2)
										{
											sm = 14;
											continue;
										}
										break;
									}
									continue;
								}
								// A level past 81 or a conflict means backtracking.
								sm = 15;
								continue;
							case 14:
								break;
							case 15:
								// backtrack one level
								--s.level;
								s.cursor=s.chosen[s.level];
								s.candidate=s.unitCandidates[s.cursor][s.optionIndex[s.level]];
								if(s.level==s.givens)
								{
									sm = 16;
									continue;
								}
								// Undoes the placement: it releases the constraints, unblocks the
								// candidates and restores the free counts that the blocking step
								// reduced.
								for(s.digit=1; s.digit<=s.unitCount[s.candidate]; s.digit++)
								{
									s.constraint=s.candidateUnits[s.candidate][s.digit];
									s.unitUsed[s.constraint]--;
									for(s.slot=1; s.slot<=s.unitSize[s.constraint]; s.slot++)
									{
										s.cell = s.unitCandidates[s.constraint][s.slot];
										s.blocked[s.cell]--;
										if(s.blocked[s.cell]==0)
										{
											for(s.item=1; s.item<=s.unitCount[s.cell]; s.item++)
											{
												s.unit=s.candidateUnits[s.cell][s.item];
												s.freeCount[s.unit]++;
											}
										}
									}
								}
								if(s.mode>0)
								{
									s.digit = s.gridSide;
									s.slot = s.cellCount;
									// Decodes a candidate back to its position. For example, 104
									// gives row 103/81+1 = 2, column 22/9+1 = 3 and value 103%9+1
									// = 5.
									s.row = ((s.candidate-1)/s.slot)+1;
									s.col = (((s.candidate-1)%s.slot)/s.digit)+1;
									s.value = ((s.candidate-1)%s.digit)+1;
									s.workGrid[s.row-1][s.col-1] = 0;
								}
								if(s.level>s.givens)
								{
									sm = 14;
									continue;
								}
							case 16:
								s.now = new Date().getTime();
								s.elapsedMs = s.now - s.lastTime;
								s.lastTime = s.now;
								// Only modes 0 and 1 with a rating of at most 999999 reach the
								// results text. Everything else is printed to the console.
								if(s.mode!=0&&s.mode!=1||s.rating>999999L)
								{
									if(s.mode==6)
										System.out.println(s.solutions);
									else
									{
										if(s.mode==0||s.mode==1)
											System.out.println(
												s.solutions+" solution(s), rating "+
												(100L*s.rating)+", time "+
												s.elapsedMs+"ms");
										if(s.mode>5)
										{
											s.row = 0;
											for(s.level = 1; s.level <= s.cellCount; s.level++)
											{
												s.row = (int) (s.row + s.levelCounts[s.level]);
												System.out.print(s.levelCounts[s.level]);
												if(s.level%9==0)
													System.out.println();
											}
											System.out.println(s.row);
										}
									}
									sm = 30;
									continue;
								}
								if(s.solutions>=s.solutionLimit)
									results=results.concat("More than "+s.solutions+
											" solutions ( bad sudoku!! ), rating "+
											((100L*s.rating)/s.solutions)+", time "+
											s.elapsedMs+" ms");
								else if(s.solutions==1L)
									results=results.concat(
											s.solutions+" solution, rating "+
													(100L*s.rating)+", time "+
													s.elapsedMs+" ms");
								else if(s.solutions==0L)
									results=results.concat(
											"0 solutions, no rating possible, time "+
													s.elapsedMs+" ms");
								else
									results=results.concat(
											s.solutions+" solutions ( bad sudoku!! ), rating "+
													((100L*s.rating)/s.solutions)+", time "+
													s.elapsedMs+" ms");
								sm = 30;
								continue;
							default:
								continue;
							}
							// Next value of the level's constraint...
							s.cursor=s.chosen[s.level];
							++s.optionIndex[s.level];
							if(s.optionIndex[s.level]>s.unitSize[s.cursor])
							{
								sm = 15;
								continue;
							}
							// If candidate is blocked, try next
							s.candidate=s.unitCandidates[s.cursor][s.optionIndex[s.level]];
							if(s.blocked[s.candidate]>0)
							{
								sm = 14;
								continue;
							}
							// Eliminate conflicts and "forcing" possibilities and
							// mark the constraints used
							s.conflict=0;
							s.forced=0;
							s.slot = s.cellCount;
							s.row = ((s.candidate-1)/s.slot)+1;
							s.col = (((s.candidate-1)%s.slot)/s.digit)+1;
							s.value = ((s.candidate-1)%s.digit)+1;
							if((s.mode&1)>0)
							{
								s.digit = s.gridSide;
								s.slot = s.cellCount;
								s.row = ((s.candidate-1)/s.slot)+1;
								s.col = (((s.candidate-1)%s.slot)/s.digit)+1;
								s.value = ((s.candidate-1)%s.digit)+1;
								// In odd modes the working grid tracks the search. At full depth
								// the grid is appended as 81 symbols plus " #\n", so solnString
								// starts with the first solution found.
								s.workGrid[s.row-1][s.col-1] = s.value;
								if(s.level==s.slot)
								{
									for(s.row = 0; s.row < s.digit; s.row++)
										for(s.col = 0; s.col < s.digit; s.col++)
											results=results.concat(
												String.valueOf(s.symbols[s.workGrid[s.row][s.col]]));
									results=results.concat(" #\n");
								}
							}
							for(s.digit=1; s.digit<=s.unitCount[s.candidate]; s.digit++)
							{
								s.constraint=s.candidateUnits[s.candidate][s.digit];
								s.unitUsed[s.constraint]++;
							}
							for(s.digit=1; s.digit<=s.unitCount[s.candidate]; s.digit++)
							{
								s.constraint = s.candidateUnits[s.candidate][s.digit];
								for(s.slot=1; s.slot<=s.unitSize[s.constraint]; s.slot++)
								{
									s.cell=s.unitCandidates[s.constraint][s.slot];
									// A candidate is free only while its blocked count is 0. A
									// constraint with neither a placement nor a free candidate is
									// a conflict, and an unused constraint with one free candidate
									// is forced.
									s.blocked[s.cell]++; // Now this symbol isn't a candidate here
									if(s.blocked[s.cell]==1)
										for(s.item=1; s.item<=s.unitCount[s.cell]; s.item++)
										{
											s.unit=s.candidateUnits[s.cell][s.item];
											s.freeCount[s.unit]--;
											if(s.unitUsed[s.unit]+s.freeCount[s.unit]<1)
												s.conflict=s.unit;
											if(s.unitUsed[s.unit]==0&&s.freeCount[s.unit]<2)
												s.forced=s.unit;
										}
								}
							}
							s.levelCounts[s.level] += 1L;
							s.rating += 1L;
							s.trials += 1L;
							// Only a placement at full depth counts as a solution.
							if(s.level==s.cellCount)
								s.solutions += 1L;
							// The search stops after 25 solutions or once the rating passes the
							// limit.
							if(s.solutions>=s.solutionLimit)
							{
								System.out.println("smax xolutions found");
								sm = 16; // Exit if solution limit reached
								continue;
							}
							if(s.rating>s.ratingLimit)
							{
								sm = 16; // Exit if more difficult than this
								continue;
							}
							// Visit next level
							sm = 13;
						}
						solnString = results;
					}// if(text.length<s.cellCount) else

					// break string into individual chars
					char[] myChars = start.toCharArray();
					int cell;
					while(zeros>0)
					{
						// Picks random cells in 0..80 until the requested number of '.' cells have
						// been filled from the first solution. This needs at least that many empty
						// cells in the puzzle.
						cell = (int)(Math.random()*81.0);
						if(myChars[cell]=='.')
						{
							myChars[cell]=solnString.charAt(cell);
							zeros--;
						}
					}
					puzzlefile = new String(myChars);
				}// if(zeros>0)

	
				// Now COPY THE GRID
				int c = 0, r = 0;
				// Digits '1'..'9' become values 0..8 and count as given clues. '.' becomes -1 and
				// is marked true in fixed. Other characters such as newlines are skipped.
				for(i = 0; i<puzzlefile.length(); i++)
				{
					char ch = puzzlefile.charAt(i);
					if(Character.isDigit(ch))
					{
						cells[r][c] = Integer.parseInt(""+ch)-1;
						fixed[r][c] = false;
						c++;
						if(c==9){ c=0 ; r++; }
					}
					else if(ch=='.')
					{
						cells[r][c] = -1;
						fixed[r][c] = true;
						c++;
						if(c==9){ c=0 ; r++; }
					}
				}// for i
				initialized = true;
			}
			else
			{
				// This is just a query view, do not generate or modify puzzles!
				switch(difficulty)
				{
				// Built-in puzzles hold value indices directly. fixed stays all false as allocated
				// above.
				case 0:// easy
					cells	= new int[][]
							{
									{-1,-1,0,-1,-1,1,-1,2,3},
									{-1,3,-1,-1,4,-1,-1,-1,-1},
									{5,-1,-1,3,-1,2,6,-1,-1},
									{-1,2,-1,-1,-1,0,-1,3,-1},
									{-1,0,7,8,-1,3,5,1,-1},
									{-1,6,-1,2,-1,-1,-1,7,-1},
									{-1,-1,3,6,-1,8,-1,-1,1},
									{-1,-1,-1,-1,2,-1,-1,4,-1},
									{8,7,-1,5,-1,-1,2,-1,-1}
							};
					initialized = true;
					break;
				case 1:// medium
					cells 	= new int[][]
							{
									{-1,-1,-1,0,-1,-1,1,-1,-1},
									{-1,-1,-1,-1,-1,2,-1,-1,3},
									{4,-1,5,-1,6,-1,-1,-1,-1},
									{-1,-1,-1,1,-1,-1,-1,3,-1},
									{-1,7,-1,-1,-1,-1,0,5,-1},
									{-1,6,-1,-1,-1,3,-1,-1,2},
									{-1,-1,-1,-1,5,-1,-1,-1,6},
									{1,-1,2,-1,-1,-1,-1,7,-1},
									{-1,-1,8,-1,-1,-1,-1,4,-1}
							};
					initialized = true;
					break;
				case 2:// hard
					cells	= new int[][]
							{
									{-1,-1,-1,0,-1,-1,-1,1,2},
									{0,-1,3,-1,-1,-1,-1,-1,-1},
									{4,-1,-1,5,-1,-1,6,-1,-1},
									{-1,-1,-1,3,-1,-1,-1,-1,7},
									{-1,2,-1,6,-1,1,-1,0,-1},
									{5,-1,-1,-1,-1,-1,-1,-1,4},
									{-1,-1,8,-1,-1,2,-1,-1,6},
									{-1,-1,-1,4,-1,-1,8,-1,3},
									{-1,0,-1,8,-1,7,-1,-1,-1}
							};
					initialized = true;
					break;
				default:
					// None
					initialized = false;
					break;
				}
			}
		}
		catch(Exception caught)
		{
			System.err.println("SudokuPanel: initGame: " + caught);
			caught.printStackTrace();
			initialized = false;
		}
		
		// The daemon thread does not keep the JVM alive, and the popup is created only together
		// with it.
		if(!predefined)// the worker thread is started only once
		{
			if(worker == null)
			{
				worker = new Thread(repainter);
				worker.setDaemon(true);
				worker.start();
				popup = new EntryPopup();
			}
		}
		MainWindow.setGlassPaneVisible(false);
		// The clock restarts on every call, including the built-in view.
		startTime = System.currentTimeMillis();
	}

	/** Returns the associated Swing component. */
	public final JPanel getPanel()
	{
		return panel;
	}

	public final int getDifficulty() {
		return difficulty;
	}

	public final void setDifficulty(final int difficulty)
	{
		this.difficulty = difficulty;
	}

	public final int getVariant()
	{
		return variant;
	}

	public final void setVariant(final int variant)
	{
		this.variant = variant;
	}

	public final void setHighlighted(final boolean highlighted)
	{
		this.highlighted = highlighted;
		// Repaints immediately so the new highlight state is drawn.
		this.panel.repaint();
	}
}
