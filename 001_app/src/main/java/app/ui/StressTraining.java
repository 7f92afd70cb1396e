/*
 * Runs a training page where the user picks the stressed vowel of Russian words, one word at a
 * time. prepareWord fills selectedWords with a shuffled set of simple words, and onReset builds
 * the exercise view and asks the first word. prepareExercise scores whether the session panel's
 * current position is braced and drops the scored word. nextWord then loads the next word, or
 * finishes once a full list has been used up without the loop option. Meanwhile the preview panel
 * plays a demo that isValid advances one step per call, with stepIndex and wordIndex as its state;
 * onStop rewinds it.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import app.trainer.ColorMode;
import app.trainer.MainWindow;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.SearchFilter;
import rus.data.WordStore;

public final class StressTraining extends TrainingPage {
    /**
     * Demo step: 0 loads a word, 1 and 2 pause, 3 and up walk the vowels, and -10 to -6 blink the
     * stressed vowel and move on.
     */
    private int stepIndex = 0;
    /**
     * Position in selectedWords of the word the demo shows; it wraps to 0 after the last word.
     */
    private int wordIndex = 0;
    private BracedTextPanel wordView;
    private JTextField inputField;
    private JCheckBox loopCheckBox;
    /**
     * Colour of the walking demo highlight; the stressed vowel later blinks in plain red and
     * black.
     */
    private static Color highlightColor = Color.RED.darker();

    public StressTraining(MainWindow window) {
        super(window, "Training: \u00dcben der Betonung von W\u00f6rtern");
    }

    @Override
    public final void commit() {
    }

    @Override
    public final JComponent getView() {
        this.wordList = new JPanel();
        this.statsComponent = this.statisticsPanel;
        this.inputField = new JTextField();
        this.wordView = new BracedTextPanel(new JTextField[]{this.inputField}, new boolean[]{false}, false, false, true);
        this.previewComponent = TrainingPage.createPanel();
        this.previewComponent.add(this.wordView, "Center");
        this.loopCheckBox = new JCheckBox("Endlosschleife", true);
        this.loopCheckBox.addActionListener(this.keyListener);
        // prepareExercise scores an answer only when level is 4.
        this.level = 4;
        PanelBuilder panelBuilder = DialogUtils.createPanelBuilder("pref:grow", "pref, 4dlu, pref", false);
        panelBuilder.addSeparator("Optionen", this.cellConstraints.xy(1, 1));
        panelBuilder.add(this.loopCheckBox, this.cellConstraints.xy(1, 3));
        this.wordList = panelBuilder.getPanel();
        panelBuilder = DialogUtils.createPanelBuilder("fill:pref:grow", "fill:pref:grow", false);
        panelBuilder.add(this.contentPanel, this.cellConstraints.xy(1, 1));
        this.resultComponent = panelBuilder.getPanel();
        return this.buildWordPanel("Finden Sie in den W\u00f6rtern die betonten Vokale. Klicken Sie dazu im oben dargestellten russischen Wort auf den betonten Vokal (der Vokal unter dem Mauscursor ist farblich hervorgehoben).", true);
    }

    @Override
    public final boolean canLeave() {
        // onReset sets finished, so leaving asks for confirmation only after an exercise has been
        // started; refusing keeps the user on the page.
        if (this.finished) {
            boolean abort = DialogUtils.confirm(Messages.translate("Dialog.Type.Information"), "Soll das Betonungstraining abgebrochen werden?");
            if (!abort) {
                return false;
            }

            this.onFinish();
            // onFinish leaves running switched on, so it is switched off after it for the page
            // being left.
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

    @Override
    public final boolean nextWord() {
        // After a full list has been used up (answered) with looping off, the next request ends
        // the exercise instead of asking another word.
        if (!this.loopCheckBox.isSelected() && this.answered) {
            this.onFinish();
            return false;
        } else if (!super.nextWord()) {
            return false;
        } else {
            // prepareExercise disabled the panel; here it is re-enabled, its marks cleared, and
            // the next word loaded with its braces stripped.
            this.session.setEnabled(true);
            this.session.clearMarks();
            this.wordField.setText(WordStore.getEntryField((Entry) this.selectedWords.get(0), 1));
            this.session.stripBraces(this.wordField);
            this.phraseField.setText("");
            this.wordField.requestFocusInWindow();
            return true;
        }
    }

    @Override
    public final void prepareExercise() {
        // Locks all input until nextWord, leaving the next-word button as the only active and
        // default button.
        this.phraseField.setEnabled(false);
        this.wordField.setEnabled(false);
        this.checkInputButton.setEnabled(false);
        this.nextWordButton.setEnabled(true);
        this.session.setEnabled(false);
        super.installDefaultButton(this.nextWordButton);
        boolean isCorrect = false;
        if (this.level == 4) {
            if (this.session.isCurrentBraced()) {
                ++this.correctWords;
                isCorrect = true;
            } else {
                ++this.wrongWords;
                isCorrect = false;
            }

            this.setResultText(isCorrect, EntryFormatter.renderWithMode((Entry) this.selectedWords.get(0), 1, true, ColorMode.COLOR), WordStore.getEntryField((Entry) this.selectedWords.get(0), 2), EntryFormatter.plainText((Entry) this.selectedWords.get(0), 1));
        }

        // The head entry is removed after scoring, so selectedWords.get(0) is always the word
        // being asked.
        this.selectedWords.remove(0);
        // When the list runs out, it is refilled with a new shuffle and answered is set; nextWord
        // then stops unless looping is on.
        if (this.selectedWords.size() == 0) {
            this.prepareWord();
            this.answered = true;
        }

        // totalWords goes up on every call, whether or not the answer was scored.
        ++this.totalWords;
        this.updateStatisticsLabels();
    }

    @Override
    protected final void onTick() {
        // Running is switched off while the list is rebuilt and the demo rewound, then on again.
        // The start button and preview are enabled only when the new list has words.
        this.setRunning(false);
        this.prepareWord();
        super.saveWords();
        this.startButton.setEnabled(this.selectedWords.size() > 0);
        this.previewComponent.setEnabled(this.selectedWords.size() > 0);
        this.previewComponent.repaint();
        this.onStop();
        this.setRunning(true);
    }

    @Override
    protected final void onReset() {
        this.setRunning(false);
        this.resetStatistics();
        this.updateStatisticsLabels();
        this.prepareWord();
        // Each reset builds a new session panel with this page as its listener.
        this.session = new BracedTextPanel(new JTextField[]{this.wordField}, new boolean[]{false}, false, true);
        this.session.setAltMode(1);
        this.session.setListener(this);
        PanelBuilder panelBuilder = DialogUtils.createPanelBuilder("fill:pref:grow, 4dlu, pref", "pref", false);
        panelBuilder.add(this.phraseField, this.cellConstraints.xy(1, 1));
        panelBuilder.add(this.checkInputButton, this.cellConstraints.xy(3, 1));
        panelBuilder = DialogUtils.createPanelBuilder("0:grow(0.4), 8dlu, 0:grow(0.6)", "pref, 2dlu, fill:60dlu, 8dlu, pref, 2dlu, pref, 10dlu, pref", false);
        panelBuilder.addSeparator(Messages.translate("Page.Games.Common.Mode.RusGer.Russian"), this.cellConstraints.xyw(1, 1, 3));
        panelBuilder.add(new JScrollPane(this.session), this.cellConstraints.xyw(1, 3, 3));
        panelBuilder.addSeparator(Messages.translate("Page.Games.Common.Result"), this.cellConstraints.xyw(1, 5, 3));
        panelBuilder.add(this.exercisePanel, this.cellConstraints.xyw(1, 7, 3, "c, d"));
        panelBuilder.add(this.nextWordButton, this.cellConstraints.xyw(1, 9, 3, "c, d"));
        // nextWord fills the new panel before it is put into the content area, and finished is set
        // after it.
        this.nextWord();
        this.setContent(panelBuilder.getPanel());
        this.finished = true;
        this.showPanel(1);
        this.wordField.requestFocusInWindow();
    }

    @Override
    protected final void onFinish() {
        super.onFinish();
        this.setRunning(true);
    }

    @Override
    protected final void onStop() {
        // Clears the highlight and the shown word, and rewinds the demo to step 0 of the first
        // word.
        this.wordView.setHighlight(-1, Color.BLACK);
        this.inputField.setText("");
        this.wordView.stripBraces(this.inputField);
        this.stepIndex = 0;
        this.wordIndex = 0;
    }

    // One step of the demo animation: show a word, walk through its vowels,
    // then let the stressed vowel blink before moving on to the next word.
    @Override
    protected final boolean isValid() {
        // Example word where positions 1 and 4 pass isWordChar and 4 is braced. Step 0 loads it, 1
        // and 2 wait, 3 highlights 1, and 4 moves to 4. Step 5 finds no later vowel, marks 4 in
        // black and jumps to -10. Steps -10 to -7 alternate red and black, and -6 clears and moves
        // to the next word.
        switch (this.stepIndex) {
            case -10:
                this.wordView.setHighlight(this.wordView.getHighlightIndex(), Color.RED);
                this.wordView.repaint();
                break;
            case -9:
                this.wordView.setHighlight(this.wordView.getHighlightIndex(), Color.BLACK);
                this.wordView.repaint();
                break;
            case -8:
                this.wordView.setHighlight(this.wordView.getHighlightIndex(), Color.RED);
                this.wordView.repaint();
                break;
            case -7:
                this.wordView.setHighlight(this.wordView.getHighlightIndex(), Color.BLACK);
                this.wordView.repaint();
                break;
            case -6:
                this.wordView.setHighlight(-1, Color.BLACK);
                this.wordView.repaint();
                this.stepIndex = 0;
                ++this.wordIndex;
                if (this.wordIndex >= this.selectedWords.size()) {
                    this.wordIndex = 0;
                }

                // Returns before the increment below, so the next call runs case 0 with the new
                // word.
                return false;
            case 0:
                this.inputField.setText(WordStore.getEntryField((Entry) this.selectedWords.get(this.wordIndex), 1));
                this.wordView.stripBraces(this.inputField);
                break;
            case 1:
            case 2:
                break;
            case 3: {
                int length = this.wordView.getCurrentLength();

                // Highlights the first position isWordChar accepts; if there is none, no highlight
                // is set here.
                for (int index = 0; index < length; ++index) {
                    if (this.wordView.isWordChar(index)) {
                        this.wordView.setHighlight(index, highlightColor);
                        break;
                    }
                }

                this.wordView.repaint();
                break;
            }
            default: {
                // index is read before the loop, so an unchanged highlight index afterwards means
                // no later word character exists.
                int index = this.wordView.getHighlightIndex();
                int length = this.wordView.getCurrentLength();

                for (int i = index + 1; i < length; ++i) {
                    if (this.wordView.isWordChar(i)) {
                        this.wordView.setHighlight(i, highlightColor);
                        break;
                    }
                }

                // no further vowel: mark the stressed one and start blinking (-11 + 1 = -10)
                if (index == this.wordView.getHighlightIndex()) {
                    for (int i = 0; i < length; ++i) {
                        if (this.wordView.isBraced(i)) {
                            this.wordView.setHighlight(i, Color.BLACK);
                            this.stepIndex = -11;
                            break;
                        }
                    }
                }

                this.wordView.repaint();
                break;
            }
        }

        // Every path reports false; the method only advances the animation.
        ++this.stepIndex;
        return false;
    }

    @Override
    protected final void prepareWord() {
        // Uses a clone of the default criteria with shuffling, simple Russian words only and a
        // vocal minimum of 2. The result replaces selectedWords, so words not yet asked are
        // dropped.
        SearchFilter myCriteria;
        (myCriteria = WordStore.getDefaultCriteria().clone()).setShuffle(true);
        myCriteria.setSimpleRussianWordsOnly(true);
        myCriteria.setVocalMin(2);
        this.selectedWords = WordStore.searchEntries(myCriteria);
    }
}
