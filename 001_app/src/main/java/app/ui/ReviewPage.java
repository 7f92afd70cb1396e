package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import app.trainer.MainWindow;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.SearchFilter;
import rus.data.WordStore;

/**
 * Classic quiz. Level 0 shows the Russian word and asks for the German one, level 1 the reverse;
 * the answer is typed into letter cells (CharGridPanel, also reachable through the virtual
 * keyboard). While idle, a preview shows the words and fills in their answers letter by letter.
 */
public final class ReviewPage extends TrainingPage {
    private JRadioButton ruToDeButton;
    private JRadioButton deToRuButton;
    private JCheckBox loopCheckBox;
    private CharGridPanel answerGrid;
    /**
     * Preview state (stepIndex, wordIndex); onStop resets it.
     */
    private BracedTextPanel previewView;
    private JTextField previewField;
    private CharGridPanel previewGrid;
    private int stepIndex = 0;
    private int wordIndex = 0;

    public ReviewPage(MainWindow window) {
        super(window, "Training: Klassische Abfrage");
    }

    @Override
    public final JComponent getView() {
        // Both mode buttons and the loop box report to keyListener, so a change of mode or loop
        // reaches the same handler.
        this.ruToDeButton = new JRadioButton("Russisch -> Deutsch", true);
        this.deToRuButton = new JRadioButton("Deutsch -> Russisch", false);
        ButtonGroup modeGroup = new ButtonGroup();
        modeGroup.add(this.ruToDeButton);
        modeGroup.add(this.deToRuButton);
        this.ruToDeButton.addActionListener(this.keyListener);
        this.deToRuButton.addActionListener(this.keyListener);
        this.loopCheckBox = new JCheckBox("Endlosschleife", true);
        this.loopCheckBox.addActionListener(this.keyListener);
        PanelBuilder panelBuilder = DialogUtils.createPanelBuilder("pref:grow, 10dlu, pref:grow", "pref, 4dlu, pref, 2dlu, pref", false);
        panelBuilder.addSeparator("Modus", this.cellConstraints.xy(1, 1));
        panelBuilder.add(this.ruToDeButton, this.cellConstraints.xy(1, 3));
        panelBuilder.add(this.deToRuButton, this.cellConstraints.xy(1, 5));
        panelBuilder.getLayout().setColumnGroups(new int[][]{{1}});
        panelBuilder.addSeparator("Optionen", this.cellConstraints.xy(3, 1));
        panelBuilder.add(this.loopCheckBox, this.cellConstraints.xy(3, 3));
        this.wordList = panelBuilder.getPanel();
        // The statistics panel is shared with the base page and is not built here.
        this.statsComponent = this.statisticsPanel;
        // The preview shows the asked word on top and its answer in read-only letter cells below.
        this.previewComponent = TrainingPage.createPanel();
        this.previewView = new BracedTextPanel(new JTextField[]{this.previewField = new JTextField()}, new boolean[]{false}, false, false, true);
        this.previewGrid = new CharGridPanel(true);
        panelBuilder = DialogUtils.createPanelBuilder("fill:0:grow", "fill:0:grow, fill:0:grow", false);
        panelBuilder.add(this.previewView, this.cellConstraints.xy(1, 1));
        panelBuilder.add(this.previewGrid, this.cellConstraints.xy(1, 2));
        this.previewComponent.add(panelBuilder.getPanel(), "Center");
        // One answer field for all rounds; it is registered once with the virtual keyboard.
        this.answerGrid = new CharGridPanel(false);
        // The grid is built and registered only here; onReset places this same grid in each new
        // quiz layout.
        this.app.getDialog().register(this.answerGrid, MainWindow.getFrame(), false);
        panelBuilder = DialogUtils.createPanelBuilder("fill:pref:grow", "fill:pref:grow", false);
        panelBuilder.add(this.contentPanel, this.cellConstraints.xy(1, 1));
        this.resultComponent = panelBuilder.getPanel();
        return this.buildWordPanel("Testen Sie Ihren Wortschatz mit der klassischen Abfrage. Geben Sie zu jedem angezeigten Wort die \u00dcbersetzung ein und lassen Sie die Eingabe pr\u00fcfen.", true);
    }

    /**
     * Leaving a running quiz needs confirmation; declining keeps the page open by returning false.
     */
    @Override
    public final boolean canLeave() {
        // onReset sets finished to true when a quiz is shown, so this branch is a running quiz.
        if (this.finished) {
            boolean abort = DialogUtils.confirm(Messages.translate("Dialog.Type.Information"), "Soll die Klassische Abfrage abgebrochen werden?");
            if (!abort) {
                return false;
            }

            // onFinish calls setRunning(true), so setRunning(false) has to come after it or the
            // preview would keep running behind the next page.
            this.onFinish();
            this.setRunning(false);
            return true;
        } else {
            this.setRunning(false);
            return true;
        }
    }

