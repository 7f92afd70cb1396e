/*
 * Sudoku game page: radio buttons choose the symbol set and the difficulty, and onTick generates a
 * puzzle from that choice. It uses two SudokuBoard instances: solvePuzzle is the on-screen board,
 * and printPuzzle is the paper version, which receives the variant and difficulty in onTick and is
 * generated in onReset. The inherited finished flag chooses between panel 0 and panel 1 and
 * decides which board print uses and whether canLeave asks first. paintExtras draws a rotated
 * three-line text overlay.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

import app.trainer.GameMode;
import app.trainer.MainWindow;
import app.trainer.Starter;

/**
 * Seite mit dem Sudoku-Spiel.
 * 
 */
public final class SudokuPage extends BasePlayPanel {
    /**
     * Indexed by difficulty level 0..2. The same strings label the difficulty radios and form the
     * heading in print.
     */
    private static String[] difficultyNames = { "einfach", "mittel", "schwierig" };
    private JRadioButton vowelsRadio;
    private JRadioButton numbersRadio;
    private JRadioButton firstNineRadio;
    private JRadioButton lastNineRadio;
    private JRadioButton nineFromKRadio;
    private JRadioButton easyRadio;
    private JRadioButton mediumRadio;
    private JRadioButton hardRadio;
    private SudokuBoard solvePuzzle;
    private SudokuBoard printPuzzle;

    public SudokuPage(MainWindow page) {
        super(page, "Spielen: Sudoku");
    }

    @Override
    public final JComponent getView() {
        // Board for solving on screen. Its variant and difficulty here are only defaults, because
        // onTick overwrites both from the radio buttons.
        solvePuzzle = new SudokuBoard(super.app, this, 300, 225);
        solvePuzzle.markPredefined(true);
        solvePuzzle.setVariant(0);
        solvePuzzle.setDifficulty(1);
        printPuzzle = new SudokuBoard(super.app, this);

        numbersRadio = new JRadioButton("Zahlen", true);
        vowelsRadio = new JRadioButton("Vokale", false);
        firstNineRadio = new JRadioButton("Erste 9 Buchstaben", false);
        lastNineRadio = new JRadioButton("Letzte 9 Buchstaben", false);
        nineFromKRadio = new JRadioButton("9 Buchstaben ab 'K'", false);
        // The five symbol-set radios form one exclusive group. All of them report to the shared
        // keyListener from the superclass.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(numbersRadio);
        buttonGroup.add(vowelsRadio);
        buttonGroup.add(firstNineRadio);
        buttonGroup.add(nineFromKRadio);
        buttonGroup.add(lastNineRadio);
        vowelsRadio.addActionListener(super.keyListener);
        numbersRadio.addActionListener(super.keyListener);
        firstNineRadio.addActionListener(super.keyListener);
        lastNineRadio.addActionListener(super.keyListener);
        nineFromKRadio.addActionListener(super.keyListener);

        easyRadio = new JRadioButton(difficultyNames[0], true);
        mediumRadio = new JRadioButton(difficultyNames[1], false);
        hardRadio = new JRadioButton(difficultyNames[2], false);
        easyRadio.addActionListener(super.keyListener);
        mediumRadio.addActionListener(super.keyListener);
        hardRadio.addActionListener(super.keyListener);
        // The difficulty radios form a second group, independent of the symbol-set group.
        ButtonGroup buttonGroup2 = new ButtonGroup();
        buttonGroup2.add(easyRadio);
        buttonGroup2.add(mediumRadio);
        buttonGroup2.add(hardRadio);

        PanelBuilder panelBuilder = DialogUtils.createPanelBuilder("pref:grow, 10dlu, pref:grow",
                "pref, 4dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref", false);
        panelBuilder.addSeparator("Modus", cellConstraints.xy(1, 1));
        panelBuilder.add(numbersRadio, cellConstraints.xy(1, 3));
        panelBuilder.add(vowelsRadio, cellConstraints.xy(1, 5));
        panelBuilder.add(firstNineRadio, cellConstraints.xy(1, 7));
        panelBuilder.add(nineFromKRadio, cellConstraints.xy(1, 9));
        panelBuilder.add(lastNineRadio, cellConstraints.xy(1, 11, "d, t"));
        panelBuilder.addSeparator("Schwierigkeit", cellConstraints.xy(3, 1));
        panelBuilder.add(easyRadio, cellConstraints.xy(3, 3));
        panelBuilder.add(mediumRadio, cellConstraints.xy(3, 5));
        panelBuilder.add(hardRadio, cellConstraints.xy(3, 7));
        panelBuilder.addLabel(
                "<HTML><b><font color=red>Achtung!</font></b><br>Die Erzeugung der Sudokus<br>kann je nach Computer-<br>leistung <b><u>einige Zeit</u></b><br>in Anspruch nehmen!</HTML>",
                cellConstraints.xy(3, 11));
        // Grouping columns 1 and 3 gives the "Modus" and "Schwierigkeit" columns the same width.
        panelBuilder.getLayout().setColumnGroups(new int[][] { { 1, 3 } });
        // These four inherited fields must be set before buildWordPanel, which assembles the page
        // from them.
        wordList = panelBuilder.getPanel();
        statsComponent = super.buildHighscorePanel();
        previewComponent = solvePuzzle.getPanel();
        PanelBuilder panelBuilder2 = DialogUtils.createPanelBuilder("fill:pref:grow", "pref, 10dlu, fill:default:grow", false);
        panelBuilder2.addSeparator("Sudoku-Rätsel", cellConstraints.xy(1, 1));
        panelBuilder2.add(printPuzzle.getPanel(), cellConstraints.xy(1, 3));
        resultComponent = panelBuilder2.getPanel();
        JComponent mainComponent = super.buildWordPanel(
                "Lösen Sie das Sudoku! Entweder auf dem Bildschirm oder auf dem Papier (das Sudokugitter lässt sich ausdrucken).", true);
        if (Starter.settings.isZeroOrOne()) super.showGlassPane();
        return mainComponent;
    }

