/*
 * Builds and runs a word-search puzzle. reset clears the state and queries WordStore with a
 * shuffled copy of the default criteria, limited to words that fit the grid. It hands up to
 * sizes[selected] entries to placeWords, which writes them in random directions and fills the rest
 * with random letters. checkSelection reads a dragged span in both directions and moves a matching
 * word from the remaining list to the found list. updateLists refreshes both lists and reports the
 * time once every placed word is found. gridSize, sizes, selected and mode must be set before
 * reset.
 */
package app.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import app.trainer.MainWindow;
import rus.data.CyrillicTranslit;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.SearchFilter;
import rus.data.WordStore;

public final class WordGrid {
	/**
	 * Static, so the name entered in the completion dialog is offered again as the default next
	 * time, across instances.
	 */
	private static String defaultName = "(-- kein Name --)";
	/**
	 * 0 reads entry field 1 with braces stripped and fills with upperCyrillicLetters; any other
	 * value reads field 2 and fills with qwertzLetters. reset applies word type and length limits
	 * only for 0 and 1.
	 */
	int mode = -1;
	/**
	 * Index 0 holds columns and index 1 rows; grid is indexed [row][column].
	 */
	int[] gridSize = null;
	/**
	 * reset passes sizes[selected] to setMaximum on the search filter.
	 */
	private int[] sizes = null;
	private int selected = -1;
	private WordGridPage callback;
	private int cellWidth;
	private int cellHeight;
	int cellSize;
	/**
	 * Four cells that reset sets to -1.
	 */
	int[] selection;
	JPanel panel;
	Font font;
	private long startTime;
	boolean revealed = false;
	/**
	 * Integer[4] spans of the words found so far, in the x1, y1, x2, y2 order of checkSelection's
	 * argument.
	 */
	Vector foundSpans;
	/**
	 * Integer[4] spans of every placed word, in placement order.
	 */
	Vector wordSpans;
	/**
	 * Holds -1 from reset until placeWords ends, then the number of words placed, which bounds the
	 * loops over placedEntries and found.
	 */
	int placedCount;
	/**
	 * Every entry matching the filter before setMaximum is applied.
	 */
	Vector queryResults;
	/**
	 * placedEntries keeps placement order; remainingEntries starts as a copy and loses each word
	 * once found; foundEntries gains words in the order found.
	 */
	Vector placedEntries = new Vector();
	Vector remainingEntries = new Vector();
	Vector foundEntries = new Vector();
	final JList wordList;
	private JList foundList;
	/**
	 * Parallel to placedEntries: found[i] tells whether placedEntries[i] has been found.
	 */
	boolean[] found;
	char[][] grid;
	boolean solved;

	/**
	 * Shared setup for both public constructors: stores the lists, allocates the four-cell
	 * selection, creates the GridPanel and registers a ResizeRepaintListener on it.
	 */
	private WordGrid(MainWindow mainWindow, WordGridPage callback, JList wordList, JList foundList, byte overloadTag) {
		this.callback = callback;
		this.wordList = wordList;
		this.foundList = foundList;
		this.selection = new int[4];
		this.panel = new GridPanel(this);
		this.panel.addComponentListener(new ResizeRepaintListener(this));
	}

	/**
	 * Registers no mouse listeners and keeps both lists null, so updateLists returns at once and
	 * no completion dialog appears; the preferred panel size is 300 by 225.
	 */
	public WordGrid(MainWindow mainWindow, WordGridPage callback, int width, int height) {
		this(mainWindow, callback, (JList) null, (JList) null, (byte) 0);
		this.panel.setPreferredSize(new Dimension(300, 225));
	}

	/**
	 * Adds selection and drag listeners to the panel and selection and tooltip listeners to the
	 * word list.
	 */
	public WordGrid(MainWindow mainWindow, WordGridPage callback, JList wordList, JList foundList) {
		this(mainWindow, callback, wordList, foundList, (byte) 0);
		this.panel.addMouseListener(new GridSelectionMouseListener(this));
		this.panel.addMouseMotionListener(new GridDragListener(this));
		this.wordList.addMouseListener(new WordSelectListener(this));
		this.wordList.addMouseMotionListener(new ListTooltipListener(this));
	}

	final int getOffsetX() {
		// Centres the grid horizontally; a 320-pixel panel with cellSize 30 and 10 columns leaves
		// 20 pixels, giving an offset of 10. cellSize must already be set by updateCellSize.
		return (this.panel.getWidth() - this.cellSize * this.gridSize[0]) / 2;
	}

	final int getOffsetY() {
		return (this.panel.getHeight() - this.cellSize * this.gridSize[1]) / 2;
	}

