/*
 * A word-search page. Radio buttons choose the language mode, the grid size and how many words to
 * hide. onTick copies those choices into a preview grid, generates a puzzle there and passes the
 * same settings to the grid the user plays on. The finished flag is true while the play panel
 * (panel 1) is shown. onReset sets it and shows that panel; onFinish clears it and shows panel 0
 * again. canLeave asks for confirmation while the flag is set. print and updateActions work on
 * whichever grid matches the current state.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import app.trainer.GameMode;
import app.trainer.MainWindow;

public final class WordGridPage
  extends BasePlayPanel
{
  /**
   * Grid dimensions. openPuzzle compares them by reference, so these three array objects are how
   * each size is recognised.
   */
  private static int[] smallGridSizes = { 7, 7 };
  private static int[] mediumGridSizes = { 12, 12 };
  private static int[] largeGridSizes = { 17, 17 };
  /**
   * Indexed 0 to 2 like print's sizeIndex. The names also label the size buttons.
   */
  private static String[] sizeNames = { "klein", "mittel", "groß" };
  /**
   * Indexed by the word-count choice: 0 many, 1 medium, 2 few.
   */
  private static String[] wordCountNames = { "viele", "mittel", "wenig" };
  /**
   * Three word counts per grid size, in the order of wordCountNames. onTick picks the triple that
   * matches the chosen grid size.
   */
  private static int[] smallWordCounts = { 15, 10, 5 };
  private static int[] mediumWordCounts = { 50, 25, 10 };
  private static int[] largeWordCounts = { 100, 50, 10 };
  private JRadioButton russianButton;
  private JRadioButton germanButton;
  private JRadioButton smallSizeButton;
  private JRadioButton mediumSizeButton;
  private JRadioButton largeSizeButton;
  private JRadioButton manyWordsButton;
  private JRadioButton mediumWordsButton;
  private JRadioButton fewWordsButton;
  /**
   * Preview grid built from the current options. It provides the placed words, the cell spans and
   * the settings for the highscore mode.
   */
  private WordGrid puzzleView;
  /**
   * Grid the user plays on, tied to the hidden and found word lists. It copies its settings from
   * puzzleView at the end of onTick.
   */
  private WordGrid wordListsView;
  private JList hiddenWordsList;
  private JList foundWordsList;
  
  public WordGridPage(MainWindow mainWindow)
  {
    super(mainWindow, "Spielen: Gitterrätsel");
  }
  
  @Override
  public final JComponent getView()
  {
    this.hiddenWordsList = new JList();
    // The prototype value fixes each list cell's size, so the list width does not depend on the
    // words in it.
    this.hiddenWordsList.setPrototypeCellValue(Messages.translate("Page.Games.WordGrid.PrototypeCellValue"));
    // 0 is SINGLE_SELECTION.
    this.hiddenWordsList.setSelectionMode(0);
    this.foundWordsList = new JList();
    this.foundWordsList.setPrototypeCellValue(Messages.translate("Page.Games.WordGrid.PrototypeCellValue"));
    
    this.foundWordsList.setSelectionMode(0);
    
    this.puzzleView = new WordGrid(this.app, this, 300, 225);
    
    // Starting settings match the buttons preselected below: Russian (mode 0), medium grid and
    // word-count index 1.
    this.puzzleView.setMode(0);
    this.puzzleView.setGridSize(mediumGridSizes);
    this.puzzleView.setSelected(1);
    this.puzzleView.setSizes(mediumWordCounts);
    
    this.wordListsView = new WordGrid(this.app, this, this.hiddenWordsList, this.foundWordsList);
    
    this.russianButton = new JRadioButton("Russisch", true);
    this.germanButton = new JRadioButton("Deutsch", false);
    ButtonGroup languageGroup = new ButtonGroup();
    languageGroup.add(this.russianButton);
    languageGroup.add(this.germanButton);
    // Every radio button reports to the inherited keyListener.
    this.russianButton.addActionListener(this.keyListener);
    this.germanButton.addActionListener(this.keyListener);
    
    this.smallSizeButton = new JRadioButton(sizeNames[0], false);
    this.mediumSizeButton = new JRadioButton(sizeNames[1], true);
    this.largeSizeButton = new JRadioButton(sizeNames[2], false);
    this.smallSizeButton.addActionListener(this.keyListener);
    this.mediumSizeButton.addActionListener(this.keyListener);
    this.largeSizeButton.addActionListener(this.keyListener);
    
    ButtonGroup sizeGroup = new ButtonGroup();
    sizeGroup.add(this.smallSizeButton);
    sizeGroup.add(this.mediumSizeButton);
    sizeGroup.add(this.largeSizeButton);
    
    this.manyWordsButton = new JRadioButton(wordCountNames[0], false);
    this.mediumWordsButton = new JRadioButton(wordCountNames[1], true);
    this.fewWordsButton = new JRadioButton(wordCountNames[2], false);
    this.manyWordsButton.addActionListener(this.keyListener);
    this.mediumWordsButton.addActionListener(this.keyListener);
    this.fewWordsButton.addActionListener(this.keyListener);
    ButtonGroup wordCountGroup = new ButtonGroup();
    wordCountGroup.add(this.manyWordsButton);
    wordCountGroup.add(this.mediumWordsButton);
    wordCountGroup.add(this.fewWordsButton);
    
    PanelBuilder optionsBuilder = DialogUtils.createPanelBuilder("pref:grow, 10dlu, pref:grow, 10dlu, pref:grow", "pref, 4dlu, pref, 2dlu, pref, 2dlu, pref", false);
    
    optionsBuilder.addSeparator("Modus", cellConstraints.xy(1, 1));
    optionsBuilder.add(this.russianButton, cellConstraints.xy(1, 3));
    optionsBuilder.add(this.germanButton, cellConstraints.xy(1, 5));
    optionsBuilder.addSeparator("Größe", cellConstraints.xy(3, 1));
    optionsBuilder.add(this.smallSizeButton, cellConstraints.xy(3, 3));
    optionsBuilder.add(this.mediumSizeButton, cellConstraints.xy(3, 5));
    optionsBuilder.add(this.largeSizeButton, cellConstraints.xy(3, 7));
    optionsBuilder.addSeparator("Anzahl Wörter", cellConstraints.xy(5, 1));
    optionsBuilder.add(this.manyWordsButton, cellConstraints.xy(5, 3));
    optionsBuilder.add(this.mediumWordsButton, cellConstraints.xy(5, 5));
    optionsBuilder.add(this.fewWordsButton, cellConstraints.xy(5, 7));
    // The column group gives the three option columns equal widths.
    optionsBuilder.getLayout().setColumnGroups(new int[][] { { 1, 3, 5 } });
    
    // These fields come from BasePlayPanel and are set here, before buildWordPanel is called.
    this.wordList = optionsBuilder.getPanel();
    this.statsComponent = buildHighscorePanel();
    this.previewComponent = this.puzzleView.getPanel();
    
    PanelBuilder gridBuilder = DialogUtils.createPanelBuilder("fill:pref:grow, 10dlu, pref", "pref, 2dlu, fill:default:grow, 6dlu, pref, 2dlu, fill:default:grow", false);
    
    gridBuilder.addSeparator(Messages.translate("Page.Games.WordGrid"), cellConstraints.xy(1, 1));
    // The grid spans rows 3 to 7, the full height of both lists and the separator between them.
    gridBuilder.add(this.wordListsView.getPanel(), cellConstraints.xywh(1, 3, 1, 5));
    gridBuilder.addSeparator(Messages.translate("Page.Games.WordGrid.HiddenWords"), cellConstraints.xy(3, 1));
    // 22 is VERTICAL_SCROLLBAR_ALWAYS and 31 is HORIZONTAL_SCROLLBAR_NEVER.
    gridBuilder.add(new JScrollPane(this.hiddenWordsList, 22, 31), cellConstraints.xy(3, 3));
    gridBuilder.addSeparator(Messages.translate("Page.Games.WordGrid.FoundWords"), cellConstraints.xy(3, 5));
    gridBuilder.add(new JScrollPane(this.foundWordsList, 22, 31), cellConstraints.xy(3, 7));
    this.resultComponent = gridBuilder.getPanel();
    
    return buildWordPanel("Suchen Sie alle im Gitter versteckten Wörter! Klicken Sie auf den ersten Buchstaben, ziehen Sie die Maus mit gedrückter Maustaste auf den letzten Buchstaben und lassen Sie die Maustaste wieder los. Wenn die markierten Buchstaben ein gesuchtes Wort ergeben, werden sie farblich hervorgehoben. Tipp: Sie können das Rätsel auch auf Papier ausdrucken.", true);
  }
  
  @Override
  protected final boolean isValid()
  {
    // Picks one of the preview's word spans at random; with 10 spans, index runs from 0 to 9. It
    // then passes that span to checkSelection as if the user had dragged across it. The method
    // always returns false.
    int index = (int)(Math.random() * this.puzzleView.wordSpans.size());
    Integer[] span = (Integer[])this.puzzleView.wordSpans.get(index);
    int[] selection = new int[span.length];
    for (int j = 0; j < selection.length; j++) {
      selection[j] = span[j].intValue();
    }
    this.puzzleView.checkSelection(selection);
    return false;
  }
  
  @Override
  protected final void onFinish()
  {
    // Clears the flag, goes back to panel 0 and restarts the running state.
    this.finished = false;
    showPanel(0);
    setRunning(true);
  }
  
  @Override
  protected final void onReset()
  {
    // Stops the running state, marks a puzzle as in play and shows the play panel. The play grid's
    // cell size is updated before it is reset.
    setRunning(false);
    this.finished = true;
    showPanel(1);
    this.wordListsView.updateCellSize();
    this.wordListsView.reset();
  }
  
  /**
   * Maps the preview's grid array, compared by reference, and its word-count index to a GameMode.
   * For example, the medium grid with index 1 gives PUZZLE_MEDIUM_MEDIUM. Any other array, or an
   * index outside 0 to 2, leaves gameMode null. onTick calls it with a null name and a score of
   * -1.
   */
  protected final void openPuzzle(String name, int score)
  {
    int[] gridSize = this.puzzleView.getGridSize();
    int selected = this.puzzleView.getSelected();
    GameMode gameMode = null;
    if (gridSize == smallGridSizes) {
      if (selected == 0) {
        gameMode = GameMode.PUZZLE_SMALL_EASY;
      } else if (selected == 1) {
        gameMode = GameMode.PUZZLE_SMALL_MEDIUM;
      } else if (selected == 2) {
        gameMode = GameMode.PUZZLE_SMALL_HARD;
      }
    } else if (gridSize == mediumGridSizes) {
      if (selected == 0) {
        gameMode = GameMode.PUZZLE_MEDIUM_EASY;
      } else if (selected == 1) {
        gameMode = GameMode.PUZZLE_MEDIUM_MEDIUM;
      } else if (selected == 2) {
        gameMode = GameMode.PUZZLE_MEDIUM_HARD;
      }
    } else if (gridSize == largeGridSizes) {
      if (selected == 0) {
        gameMode = GameMode.PUZZLE_LARGE_EASY;
      } else if (selected == 1) {
        gameMode = GameMode.PUZZLE_LARGE_MEDIUM;
      } else if (selected == 2) {
        gameMode = GameMode.PUZZLE_LARGE_HARD;
      }
    }
    super.updateHighscore(gameMode, name, score);
  }
  
  @Override
  protected final void onTick()
  {
    // Running is switched off while the new puzzle is generated and switched back on at the end.
    setRunning(false);
    
    // Mode 0 for Russian, 1 for German. If no size or count button is selected, null and -1 are
    // passed on.
    this.puzzleView.setMode(this.russianButton.isSelected() ? 0 : 1);
    
    this.puzzleView.setGridSize(this.smallSizeButton.isSelected() ? smallGridSizes : this.mediumSizeButton.isSelected() ? mediumGridSizes : this.largeSizeButton.isSelected() ? largeGridSizes : null);
    
    this.puzzleView.setSelected(this.manyWordsButton.isSelected() ? 0 : this.mediumWordsButton.isSelected() ? 1 : this.fewWordsButton.isSelected() ? 2 : -1);
    
    this.puzzleView.setSizes(this.smallSizeButton.isSelected() ? smallWordCounts : this.mediumSizeButton.isSelected() ? mediumWordCounts : this.largeSizeButton.isSelected() ? largeWordCounts : null);
    
    // reset generates the puzzle from the settings above. Its results become the page's selected
    // words, which are then saved.
    this.puzzleView.reset();
    this.selectedWords = this.puzzleView.queryResults;
    saveWords();
    // With no word placed, starting is disabled and both grids stay hidden. Otherwise both are
    // revealed and the preview is laid out again and repainted.
    if (this.puzzleView.placedCount == 0)
    {
      this.startButton.setEnabled(false);
      this.puzzleView.setRevealed(false);
      this.wordListsView.setRevealed(false);
    }
    else
    {
      this.startButton.setEnabled(true);
      this.puzzleView.setRevealed(true);
      this.puzzleView.updateCellSize();
      this.puzzleView.getPanel().repaint();
      this.wordListsView.setRevealed(true);
    }
    updateActions();
    openPuzzle(null, -1);
    // The play grid takes its mode, size, count index and counts from the preview, so both grids
    // use the same settings.
    this.wordListsView.setMode(this.puzzleView.getMode());
    this.wordListsView.setGridSize(this.puzzleView.getGridSize());
    this.wordListsView.setSelected(this.puzzleView.getSelected());
    this.wordListsView.setSizes(this.puzzleView.getSizes());
    setRunning(true);
  }
  
  @Override
  public final boolean enter()
  {
    // Entering the page always builds a fresh puzzle from the current options.
    super.enter();
    onTick();
    return true;
  }
  
  @Override
  protected final void onStop() {}
  
  @Override
  public final boolean canLeave()
  {
    // While a puzzle is in play, leaving first asks whether to abandon it. Answering no keeps the
    // user on this page.
    if (this.finished)
    {
      boolean confirmed = DialogUtils.confirm(Messages.translate("Dialog.Type.Information"), "Soll das zur Zeit aktive Wörterpuzzle abgebrochen werden?");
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
  public final void reset() {}
  
  @Override
  public final void print()
  {
    // Each index starts from a default and is overwritten by the selected button; with no size
    // button selected, the large name is used.
    int sizeIndex = 2;
    if (this.largeSizeButton.isSelected()) {
      sizeIndex = 2;
    }
    if (this.mediumSizeButton.isSelected()) {
      sizeIndex = 1;
    }
    if (this.smallSizeButton.isSelected()) {
      sizeIndex = 0;
    }
    int countIndex = 0;
    if (this.manyWordsButton.isSelected()) {
      countIndex = 0;
    }
    if (this.mediumWordsButton.isSelected()) {
      countIndex = 1;
    }
    if (this.fewWordsButton.isSelected()) {
      countIndex = 2;
    }
    // Cancel returns null, and blank input is turned into null too, so either case prints without
    // a heading.
    String title = JOptionPane.showInputDialog(MainWindow.getFrame(), "Bitte geben Sie eine Überschrift ein (Abbrechen: keine Überschrift).");
    if ((title != null) && (title.trim().equals(""))) {
      title = null;
    }
    // While a puzzle is in play, the play grid is printed; otherwise the preview is printed. The
    // caption reads, for example, "Gittergröße: mittel; Anzahl Wörter: mittel".
    if (this.finished) {
      new GridPrinter(this.wordListsView.grid, this.wordListsView.placedEntries, this.wordListsView.getMode(), "Gittergröße: " + sizeNames[sizeIndex] + "; Anzahl Wörter: " + wordCountNames[countIndex], title);
    } else {
      new GridPrinter(this.puzzleView.grid, this.puzzleView.placedEntries, this.puzzleView.getMode(), "Gittergröße: " + sizeNames[sizeIndex] + "; Anzahl Wörter: " + wordCountNames[countIndex], title);
    }
  }
  
  @Override
  public final void updateActions()
  {
    // Does nothing unless this page is the active one. Print is enabled only once the preview has
    // been revealed.
    if (!isActive()) {
      return;
    }
    super.updateActions();
    MainWindow.printEditAction.setEnabled(this.puzzleView.revealed);
  }
}