    @Override
    protected final boolean isValid() {
        // Always false for this page.
        return false;
    }

    @Override
    protected final void onFinish() {
        // Switches to panel 0 and sets finished to false, so print and canLeave refer to
        // solvePuzzle.
        super.finished = false;
        showPanel(0);
        setRunning(true);
    }

    @Override
    protected final void onReset() {
        setRunning(false);
        // Switches to panel 1 and generates a fresh printPuzzle, using the settings that onTick
        // copied into it.
        super.finished = true;
        showPanel(1);
        printPuzzle.updateLayout();
        printPuzzle.initGame();
    }

    /**
     * Maps difficulty 0, 1 and 2 to the easy, medium and hard Sudoku game modes. Any other value
     * passes a null mode to updateHighscore.
     */
    protected final void startPuzzle(String userName, int idx) {
        int gameMode = solvePuzzle.getDifficulty();
        GameMode mode = (gameMode == 0 ? GameMode.SUDOKO_EASY : (gameMode == 1
                ? GameMode.SUDOKO_MEDIUM : (gameMode == 2 ? GameMode.SUDOKO_HARD : null)));
        super.updateHighscore(mode, userName, idx);
    }

    @Override
    protected final void onTick() {
        setRunning(false);
        int mode = -1;
        // Maps the selected radio to a variant: vowels 0, numbers 1, first nine 2, last nine 3,
        // nine from 'K' 4, and -1 if none is selected. The difficulty below follows the same
        // pattern: easy 0, medium 1, hard 2, otherwise -1.
        if (vowelsRadio.isSelected())
            mode = 0;
        else if (numbersRadio.isSelected())
            mode = 1;
        else if (firstNineRadio.isSelected())
            mode = 2;
        else if (lastNineRadio.isSelected())
            mode = 3;
        else if (nineFromKRadio.isSelected()) mode = 4;
        solvePuzzle.setVariant(mode);
        solvePuzzle.setDifficulty(easyRadio.isSelected() ? 0
                : (mediumRadio.isSelected() ? 1
                        : (this.hardRadio.isSelected() ? 2 : -1)));
        solvePuzzle.initGame();
        // The generated board's symbols become the page's selected words, and saveWords then
        // stores them.
        selectedWords = solvePuzzle.symbols;
        super.saveWords();

        // If generation did not complete, both boards lose their highlight and the start button is
        // disabled.
        if (!solvePuzzle.initialized) {
            super.startButton.setEnabled(false);
            solvePuzzle.setHighlighted(false);
            printPuzzle.setHighlighted(false);
        } else {
            super.startButton.setEnabled(true);
            solvePuzzle.setHighlighted(true);
            solvePuzzle.updateLayout();
            solvePuzzle.getPanel().repaint();
            printPuzzle.setHighlighted(true);
        }
        // Must follow the highlight changes, because updateActions enables printing from
        // solvePuzzle.highlighted.
        updateActions();
        startPuzzle(null, -1);
        // printPuzzle only receives the settings here. Its own game is generated later, in
        // onReset.
        printPuzzle.setVariant(solvePuzzle.getVariant());
        printPuzzle.setDifficulty(solvePuzzle.getDifficulty());
        // This overrides the value set in the branch above, so from here the button depends only
        // on the settings flag.
        super.startButton.setEnabled(!Starter.settings.isZeroOrOne());
        setRunning(true);
        super.setGlassVisible(true);
    }