    @Override
    public final void reset() {
    }

    /**
     * Without the loop option, the quiz ends once every word has been asked.
     */
    @Override
    public final boolean nextWord() {
        // prepareExercise sets answered once the list runs out, so without the loop option the
        // quiz ends after the last word.
        if (!this.loopCheckBox.isSelected() && this.answered) {
            this.onFinish();
            return false;
        } else if (!super.nextWord()) {
            return false;
        } else {
            // Level 0 asks field 1 and takes field 2 in the cells (mode 1), level 1 the reverse.
            Entry entry = (Entry) this.selectedWords.get(0);
            if (this.level == 0) {
                this.wordField.setText(WordStore.getEntryField(entry, 1));
                this.session.stripBraces(this.wordField);
                this.answerGrid.setEntry(entry, 1);
            } else {
                this.phraseField.setText(WordStore.getEntryField(entry, 2));
                this.session.stripBraces(this.phraseField);
                this.answerGrid.setEntry(entry, 0);
            }

            this.answerGrid.setEnabled(true);
            this.answerGrid.repaint();
            // The check button becomes the default button, so Enter scores the answer.
            super.installDefaultButton(this.checkInputButton);
            // Focus goes to the cells so the answer can be typed at once.
            this.answerGrid.requestFocusInWindow();
            return true;
        }
    }

    /**
     * Scores the typed answer (case and surrounding spaces ignored), locks the input until the
     * next word, and consumes the head entry.
     */
    @Override
    public final void prepareExercise() {
        this.phraseField.setEnabled(false);
        this.wordField.setEnabled(false);
        this.checkInputButton.setEnabled(false);
        this.answerGrid.setEnabled(false);
        this.nextWordButton.setEnabled(true);
        // Enter now moves to the next word, because the check button is disabled until then.
        super.installDefaultButton(this.nextWordButton);
        Entry entry = (Entry) this.selectedWords.get(0);
        // The expected text is the field not shown in nextWord: field 2 for level 0, field 1 for
        // level 1.
        String expected = EntryFormatter.stripBraces(WordStore.getEntryField(entry, this.level == 0 ? 2 : 1));
        // Both sides are trimmed and lowercased in the default locale, so "Katze " matches
        // "katze".
        boolean correct = this.answerGrid.getText().trim().toLowerCase().equals(expected.trim().toLowerCase());
        if (correct) {
            ++this.correctWords;
        } else {
            ++this.wrongWords;
        }

        if (this.level == 0) {
            this.setResultText(correct, EntryFormatter.plainWithTags(entry, 1, true), WordStore.getEntryField(entry, 2), null);
        } else {
            this.setResultText(correct, WordStore.getEntryField(entry, 2), EntryFormatter.plainWithTags(entry, 1, true), null);
        }

        // An empty list is refilled and answered is set, so nextWord starts over or finishes.
        this.selectedWords.remove(0);
        // The size is checked after the removal, so answering the last word refills the list at
        // once.
        if (this.selectedWords.size() == 0) {
            this.prepareWord();
            this.answered = true;
        }

        // totalWords counts every scored answer, whether right or wrong.
        ++this.totalWords;
        this.updateStatisticsLabels();
    }

    /**
     * The options handler: stops the preview, takes the level from the mode buttons, reloads the
     * words and restarts the preview; start is enabled only if some words matched.
     */
    @Override
    protected final void onTick() {
        // The preview is stopped first because prepareWord replaces the list it reads.
        this.setRunning(false);
        // The Russian-to-German button gives level 0, the other button level 1.
        this.level = this.ruToDeButton.isSelected() ? 0 : 1;
        this.prepareWord();
        super.saveWords();
        this.startButton.setEnabled(this.selectedWords.size() > 0);
        this.previewComponent.setEnabled(this.selectedWords.size() > 0);
        this.previewComponent.repaint();
        // onStop sets wordIndex back to 0, so the preview does not index past the end of a shorter
        // new list.
        this.onStop();
        this.setRunning(true);
    }

