/*
 * Abstract base for training pages. It builds a result panel of four labels that give feedback on
 * the current answer, and a statistics panel of totals; exercise content is swapped into
 * contentPanel. Subclasses supply prepareExercise and prepareWord, and enter calls prepareWord,
 * then onTick, then refreshes the statistics labels. nextWord readies the input controls for the
 * next word and counts repeats. setResultText fills the result labels or blanks them, choosing
 * stress-specific messages when level is 4.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.trainer.MainWindow;

public abstract class TrainingPage extends BasePlayPanel implements BracedTextListener {
    final JPanel contentPanel;
    final JButton nextWordButton;
    final JButton checkInputButton;
    /**
     * Exercise mode; setResultText uses the value 4 for the stress messages.
     */
    int level;
    BracedTextPanel session;
    final JTextField wordField;
    final JTextField phraseField;
    JPanel statisticsPanel;
    JPanel exercisePanel;
    /**
     * If still true when nextWord runs, that call adds one to multipleCount.
     */
    boolean answered;
    /**
     * Shown in the multiple-words statistics row; reset only by resetStatistics.
     */
    private int multipleCount;
    int totalWords;
    int correctWords;
    int wrongWords;
    private final JLabel totalWordsLabel;
    private final JLabel multipleLabel;
    private final JLabel correctLabel;
    private final JLabel wrongLabel;
    private AntialiasedLabel resultLine1Label;
    private AntialiasedLabel resultTitleLabel;
    private AntialiasedLabel resultLine2Label;
    private AntialiasedLabel resultDetailLabel;

    static JPanel createPanel() {
        JPanel overlay;
        overlay = new OverlayPanel();
        return overlay;
    }

    public TrainingPage(MainWindow window, String title) {
        super(window, title);
        new DisabledOverlayPanel(this);
        nextWordButton = new JButton(Messages.translate("Page.Games.Common.Controls.NextWord"));
        checkInputButton = new JButton(Messages.translate("Page.Games.Common.Controls.CheckInput"));
        wordField = new JTextField(15);
        phraseField = new JTextField(15);
        answered = false;
        multipleCount = 0;
        totalWords = 0;
        correctWords = 0;
        wrongWords = 0;
        // 2 is SwingConstants.LEFT for the statistics value labels.
        totalWordsLabel = new JLabel("", 2);
        multipleLabel = new JLabel("", 2);
        correctLabel = new JLabel("", 2);
        wrongLabel = new JLabel("", 2);
        resultLine1Label = new AntialiasedLabel(0);
        resultTitleLabel = new AntialiasedLabel(0);
        resultLine2Label = new AntialiasedLabel(0);
        resultDetailLabel = new AntialiasedLabel(0);
        contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        nextWordButton.addActionListener(new NextWordActionListener(this));
        checkInputButton.addActionListener(new PrepareExerciseActionListener(this));
        PanelBuilder builder;
        TrainingPage page = this;
        // The result panel has one filling column with labels in rows 1, 3, 5 and 7 and 2dlu gaps;
        // setResultText gives the title and detail rows a larger bold font.
        builder = DialogUtils.createPanelBuilder("fill:pref:grow",
                "pref, 2dlu, pref, 2dlu, pref, 2dlu, pref", false);
        builder.add(page.resultLine1Label, page.cellConstraints.xy(1, 1, CellConstraints.FILL,
                CellConstraints.DEFAULT));
        builder.add(page.resultTitleLabel, page.cellConstraints.xy(1, 3, CellConstraints.FILL,
                CellConstraints.DEFAULT));
        builder.add(page.resultLine2Label, page.cellConstraints.xy(1, 5, CellConstraints.FILL,
                CellConstraints.DEFAULT));
        builder.add(page.resultDetailLabel, page.cellConstraints.xy(1, 7, CellConstraints.FILL,
                CellConstraints.DEFAULT));
        page.exercisePanel = builder.getPanel();
        JPanel exercise = page.exercisePanel;
        // Zeroes the counters; the labels stay empty until updateStatisticsLabels is called, as
        // enter does.
        resetStatistics();
        builder = DialogUtils.createPanelBuilder("pref, 2dlu, pref",
                "pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref", false);
        builder.addSeparator("Ergebnis des letzten Trainings", page.cellConstraints.xyw(1, 1, 3));
        builder.addLabel(Messages.translate("Page.Games.Common.Statistics.Results.WordsTotal"),
                page.cellConstraints.xy(1, 3));
        builder.add(page.totalWordsLabel, page.cellConstraints.xy(3, 3));
        builder.addLabel(Messages.translate("Page.Games.Common.Statistics.Results.WordsMultiple"),
                page.cellConstraints.xy(1, 5));
        builder.add(page.multipleLabel, page.cellConstraints.xy(3, 5));
        builder.addLabel(Messages.translate("Page.Games.Common.Statistics.Results.WordsCorrect"),
                page.cellConstraints.xy(1, 7));
        builder.add(page.correctLabel, page.cellConstraints.xy(3, 7));
        builder.addLabel(Messages.translate("Page.Games.Common.Statistics.Results.WordsWrong"),
                page.cellConstraints.xy(1, 9));
        builder.add(page.wrongLabel, page.cellConstraints.xy(3, 9));
        // Grouping columns 1 and 3 gives the caption column and the value column equal width.
        builder.getLayout().setColumnGroups(new int[][] {{1, 3}});
        page.statisticsPanel = builder.getPanel();

        JPanel statistics = page.statisticsPanel;
    }

    @Override
    protected void onFinish() {
        // Clears the exercise content, clears the inherited finished flag and switches back to
        // panel 0; validate and repaint make the emptied panel show at once.
        contentPanel.removeAll();
        contentPanel.validate();
        contentPanel.repaint();
        super.finished = false;
        showPanel(0);
    }

    public final void setContent(JPanel panel) {
        // Replaces any earlier content with the given panel in the BorderLayout center; validate
        // and repaint are needed because the container may already be on screen.
        contentPanel.removeAll();
        contentPanel.add(panel, "Center");
        contentPanel.validate();
        contentPanel.repaint();
    }

    public abstract void prepareExercise();

    protected boolean nextWord() {
        // The controls are re-enabled and the result text is blanked even when no words are left
        // and false is returned; the next-word button is disabled here.
        phraseField.setEnabled(true);
        wordField.setEnabled(true);
        checkInputButton.setEnabled(true);
        nextWordButton.setEnabled(false);
        setResultText(false, null, null, null);
        // An empty selectedWords list means no word can be shown, so the caller gets false.
        if (selectedWords.size() <= 0) {
            return false;
        } else {
            if (answered) {
                multipleCount++;
            }
            return true;
        }
    }

    @Override
    public final boolean enter() {
        // Order matters: the superclass step runs first, then the subclass picks a word, onTick
        // runs, and the statistics labels are refreshed.
        super.enter();
        prepareWord();
        onTick();
        updateStatisticsLabels();
        return true;
    }

    protected abstract void prepareWord();

    public final void resetStatistics() {
        answered = false;
        multipleCount = 0;
        totalWords = 0;
        correctWords = 0;
        wrongWords = 0;
    }

    /**
     * Percentages are rounded to whole numbers: 7 correct of 9 gives round(77.78) = 78 and the
     * text 7 (78%). With totalWords at 0 the percentage is left out, which avoids dividing by
     * zero.
     */
    public final void updateStatisticsLabels() {
        totalWordsLabel.setText("" + totalWords);
        correctLabel.setText("" + correctWords
                + (totalWords != 0 ? " (" + Math.round(100D * (double) correctWords / (double) totalWords)
                        + "%)" : ""));
        wrongLabel.setText("" + wrongWords
                + (totalWords != 0 ? " (" + Math.round(100D * (double) wrongWords / (double) totalWords)
                        + "%)" : ""));
        multipleLabel.setText("" + multipleCount);
    }

    final void setResultText(boolean correct, String titleText, String detailText, String word) {
        // A null title or detail blanks all four labels with a non-breaking space, which keeps
        // their height so the layout does not jump.
        if (titleText == null || detailText == null) {
            resultLine1Label.setText("<html>&nbsp;</html>");
            resultTitleLabel.setText("<html><center><font size=\"+2\"><b>&nbsp;</b></font></center></html>");
            resultLine2Label.setText("<html>&nbsp;</html>");
            resultDetailLabel.setText("<html><center><font size=\"+2\"><b>&nbsp;</b></font></center></html>");
            return;
        }
        // word is passed into the first-line message and, for a wrong answer, is lower-cased, so
        // it must not be null on this path.
        if (level == 4) {
            resultLine1Label.setText("<html>" + Messages.formatMessage(correct
                    ? "Page.Games.Common.Result.Line1StressCorrect"
                    : "Page.Games.Common.Result.Line1StressWrong", word) + "</html>");
            // 1105 is the Cyrillic small letter io
            if (!correct && word.toLowerCase().indexOf(1105) != -1) {
                resultLine2Label.setText("<html>"
                        + Messages.translate("Page.Games.Common.Result.Line2StressJo") + "</html>");
            } else {
                resultLine2Label.setText("<html>"
                        + Messages.translate("Page.Games.Common.Result.Line2Stress") + "</html>");
            }
        } else {
            // Other levels use fixed correct or wrong messages and ignore word.
            resultLine1Label.setText("<html>"
                    + Messages.translate(correct
                            ? "Page.Games.Common.Result.Line1Correct"
                            : "Page.Games.Common.Result.Line1Wrong")
                    + "</html>");
            resultLine2Label.setText("<html>"
                    + Messages.translate("Page.Games.Common.Result.Line2") + "</html>");
        }
        // Title and detail are inserted into the HTML as given, centered in the larger bold font.
        resultTitleLabel.setText("<html><center><font size=\"+2\"><b>" + titleText
                + "</b></font></center></html>");
        resultDetailLabel.setText("<html><center><font size=\"+2\"><b>" + detailText
                + "</b></font></center></html>");
    }
}