	final void updateCellSize() {
		// Integer division per axis; a 300 by 225 panel with a 10 by 8 grid gives cellWidth 30 and
		// cellHeight 28, so cellSize is 28 and the font size is 21.
		this.cellWidth = this.panel.getSize().width / this.gridSize[0];
		this.cellHeight = this.panel.getSize().height / this.gridSize[1];
		// A panel smaller than the grid gives 0 here, and then the previous cellSize and font are
		// kept.
		if (this.cellWidth > 0 && this.cellHeight > 0) {
			this.cellSize = Math.min(this.cellWidth, this.cellHeight);
			// The font follows cellHeight, not cellSize, and style 1 is Font.BOLD.
			this.font = new Font("Serif", 1, this.cellHeight * 3 / 4);
		}
	}

	final void reset() {
		for (int index = 0; index < 4; ++index) {
			this.selection[index] = -1;
		}

		this.solved = false;
		this.foundSpans = new Vector(30);
		this.wordSpans = new Vector(30);
		// A new char array holds 0 in every cell, which placeWords treats as empty.
		this.grid = new char[this.gridSize[1]][this.gridSize[0]];
		this.placedCount = -1;
		this.placedEntries.clear();
		this.remainingEntries.clear();
		this.foundEntries.clear();
		// Both lists are null for the display-only constructor.
		if (this.wordList != null) {
			this.wordList.setListData(this.remainingEntries);
		}

		if (this.foundList != null) {
			this.foundList.setListData(this.foundEntries);
		}

		SearchFilter filter;
		(filter = WordStore.getDefaultCriteria().clone()).setShuffle(true);
		if (this.mode == 0) {
			filter.setSimpleRussianWordsOnly(true);
			// Words longer than the shorter grid side are excluded; a 10 by 8 grid allows lengths
			// 1 to 8, so any word can be placed in any of the eight directions.
			filter.setRussianLength(1, Math.min(this.gridSize[0], this.gridSize[1]));
		} else if (this.mode == 1) {
			filter.setSimpleGermanWordsOnly(true);
			filter.setGermanLength(1, Math.min(this.gridSize[0], this.gridSize[1]));
		}

		this.queryResults = WordStore.searchEntries(filter);
		// The limit is set only after the first query, so queryResults holds every match while
		// entries holds at most sizes[selected].
		filter.setMaximum(this.sizes[this.selected]);
		Vector entries = WordStore.searchEntries(filter);
		this.placeWords(this.mode, entries);
		this.updateLists();
		// The timer starts after placement, so building the grid is not counted in the completion
		// time.
		this.startTime = System.currentTimeMillis();
	}

	public final JPanel getPanel() {
		return this.panel;
	}

	public final int getSelected() {
		return this.selected;
	}

	public final void setSelected(int selected) {
		this.selected = selected;
	}