    @Override
    protected final void onReset() {
        // The preview stays stopped for the whole quiz; onFinish starts it again.
        this.setRunning(false);
        this.resetStatistics();
        this.updateStatisticsLabels();
        this.prepareWord();
        // The session holds the field that nextWord fills for this level: wordField for level 0,
        // phraseField for level 1.
        this.session = new BracedTextPanel(new JTextField[]{this.level == 0 ? this.wordField : this.phraseField}, new boolean[]{false}, false, false);
        PanelBuilder panelBuilder = DialogUtils.createPanelBuilder("fill:pref:grow, 4dlu, pref", "fill:60dlu", false);
        panelBuilder.add(this.answerGrid, this.cellConstraints.xy(1, 1));
        panelBuilder.add(this.checkInputButton, this.cellConstraints.xy(3, 1, "c, c"));
        JComponent answerRow = panelBuilder.getPanel();
        panelBuilder = DialogUtils.createPanelBuilder("0:grow(0.4), 8dlu, 0:grow(0.6)", "pref, 2dlu, fill:60dlu, 8dlu, pref, 2dlu, pref, 8dlu, pref, 2dlu, pref, 10dlu, pref", false);
        panelBuilder.addSeparator(Messages.translate(this.level == 0 ? "Page.Games.Common.Mode.RusGer.Russian" : "Page.Games.Common.Mode.GerRus.German"), this.cellConstraints.xyw(1, 1, 3));
        panelBuilder.add(new JScrollPane(this.session), this.cellConstraints.xyw(1, 3, 3));
        panelBuilder.addSeparator(Messages.translate(this.level == 0 ? "Page.Games.Common.Mode.RusGer.German" : "Page.Games.Common.Mode.GerRus.Russian"), this.cellConstraints.xyw(1, 5, 3));
        panelBuilder.add(answerRow, this.cellConstraints.xyw(1, 7, 3));
        panelBuilder.addSeparator(Messages.translate("Page.Games.Common.Result"), this.cellConstraints.xyw(1, 9, 3));
        panelBuilder.add(this.exercisePanel, this.cellConstraints.xyw(1, 11, 3, "c, d"));
        panelBuilder.add(this.nextWordButton, this.cellConstraints.xyw(1, 13, 3, "c, c"));
        // nextWord runs before setContent, so the first word is in place when shown.
        this.nextWord();
        this.setContent(panelBuilder.getPanel());
        // canLeave reads this flag and asks for confirmation while it is set.
        this.finished = true;
        this.showPanel(1);
        this.answerGrid.requestFocusInWindow();
    }

    @Override
    protected final void onFinish() {
        super.onFinish();
        // After a quiz the preview runs again.
        this.setRunning(true);
    }

    /**
     * Clears the preview and rewinds it to step 0 of word 0.
     */
    @Override
    protected final void onStop() {
        this.previewField.setText("");
        this.previewView.stripBraces(this.previewField);
        this.previewGrid.setEntry(null, 0);
        this.previewGrid.repaint();
        this.stepIndex = 0;
        this.wordIndex = 0;
    }

    // One step of the preview: show a word, fill in its answer one letter per step, keep it shown
    // for two more steps, then move on to the next word.
    @Override
    protected final boolean isValid() {
        // Cycle for an answer of four cells: step 0 shows the word, step 1 waits, steps 2 to 5
        // reveal one letter each, step 6 finds the grid complete, -3 and -2 hold it, and -1 clears
        // it and moves on.
        switch (this.stepIndex) {
            case -3:
            case -2:
                break;
            case -1:
                this.previewField.setText("");
                this.previewView.stripBraces(this.previewField);
                this.previewGrid.setEntry(null, 0);
                this.previewGrid.repaint();
                // Set directly without the increment at the end, so the next call is step 0.
                this.stepIndex = 0;
                ++this.wordIndex;
                // After the last word the preview starts over at the first.
                if (this.wordIndex >= this.selectedWords.size()) {
                    this.wordIndex = 0;
                }

                return false;
            case 0: {
                Entry entry = (Entry) this.selectedWords.get(this.wordIndex);
                this.previewField.setText(WordStore.getEntryField(entry, this.level == 0 ? 1 : 2));
                this.previewView.stripBraces(this.previewField);
                this.previewGrid.setEntry(entry, this.level == 0 ? 1 : 0);
                this.previewGrid.repaint();
                break;
            }
            case 1:
                break;
            default:
                if (this.previewGrid.isComplete()) {
                    // -4 because the increment at the end of the method makes the next step -3.
                    this.stepIndex = -4;
                } else {
                    this.previewGrid.revealLetters(1);
                    this.previewGrid.repaint();
                }

                break;
        }

        ++this.stepIndex;
        return false;
    }

    /**
     * Every call replaces selectedWords with a newly shuffled search result.
     */
    @Override
    protected final void prepareWord() {
        // Shuffle is set on the clone, not on the object getDefaultCriteria returns.
        SearchFilter filter = WordStore.getDefaultCriteria().clone();
        filter.setShuffle(true);
        this.selectedWords = WordStore.searchEntries(filter);
    }
}
