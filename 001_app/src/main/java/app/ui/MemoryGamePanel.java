/*
 * Memory card game page. Radio buttons pick letters or words and one of three grid sizes, and
 * onTick rebuilds the game board from that choice. A second, unanimated board shows a freshly
 * dealt grid after a reset. createCardGrid fetches entries, either Cyrillic letters or searched
 * words, and needs at least as many as half the cells. It then places each entry on two random
 * cells. showStatus picks the highscore mode by the identity of the board's size array, so the
 * shared static grid arrays must be the ones passed around.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import java.awt.Point;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import app.trainer.GameMode;
import app.trainer.MainWindow;
import rus.data.CyrillicTranslit;
import rus.data.Entry;
import rus.data.SearchFilter;
import rus.data.WordStore;

public final class MemoryGamePanel extends BasePlayPanel {
    private MemoryBoard gameBoard;
    private MemoryBoard cardView;
    /**
     * Grid sizes are {columns, rows}, and every one has an even cell count (16, 36, 64, 24, 40,
     * 60), so each card gets a partner. showStatus compares these arrays with ==, so it only finds
     * a mode when getBoardSize returns one of these instances.
     */
    private static int[] smallLetterGrid = {4, 4}, mediumLetterGrid = {6, 6}, largeLetterGrid = {8, 8};
    private static int[] smallWordGrid = {4, 6}, mediumWordGrid = {5, 8}, largeWordGrid = {6, 10};
    private JRadioButton lettersRadio;
    private JRadioButton wordsRadio;
    private JRadioButton smallSizeRadio;
    private JRadioButton mediumSizeRadio;
    private JRadioButton largeSizeRadio;
    
    public MemoryGamePanel(MainWindow mainWindow) {
		super(mainWindow, "Spielen: Memory");
	}

	@Override
	public final JComponent getView() {
        // The game board is built at 300 by 225 and animated. It starts in letter mode with the
        // medium letter grid, matching the radio buttons that start selected.
        this.gameBoard = new MemoryBoard(this.app, this, 300, 225);
        // mode 0: letters, 1: words, 2: German and Russian words
        this.gameBoard.setMode(0);
        gameBoard.setBoardSize(mediumLetterGrid);
        this.gameBoard.setAnimated(true);
        this.cardView = new MemoryBoard(this.app, this);
        this.cardView.setAnimated(false);
        
        lettersRadio = new JRadioButton("Buchstaben", true);
        wordsRadio = new JRadioButton("W\u00f6rter", false);
        ButtonGroup modeGroup = new ButtonGroup();
        modeGroup.add(lettersRadio);
        modeGroup.add(wordsRadio);
        lettersRadio.addActionListener(keyListener);
        wordsRadio.addActionListener(keyListener);

        smallSizeRadio = new JRadioButton("klein", false);
        mediumSizeRadio = new JRadioButton("mittel", true);
        largeSizeRadio = new JRadioButton("gro\u00df", false);
        smallSizeRadio.addActionListener(keyListener);
        mediumSizeRadio.addActionListener(keyListener);
        largeSizeRadio.addActionListener(keyListener);
        ButtonGroup sizeGroup = new ButtonGroup();
        sizeGroup.add(smallSizeRadio);
        sizeGroup.add(mediumSizeRadio);
        sizeGroup.add(largeSizeRadio);
        
        // Two columns hold the mode choices and the size choices. setColumnGroups below keeps them
        // the same width, and the rows alternate content and gaps.
        PanelBuilder builder = DialogUtils.createPanelBuilder(
                "pref:grow, 10dlu, pref:grow",
                "pref, 4dlu, pref, 2dlu, pref, 2dlu, pref",
                false
        );
        builder.addSeparator("Modus", cellConstraints.xy(1, 1));
        builder.add(lettersRadio, cellConstraints.xy(1, 3));
        builder.add(wordsRadio, cellConstraints.xy(1, 5));

        builder.addSeparator("Gr\u00f6\u00dfe", cellConstraints.xy(3, 1));
        builder.add(smallSizeRadio, cellConstraints.xy(3, 3));
        builder.add(mediumSizeRadio, cellConstraints.xy(3, 5));
        builder.add(largeSizeRadio, cellConstraints.xy(3, 7));
        builder.getLayout().setColumnGroups(new int[][] { new int[] {1, 3} });
        
        // These fill the inherited component fields before buildWordPanel is called.
        wordList = builder.getPanel();
        statsComponent = buildHighscorePanel();
        previewComponent = gameBoard.getPanel();

        PanelBuilder builder2 = DialogUtils.createPanelBuilder(
                "fill:pref:grow",
                "fill:pref:grow",
                false
        );
        builder2.add(cardView.getPanel(), cellConstraints.xy(1, 1));
        resultComponent = builder2.getPanel();
        
        String description = "Lernen Sie die kyrillischen Buchstaben besser kennen mit dem Memory-Spiel. Decken Sie immer zwei Karten mit je einem Mausklick auf. Stimmen die beiden Karten \u00fcberein, bleiben sie aufgedeckt -- ansonsten werden sie wieder umgedreht.";
        return buildWordPanel(description, true);
	}

	@Override
	public final void reset() {
	}

	@Override
	protected final void commit() {

	}

    @Override
    protected final void onStop() {

    }

	@Override
	protected final boolean isValid() {
		// Math.random() is below 1, so x stays in 0..cols-1 and y in 0..rows-1. The result is
		// whatever isPair reports for that random tile.
		int x = (int)(Math.random() * gameBoard.getBoardSize()[0]);
        int y = (int)(Math.random() * gameBoard.getBoardSize()[1]);
        if (gameBoard.isPair(x, y)) return true;
        return false;
	}
    
	@Override
	protected final void onFinish() {
        // canLeave also calls this after the user confirms abandoning a running game.
        finished = false;
        showPanel(0);
        setRunning(true);
	}

	@Override
	protected final void onReset() {
        // finished is set true here and false in onFinish. canLeave asks for confirmation only
        // while it is true.
        setRunning(false);
        finished = true;
        showPanel(1);
        // cardView gets its own newly shuffled grid, built from gameBoard's current mode and size.
        cardView.setEntries(createCardGrid());
        cardView.updateDimensions();
        cardView.initBoard();
	}
	
    protected final void showStatus(String status, int launcher) {
        // Maps the board size array to a GameMode by reference. An array that matches none of the
        // six passes null.
        super.updateHighscore(
            (gameBoard.getBoardSize() == smallLetterGrid) ? GameMode.MEMORY_LETTER_SMALL :
            (gameBoard.getBoardSize() == mediumLetterGrid) ? GameMode.MEMORY_LETTER_MEDIUM :
            (gameBoard.getBoardSize() == largeLetterGrid) ? GameMode.MEMORY_LETTER_LARGE :
            (gameBoard.getBoardSize() == smallWordGrid) ? GameMode.MEMORY_WORDS_SMALL :
            (gameBoard.getBoardSize() == mediumWordGrid) ? GameMode.MEMORY_WORDS_MEDIUM :
            (gameBoard.getBoardSize() == largeWordGrid) ? GameMode.MEMORY_WORDS_LARGE : null,
        status, launcher);
    }

	@Override
	public final boolean enter() {
        super.enter();
        // Running onTick here rebuilds the board from the current radio choices each time the page
        // is entered.
        onTick();
        return true;
	}
	
    @Override
    public final boolean canLeave() {
        // While finished is true, leaving needs confirmation. Declining returns false and keeps
        // the page; confirming runs onFinish and then stops running.
        if (finished) {
            boolean confirmed = DialogUtils.confirm(
                Messages.translate("Dialog.Type.Information"),
                "Soll das zur Zeit aktive Memoryspiel abgebrochen werden?"
            );
            if (!confirmed) {
                return false;
            }
            onFinish();
            setRunning(false);
            return true;
        }
        setRunning(false);
        return true;
    }

	@Override
	protected final void onTick() {
        setRunning(false);
    	// Mode 0 is letters and 1 is words; this panel never selects mode 2.
    	gameBoard.setMode(lettersRadio.isSelected()
                ? 0
                : 1);
    	boolean letterMode = lettersRadio.isSelected();
    	int[] selectedGrid;
    	
    	if (smallSizeRadio.isSelected()) {
    		selectedGrid = (letterMode) ? smallLetterGrid : smallWordGrid;
    	} else if (mediumSizeRadio.isSelected()) {
    		selectedGrid = (letterMode) ? mediumLetterGrid : mediumWordGrid;
    	} else if (largeSizeRadio.isSelected()) {
    		selectedGrid = (letterMode) ? largeLetterGrid : largeWordGrid;
        } else {
            selectedGrid = null;
        }
        gameBoard.setBoardSize(selectedGrid);
		gameBoard.setEntries(createCardGrid());
        // When hasEntries reports no cards, start is disabled and both boards are unpaused.
        // Otherwise the board is sized, initialised and repainted, and both boards are paused.
        if (!gameBoard.hasEntries()) {
        	startButton.setEnabled(false);
        	gameBoard.setPaused(false);
        	cardView.setPaused(false);
        } else {
        	startButton.setEnabled(true);
            gameBoard.setPaused(true);
        	gameBoard.updateDimensions();
            gameBoard.initBoard();
            gameBoard.getPanel().repaint();
            cardView.setPaused(true);
        }
        // Passes no status and launcher -1 to updateHighscore for the newly selected grid's mode.
        showStatus(null, -1);
        cardView.setMode(gameBoard.getMode());
        cardView.setBoardSize(gameBoard.getBoardSize());
        // cardView copies gameBoard's mode and size and gets a separately shuffled grid, because
        // createCardGrid always reads gameBoard's settings.
        cardView.setEntries(createCardGrid());
        setRunning(true);
	}
	
    private final Entry[][] createCardGrid() {
        // Pairs needed are cols * rows / 2. For example, the 5 by 8 word grid needs 20 entries.
        int cols = gameBoard.getBoardSize()[0];
        int rows = gameBoard.getBoardSize()[1];
        Vector<Entry> gameEntries = null;
        if (gameBoard.getMode() == 0) {
            // Letter mode takes the upper-case Cyrillic entries, with selectedWords and
            // gameEntries coming from two separate calls.
            selectedWords = CyrillicTranslit.getUpperEntries(true);
            gameEntries = CyrillicTranslit.getUpperEntries(true);
        } else if (gameBoard.getMode() == 1) {
        	// Word mode clones the default criteria so the shared default is left unchanged. It
        	// then searches twice: once uncapped for selectedWords, then capped at half the cells
        	// for the cards.
        	SearchFilter fil = WordStore.getDefaultCriteria().clone();
        	fil.setShuffle(true);
            fil.setSimpleRussianWordsOnly(true);
            fil.setRussianLength(3, 6);
            this.selectedWords = WordStore.searchEntries(fil);
            fil.setMaximum(cols * rows / 2);
            gameEntries = WordStore.searchEntries(fil);
        } else if (gameBoard.getMode() == 2) {
        	SearchFilter fil = WordStore.getDefaultCriteria().clone();
        	fil.setShuffle(true);
            fil.setSimpleGermanWordsOnly(true);
            fil.setGermanLength(3, 6);
            fil.setSimpleRussianWordsOnly(true);
            fil.setRussianLength(3, 6);
            this.selectedWords = WordStore.searchEntries(fil);
            fil.setMaximum(cols * rows / 2);
            gameEntries = WordStore.searchEntries(fil);
        }
        // saveWords runs before the size check, so it also runs when null is returned.
        super.saveWords();
        // Too few entries to fill every pair returns null instead of a grid. For example, a 6 by
        // 10 grid with 25 entries needs 30.
        if (gameEntries.size() < cols * rows / 2) {
        	return null;
        }
        
        Entry[][] field = new Entry[cols][rows];
        // Free cells, each removed as a card is placed on it.
        Vector<Point> allFields = new Vector<Point>(cols * rows);
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                allFields.add(new Point(x, y));
            }
        }

    	// index counts the pairs placed. Every grid has an even cell count, so the loop empties
    	// allFields after cols * rows / 2 passes, exactly the number of entries checked above.
    	int index = 0;
    	// place each entry on two randomly chosen free fields
    	while (allFields.size() >= 2) {
    		Point index1 = allFields.get((int)(Math.random() * allFields.size()));
    		field[index1.x][index1.y] = gameEntries.get(index);
    		// The chosen Point is removed before the second pick, so the two cells of a pair
    		// always differ.
    		allFields.remove(index1);
    		Point index2 = allFields.get((int)(Math.random() * allFields.size()));
    		field[index2.x][index2.y] = field[index1.x][index1.y];
    		allFields.remove(index2);
    		index++;
    	}
    	
        return field;
    }

}