	public final int getMode() {
		return this.mode;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final int[] getGridSize() {
		return this.gridSize;
	}

	public final void setGridSize(int[] gridSize) {
		this.gridSize = gridSize;
	}

	final void checkSelection(int[] span) {
		int width = Math.abs(span[0] - span[2]);
		int height = Math.abs(span[1] - span[3]);
		// only horizontal, vertical and diagonal selections can hold a word
		if (width == 0 || height == 0 || width == height) {
			// steps counts the cells after the first; the span (2,3) to (5,6) has width and height
			// 3, so steps is 3 and 4 letters are read, while a single cell gives steps 0 and a
			// one-letter string.
			int steps = Math.max(width, height);
			char[][] cells = this.grid;
			// span[0] and span[2] are columns and span[1] and span[3] rows, matching
			// grid[row][column].
			String forward = String.valueOf(cells[span[1]][span[0]]);
			String backward = String.valueOf(cells[span[3]][span[2]]);

			for (int step = 0; step < steps; ++step) {
				// Each step moves by the whole span difference scaled by step over steps, which
				// divides exactly on a straight line; for (2,3) to (5,6), step 0 reads row 4,
				// column 3. backward walks from the end cell toward the start.
				forward = forward + cells[span[1] + (step + 1) * (span[3] - span[1]) / steps][span[0] + (step + 1) * (span[2] - span[0]) / steps];
				backward = backward + cells[span[3] + (step + 1) * (span[1] - span[3]) / steps][span[2] + (step + 1) * (span[0] - span[2]) / steps];
			}

			// The loop stops at the first placed word equal to either reading, whether or not that
			// word was already found.
			for (int index = 0; index < this.placedCount; ++index) {
				if (!forward.equals(getWordText(this.mode, (Entry) this.placedEntries.get(index))) && !backward.equals(getWordText(this.mode, (Entry) this.placedEntries.get(index)))) {
					continue;
				}

				if (!this.found[index]) {
					// The span is boxed into Integer[4] to match the element type of the span
					// vectors.
					Integer[] foundSpan = new Integer[4];

					for (int corner = 0; corner < 4; ++corner) {
						foundSpan[corner] = Integer.valueOf(span[corner]);
					}

					this.found[index] = true;
					this.foundSpans.addElement(foundSpan);
					this.remainingEntries.remove(this.placedEntries.get(index));
					this.foundEntries.add(this.placedEntries.get(index));
					this.updateLists();
					this.panel.repaint();
				}
				break;
			}
		}
	}

/**
 * Places entries in list order within 15000 attempts. Each attempt picks a random direction and
 * start, and accepts them only if every letter lands inside the grid on an empty or identical
 * cell. An accepted word is written and its span recorded. placed advances only on success, so an
 * entry that never fits keeps every later entry from being tried.
 */
private void placeWords(int type, Vector entries) {

    // ---------------------------
    // 1. Grid vollständig leeren
    // ---------------------------
    for (int y = 0; y < gridSize[1]; y++)
        for (int x = 0; x < gridSize[0]; x++)
            grid[y][x] = 0;

    foundSpans.removeAllElements();
    wordSpans.removeAllElements();

    // ---------------------------
    // 2. Parameter
    // ---------------------------
    int attempts = 0;
    // A direction used k times is allowed again only once directionChance exceeds 6k; after the
    // first word, its direction is refused until six words are placed. The counts sum to
    // directionChance - 1, so at least one of the eight directions is always allowed and the
    // uncounted skip cannot loop forever.
    double directionChance = 1.0;
    int placed = 0;

    // Nine slots from a 3 by 3 pattern of dx and dy in -1..1; slot 4 is (0,0).
    final int DIR_COUNT = 9;
    int[] dirUse = new int[DIR_COUNT];
    for (int i = 0; i < DIR_COUNT; i++) dirUse[i] = 0;

    // ---------------------------
    // 3. Wörter platzieren
    // ---------------------------
    while (placed < entries.size() && attempts < 15000) {

        String word = getWordText(type, (Entry)entries.get(placed));
        // len is the index of the last letter, one less than the word length.
        int len = word.length() - 1;

        // Richtung 4 bewegt sich nicht; verworfene Richtungen zählen nicht als Versuch
        int dir = (int)(Math.random() * DIR_COUNT);
        if (dir == 4 || dirUse[dir] >= directionChance / 6.0) {
            continue;
        }

        // dir 5 gives dx 1, dy 0, and dir 6 gives dx -1, dy 1.
        int dx = (dir % 3) - 1;
        int dy = (dir / 3) - 1;

        // The start range leaves room for len cells in the move direction; with 10 columns, len 3
        // and dx -1 this is random*7 + 3, so startX is 3..9 and the word ends at column 0..6.
        int startX = (int)(Math.random() * (gridSize[0] - Math.abs(dx) * len) + Math.max(0, -dx) * len);
        int startY = (int)(Math.random() * (gridSize[1] - Math.abs(dy) * len) + Math.max(0, -dy) * len);

        // ---------------------------
        // Einpassen prüfen
        // ---------------------------
        char[] chars = new char[len + 1];
        boolean fits = false;

        placement:
        for (int i = 0; i <= len; i++) {

            char c = word.charAt(i);
            int xx = startX + i * dx;
            int yy = startY + i * dy;

            // außerhalb? Feld wird beim Prüfen übersprungen
            if (yy < 0 || yy >= grid.length ||
                xx < 0 || xx >= grid[yy].length) {
                // A cell outside the grid is skipped during checking; the write loop below tests
                // bounds again before each write.
                continue;
            }

            // fremdes Zeichen?
            if (grid[yy][xx] != 0 && grid[yy][xx] != c) {
                // A different letter already in the cell rejects this start, while an identical
                // letter lets two words cross there.
                fits = false;
                break;
            }

            chars[i] = c;

            // passt vollständig
            if (i == len) {
                // Reached only when no letter conflicted, so the word is written and its start and
                // end cells are stored.
                fits = true;

                for (int j = 0; j <= len; j++) {
                    int x = startX + j*dx;
                    int y = startY + j*dy;

                    if (y < 0 || y >= grid.length || x < 0 || x >= grid[y].length) {
                        fits = false;
                        break placement;
                    }

                    grid[y][x] = chars[j];
                }

                Integer[] span = new Integer[4];
                span[0] = startX;
                span[1] = startY;
                // The end cell is the start plus len steps; a start of (3,2) with dx -1, dy 1 and
                // len 3 ends at (0,5).
                span[2] = startX + len*dx;
                span[3] = startY + len*dy;
                wordSpans.addElement(span);

                break;
            }
        }

        // On failure the same entry is retried with a fresh direction and start on the next
        // attempt.
        if (fits) {
            placedEntries.add(entries.get(placed));
            remainingEntries.add(entries.get(placed));

            dirUse[dir]++;
            directionChance += 1.0;
            placed++;
        }

        // Every attempt with an allowed direction counts, whether or not it placed a word.
        attempts++;
    }

    // May be below entries.size() when the attempts run out.
    placedCount = placed;

    // ---------------------------
    // 4. Restliche Felder auffüllen
    // ---------------------------
    for (int y = 0; y < gridSize[1]; y++) {
        for (int x = 0; x < gridSize[0]; x++) {

            // Cells still 0 get a random filler letter from the current mode's alphabet;
            // Math.random stays below 1, so the index stays below the array length.
            if (grid[y][x] == 0) {
                int random = (int)(Math.random() *
                        (type == 0 ? CyrillicTranslit.upperCyrillicLetters.length
                                   : CyrillicTranslit.qwertzLetters.length));

                grid[y][x] = type == 0 ? CyrillicTranslit.upperCyrillicLetters[random]
                                       : CyrillicTranslit.qwertzLetters[random];
            }
        }
    }

    // ---------------------------
    // 5. Found-Array initialisieren
    // ---------------------------
    found = new boolean[placedCount];
    for (int i = 0; i < found.length; i++) found[i] = false;

    updateLists();
}

	/**
	 * mode 0 uses field 1 with braces stripped, other modes field 2; both are uppercased before
	 * they are compared with the grid letters.
	 */
	private static String getWordText(int mode, Entry entry) {
		if (mode == 0) {
			return EntryFormatter.stripBraces(WordStore.getEntryField(entry, 1)).toUpperCase();
		} else {
			return WordStore.getEntryField(entry, 2).toUpperCase();
		}
	}

	/**
	 * Each list shows the field opposite to the one written in the grid. Remaining words show only
	 * that field. Found words show it followed by the grid word in brackets.
	 */
	protected final void updateLists() {
		if (this.wordList != null && this.foundList != null) {
			String[] names = new String[this.remainingEntries.size()];
			for (int index = 0; index < names.length; ++index) {
				names[index] = this.mode == 0 ? WordStore.getEntryField((Entry) this.remainingEntries.get(index), 2) : EntryFormatter.stripBraces(WordStore.getEntryField((Entry) this.remainingEntries.get(index), 1));
			}

			this.wordList.removeAll();
			this.wordList.setListData(names);

			names = new String[this.foundEntries.size()];
			for (int index = 0; index < names.length; ++index) {
				names[index] = (this.mode == 0 ? WordStore.getEntryField((Entry) this.foundEntries.get(index), 2) : EntryFormatter.stripBraces(WordStore.getEntryField((Entry) this.foundEntries.get(index), 1))) + " ("
					+ (this.mode == 0 ? EntryFormatter.stripBraces(WordStore.getEntryField((Entry) this.foundEntries.get(index), 1)) : WordStore.getEntryField((Entry) this.foundEntries.get(index), 2)) + ")";
			}

			this.foundList.removeAll();
			this.foundList.setListData(names);
			// Completion needs no words remaining and at least one found, so a grid with no placed
			// words never finishes.
			if (this.remainingEntries.size() == 0 && this.foundEntries.size() > 0) {
				// 135 seconds are passed as minutes 2 and formatTwoDigits(15).
				long seconds = (System.currentTimeMillis() - this.startTime) / 1000L;
				// When solved is true, only a message is shown. Otherwise the name prompt runs,
				// and its result, null on cancel, becomes the next default name and goes to
				// openPuzzle with the elapsed seconds.
				if (this.solved) {
					JOptionPane.showMessageDialog(MainWindow.getFrame(), Messages.formatMessage("Page.Games.WordGrid.Done.Congratulations", new String[] { seconds / 60L + "", CommonUtils.formatTwoDigits(seconds % 60L) }),
						Messages.translate("Page.Games.WordGrid.Done"), 1);
				} else {
					defaultName = JOptionPane.showInputDialog(MainWindow.getFrame(), Messages.formatMessage("Page.Games.WordGrid.Done.Congratulations", new String[] { seconds / 60L + "", CommonUtils.formatTwoDigits(seconds % 60L) }), defaultName);
					this.callback.openPuzzle(defaultName, (int) seconds);
				}

				// onFinish runs in both branches.
				this.callback.onFinish();
			}

		}
	}

	public final int[] getSizes() {
		return this.sizes;
	}

	public final void setSizes(int[] sizes) {
		this.sizes = sizes;
	}

	public final void setRevealed(boolean revealed) {
		this.revealed = revealed;
		this.panel.repaint();
	}
}