    @Override
    public final boolean enter() {
        // The result of super.enter is not used. Every entry generates a new puzzle, and this
        // method always returns true.
        super.enter();
        onTick();
        return true;
    }

    @Override
    protected final void paintExtras(Graphics2D g2, int x, int y, int w, int h) {
        // Centres the origin on the given area and rotates it by -30 degrees. The three lines are
        // then drawn 60 px apart, at offsets -60, 0 and 60.
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        String text;
        g2.setFont(new Font("Serif", Font.BOLD, 60));
        g2.translate(x + w / 2, y + h / 2);
        g2.rotate(Math.toRadians(-30));
        text = "Nur in der";
        drawWatermarkLine(text, -60, g2, w, h);
        text = "lizenzierten Version";
        drawWatermarkLine(text, 0, g2, w, h);
        text = "verfügbar";
        drawWatermarkLine(text, 60, g2, w, h);
    }

    /**
     * x and y are multiplied by zero, so each line is centred on the translated origin and w and h
     * have no effect on placement. Example: bounds 400 by 50 at offset 60 draw the text at (-200,
     * 35). The red copy is drawn first, 2 px right and 2 px down, and the blue text goes on top of
     * it.
     */
    private static void drawWatermarkLine(String text, int offsetY, Graphics2D g2, int w, int h) {
        int x, y;
        double xo;
        double yo;
        TextLayout textLayout = new TextLayout(text, g2.getFont(), g2.getFontRenderContext());
        Rectangle2D bounds = textLayout.getBounds();
        double width = bounds.getWidth();
        double height = bounds.getHeight();

        x = w / 2;
        y = h / 2;
        // Schattenwurf
        g2.setColor(Color.RED);
        xo = x * 0 - width / 2;
        yo = y * 0 - height / 2;
        textLayout.draw(g2, (float) xo + 2, (float) yo + offsetY + 2);

        // Text
        g2.setColor(Color.BLUE);
        xo = x * 0 - width / 2;
        yo = y * 0 - height / 2;
        textLayout.draw(g2, (float) xo, (float) yo + offsetY);
    }

    @Override
    public final boolean canLeave() {
        // Ein laufendes Sudoku nur nach Rückfrage abbrechen
        boolean status;
        // Asks for confirmation only while finished is true. Otherwise leaving is allowed without
        // asking.
        if (finished)
            status = DialogUtils.confirm(Messages.translate("Dialog.Type.Information"), "Soll das zur Zeit aktive Sudoku abgebrochen werden?");
        else
            status = true;
        // onFinish switches back to panel 0 and starts running. The next line stops it again, and
        // the overlay is hidden.
        if (status) {
            onFinish();
            setRunning(false);
            super.setGlassVisible(false);
        }
        return status;
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void print() {
        // Cancel returns null, and blank input is turned into null too. Either way the printout
        // has no heading.
        String title = JOptionPane.showInputDialog(MainWindow.getFrame(), "Bitte geben Sie eine Überschrift ein (Abbrechen: keine Überschrift).");
        if (title != null && title.trim().equals("")) title = null;
        // With finished true the paper board is printed, otherwise the on-screen board. Its
        // difficulty indexes difficultyNames, so it has to be in 0..2.
        if (super.finished)
            new SudokuPrinter(printPuzzle.cells, printPuzzle.symbols, printPuzzle.getVariant(), printPuzzle.fixed,
                    "Schwierigkeitsstufe: " + difficultyNames[printPuzzle.difficulty], title);
        else
            new SudokuPrinter(solvePuzzle.cells, solvePuzzle.symbols, solvePuzzle.getVariant(), solvePuzzle.fixed,
                    "Schwierigkeitsstufe: " + difficultyNames[solvePuzzle.difficulty], title);
    }

    @Override
    public final void updateActions() {
        if (!super.isActive()) return;
        super.updateActions();
        // Printing is enabled only while solvePuzzle is highlighted, which onTick sets after a
        // successful generation.
        MainWindow.printEditAction.setEnabled(solvePuzzle.highlighted);
    }

    @Override
    protected final void onStop() {

    }
}
