/*
 * Runs a multiple-choice vocabulary test and its animated preview on one training page. onTick
 * reads the direction (level 2 for Russian to German, 3 for the reverse), reloads a shuffled word
 * list and resets the preview. onReset builds the exercise layout and shows the first word.
 * nextWord puts the head of selectedWords on screen with fresh choice buttons, and prepareExercise
 * scores the selection, removes that head and reloads the list once it runs out. The preview runs
 * separately through isValid, which steps through step, wordIndex and choices on the disabled
 * radios built in getView.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import app.trainer.MainWindow;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.SearchFilter;
import rus.data.WordStore;

public final class MultipleChoicePanel extends TrainingPage {
   private JTextField wordField2;
   private BracedTextPanel wordInput;
   private JRadioButton ruToDeButton;
   private JRadioButton deToRuButton;
   private JCheckBox endlessLoopBox;
   /**
    * Five preview radios, built once in getView. isValid sets their text and visibility, and
    * onStop hides them.
    */
   private JRadioButton[] choiceRadios = new JRadioButton[5];
   private JPanel choicePanel;
   /**
    * Buttons of the current exercise word whose text matches the answer, stored from index 0, with
    * null in the remaining slots. Stays null until nextWord builds a word.
    */
   private JRadioButton[] choiceButtons = null;
   private final ActionListener choiceListener = new PrepareExerciseActionListener(this);
   /**
    * Preview state (step, wordIndex, choices). onStop resets it.
    */
   private int step = 0;
   /**
    * Index into selectedWords of the word the preview shows; wraps back to 0 past the end.
    */
   private int wordIndex = 0;
   /**
    * Shuffled choices for the preview word, built at step 0 and read at step 3.
    */
   private Vector choices = null;

   public MultipleChoicePanel(MainWindow mainWindow) {
      super(mainWindow, "Training: Multiple Choice");
   }

   /**
    * Builds the options panel, whose direction radios and endless-loop box all report to
    * keyListener. Also builds the preview with its word field and five radios, and the result
    * wrapper around contentPanel. These go into the inherited wordList, previewComponent and
    * resultComponent fields before buildWordPanel is called.
    */
   public final JComponent getView() {
      this.ruToDeButton = new JRadioButton("Russisch -> Deutsch", true);
      this.deToRuButton = new JRadioButton("Deutsch -> Russisch", false);
      ButtonGroup modeGroup;
      (modeGroup = new ButtonGroup()).add(this.ruToDeButton);
      modeGroup.add(this.deToRuButton);
      this.ruToDeButton.addActionListener(this.keyListener);
      this.deToRuButton.addActionListener(this.keyListener);
      this.endlessLoopBox = new JCheckBox("Endlosschleife", true);
      this.endlessLoopBox.addActionListener(this.keyListener);
      this.choicePanel = new JPanel();
      this.choicePanel.setLayout(new BoxLayout(this.choicePanel, 1));
      PanelBuilder optionsBuilder;
      (optionsBuilder = DialogUtils.createPanelBuilder("pref:grow, 10dlu, pref:grow", "pref, 4dlu, pref, 2dlu, pref", false)).addSeparator("Modus", this.cellConstraints.xy(1, 1));
      optionsBuilder.add(this.ruToDeButton, this.cellConstraints.xy(1, 3));
      optionsBuilder.add(this.deToRuButton, this.cellConstraints.xy(1, 5));
      optionsBuilder.getLayout().setColumnGroups(new int[][]{{1}});
      optionsBuilder.addSeparator("Optionen", this.cellConstraints.xy(3, 1));
      optionsBuilder.add(this.endlessLoopBox, this.cellConstraints.xy(3, 3));
      this.wordList = optionsBuilder.getPanel();
      this.statsComponent = this.statisticsPanel;
      this.previewComponent = createPanel();
      PanelBuilder wordBuilder;
      (wordBuilder = DialogUtils.createPanelBuilder("fill:0:grow", "fill:0:grow(0.333), fill:0:grow", false)).add(this.wordInput = new BracedTextPanel(new JTextField[]{this.wordField2 = new JTextField()}, new boolean[]{false}, false, false, true), this.cellConstraints.xy(1, 1));
      JPanel radioPanel;
      (radioPanel = new JPanel()).setLayout(new BoxLayout(radioPanel, BoxLayout.Y_AXIS));
      ButtonGroup radioGroup = new ButtonGroup();

      // The preview expects exactly five radios, matching the five choices that isValid reads.
      for(int i = 0; i < this.choiceRadios.length; ++i) {
         this.choiceRadios[i] = new JRadioButton();
         this.choiceRadios[i].setEnabled(false);
         radioGroup.add(this.choiceRadios[i]);
         radioPanel.add(this.choiceRadios[i]);
      }

      wordBuilder.add(radioPanel, this.cellConstraints.xy(1, 2, "c, c"));
      this.previewComponent.add(wordBuilder.getPanel(), "Center");
      PanelBuilder mainBuilder;
      (mainBuilder = DialogUtils.createPanelBuilder("fill:pref:grow", "fill:pref:grow", false)).add(this.contentPanel, this.cellConstraints.xy(1, 1));
      this.resultComponent = mainBuilder.getPanel();
      return this.buildWordPanel("Testen und verbessern Sie ihre Russisch-Kenntnisse mit diesem Multiple Choice Test.", true);
   }

   /**
    * finished is set by onReset, so it marks a test on screen. Leaving during a test needs
    * confirmation; on consent, onFinish runs before running is switched off, and declining keeps
    * the page. Without a test, leaving only stops running.
    */
   public final boolean canLeave() {
      if (this.finished) {
         boolean confirmed;
         if (!(confirmed = DialogUtils.confirm(Messages.translate("Dialog.Type.Information"), "Soll der Multiple Choice Test abgebrochen werden?"))) {
            return false;
         }

         this.onFinish();
         this.setRunning(false);
         return true;
      } else {
         this.setRunning(false);
         return true;
      }
   }

   public final void reset() {
   }

   // The entry itself plus entries of its group, filled up from all entries, shuffled.
   private static Vector buildChoices(Entry entry, int count) {
      // Aims for count entries, with the given entry added first and then shuffled in among the
      // rest. Example with count 5: the entry's group yields two others, so three are held, and
      // the loop over all entries adds the first two not yet present. A small store can leave the
      // result shorter than count.
      Vector choices = new Vector(count);
      choices.add(entry);
      // -1 means no group, so only the fill loop below supplies the other choices.
      if (WordStore.getEntryGroupId(entry, 6) != -1L) {
         SearchFilter filter = WordStore.getDefaultCriteria().clone();
         Vector excluded;
         (excluded = new Vector(1)).add(entry);
         filter.addEntriesExclude(excluded);
         filter.addGroup(WordStore.getEntryGroupId(entry, 6));
         // Leaves one place for the entry itself, which the exclusion keeps out of the search
         // result.
         filter.setMaximum(count - 1);
         Vector related = WordStore.searchEntries(filter);

         for(int i = 0; i < related.size(); ++i) {
            choices.add(related.get(i));
         }
      }

      if (choices.size() < count) {
         Vector all = WordStore.getAllEntries();

         for(int i = 0; i < all.size(); ++i) {
            // indexOf keeps duplicates out, including the entry and any group members already
            // added.
            if (choices.indexOf(all.get(i)) == -1 && choices.size() < count) {
               choices.add(all.get(i));
               if (choices.size() == count) {
                  break;
               }
            }
         }
      }

      Collections.shuffle(choices);
      return choices;
   }

   /**
    * Adds one non-focusable radio per choice to panel, all in a new group and all reporting to
    * choiceListener. A button counts as correct when its text equals the entry's own answer text,
    * so another entry with identical text is accepted too. Example: five choices with one match
    * give [button, null, null, null, null].
    */
   private final JRadioButton[] addChoiceButtons(Entry entry, int direction, int count, JPanel panel) {
      Vector choices;
      JRadioButton[] correctButtons = new JRadioButton[(choices = buildChoices(entry, 5)).size()];
      int found = 0;
      ButtonGroup group = new ButtonGroup();
      String answer = this.answerText(entry);

      for(int i = 0; i < choices.size(); ++i) {
         String text = this.answerText((Entry)choices.get(i));
         JRadioButton button;
         (button = new JRadioButton(text)).setFocusable(false);
         button.addActionListener(this.choiceListener);
         group.add(button);
         panel.add(button);
         if (text.equals(answer)) {
            correctButtons[found] = button;
            ++found;
         }
      }

      return correctButtons;
   }

   /**
    * Level 2 answers with field 2 of the entry; any other level uses the rendered field 1.
    */
   private String answerText(Entry entry) {
      return this.level == 2 ? WordStore.getEntryField(entry, 2) : EntryFormatter.renderText(entry, 1);
   }

   /**
    * With the endless-loop box cleared, a completed pass (answered, set in prepareExercise) ends
    * the test here. Otherwise, once the base class accepts, the head of selectedWords is shown in
    * the field for the current direction. The choice panel is then emptied and refilled with fresh
    * choices.
    */
   public final boolean nextWord() {
      if (!this.endlessLoopBox.isSelected() && this.answered) {
         this.onFinish();
         return false;
      } else if (!super.nextWord()) {
         return false;
      } else {
         // Reset before rebuilding; it stays null when level is neither 2 nor 3.
         this.choiceButtons = null;
         if (this.level == 2) {
            this.wordField.setText(WordStore.getEntryField((Entry)this.selectedWords.get(0), 1));
            this.session.stripBraces(this.wordField);
            this.choicePanel.removeAll();
            this.choicePanel.validate();
            this.contentPanel.validate();
            this.contentPanel.repaint();
            this.choiceButtons = this.addChoiceButtons((Entry)this.selectedWords.get(0), this.level, 5, this.choicePanel);
         } else if (this.level == 3) {
            this.phraseField.setText(WordStore.getEntryField((Entry)this.selectedWords.get(0), 2));
            this.session.stripBraces(this.phraseField);
            this.choicePanel.removeAll();
            this.choicePanel.validate();
            this.contentPanel.validate();
            this.contentPanel.repaint();
            this.choiceButtons = this.addChoiceButtons((Entry)this.selectedWords.get(0), this.level, 5, this.choicePanel);
         }

         return true;
      }
   }

   /**
    * Scores the current word. The inputs are disabled, the next-word button becomes the default,
    * and every choice is locked so the answer cannot change. Counters and result text follow the
    * direction, with the asked side first. Removing index 0 makes the next word the head. When the
    * list empties, it is reloaded and answered is set, so the next nextWord ends the test unless
    * the loop box is ticked. Example: with three words and no loop, the third answer sets answered
    * and the following click finishes.
    */
   public final void prepareExercise() {
      this.phraseField.setEnabled(false);
      this.wordField.setEnabled(false);
      this.nextWordButton.setEnabled(true);
      super.installDefaultButton(this.nextWordButton);
      // The first stored button is a child of choicePanel, so its parent's children are all the
      // choices of this word.
      for(Component component : this.choiceButtons[0].getParent().getComponents()) {
         component.setEnabled(false);
      }

      boolean correct;
      if (this.level == 2) {
         if (this.hasCorrectSelection()) {
            ++this.correctWords;
            correct = true;
         } else {
            ++this.wrongWords;
            correct = false;
         }

         this.setResultText(correct, EntryFormatter.plainWithTags((Entry)this.selectedWords.get(0), 1, true), WordStore.getEntryField((Entry)this.selectedWords.get(0), 2), null);
      } else if (this.level == 3) {
         if (!this.hasCorrectSelection()) {
            ++this.wrongWords;
            correct = false;
         } else {
            ++this.correctWords;
            correct = true;
         }

         this.setResultText(correct, WordStore.getEntryField((Entry)this.selectedWords.get(0), 2), EntryFormatter.plainWithTags((Entry)this.selectedWords.get(0), 1, true), null);
      }

      this.selectedWords.remove(0);
      if (this.selectedWords.size() == 0) {
         this.prepareWord();
         this.answered = true;
      }

      ++this.totalWords;
      this.updateStatisticsLabels();
   }

   /**
    * True when any non-null slot, meaning a matching button, is selected; null slots for the other
    * choices are skipped.
    */
   private final boolean hasCorrectSelection() {
      for(int i = 0; i < this.choiceButtons.length; ++i) {
         if (this.choiceButtons[i] != null && this.choiceButtons[i].isSelected()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Start and preview stay disabled unless more than five words are loaded; for example, exactly
    * five words leave both off. onStop then clears the preview state before running is turned on
    * again.
    */
   protected final void onTick() {
      this.setRunning(false);
      if (this.ruToDeButton.isSelected()) {
         this.level = 2;
      } else {
         this.level = 3;
      }

      this.prepareWord();
      super.saveWords();
      this.startButton.setEnabled(this.selectedWords.size() > 5);
      this.previewComponent.setEnabled(this.selectedWords.size() > 5);
      this.previewComponent.repaint();
      this.onStop();
      this.setRunning(true);
   }

   /**
    * Builds the exercise panel for the current level. Both layouts share their rows and differ
    * only in the asked field and the separator titles. nextWord runs before setContent, so the
    * first word and its choices are in place when the panel appears. finished is then set, and
    * canLeave checks it.
    */
   protected final void onReset() {
      this.setRunning(false);
      this.resetStatistics();
      this.updateStatisticsLabels();
      this.prepareWord();
      if (this.level == 2) {
         this.session = new BracedTextPanel(new JTextField[]{this.wordField}, new boolean[]{false}, false, false);
         PanelBuilder builder;
         (builder = DialogUtils.createPanelBuilder("0:grow(0.4), 8dlu, 0:grow(0.6)", "pref, 2dlu, fill:60dlu, 8dlu, pref, 2dlu, pref, 8dlu, pref, 2dlu, pref, 10dlu, pref", false)).addSeparator(Messages.translate("Page.Games.Common.Mode.RusGer.Russian"), this.cellConstraints.xyw(1, 1, 3));
         builder.add(new JScrollPane(this.session), this.cellConstraints.xyw(1, 3, 3));
         builder.addSeparator(Messages.translate("Page.Games.Common.Mode.RusGer.German"), this.cellConstraints.xyw(1, 5, 3));
         builder.add(this.choicePanel, this.cellConstraints.xyw(1, 7, 3, "c, d"));
         builder.addSeparator(Messages.translate("Page.Games.Common.Result"), this.cellConstraints.xyw(1, 9, 3));
         builder.add(this.exercisePanel, this.cellConstraints.xyw(1, 11, 3, "c, d"));
         builder.add(this.nextWordButton, this.cellConstraints.xyw(1, 13, 3, "c, c"));
         this.nextWord();
         this.setContent(builder.getPanel());
      } else if (this.level == 3) {
         this.session = new BracedTextPanel(new JTextField[]{this.phraseField}, new boolean[]{false}, false, false);
         PanelBuilder builder;
         (builder = DialogUtils.createPanelBuilder("0:grow(0.4), 8dlu, 0:grow(0.6)", "pref, 2dlu, fill:60dlu, 8dlu, pref, 2dlu, pref, 8dlu, pref, 2dlu, pref, 10dlu, pref", false)).addSeparator(Messages.translate("Page.Games.Common.Mode.GerRus.German"), this.cellConstraints.xyw(1, 1, 3));
         builder.add(new JScrollPane(this.session), this.cellConstraints.xyw(1, 3, 3));
         builder.addSeparator(Messages.translate("Page.Games.Common.Mode.GerRus.Russian"), this.cellConstraints.xyw(1, 5, 3));
         builder.add(this.choicePanel, this.cellConstraints.xyw(1, 7, 3, "c, d"));
         builder.addSeparator(Messages.translate("Page.Games.Common.Result"), this.cellConstraints.xyw(1, 9, 3));
         builder.add(this.exercisePanel, this.cellConstraints.xyw(1, 11, 3, "c, d"));
         builder.add(this.nextWordButton, this.cellConstraints.xyw(1, 13, 3, "c, c"));
         this.nextWord();
         this.setContent(builder.getPanel());
      }

      this.finished = true;
      this.showPanel(1);
   }

   /**
    * Empties the preview word, hides every preview radio and restarts the animation at the first
    * selected word.
    */
   protected final void onStop() {
      this.wordField2.setText("");
      this.wordInput.stripBraces(this.wordField2);
      for(JRadioButton radio : this.choiceRadios) {
         radio.setVisible(false);
      }

      this.step = 0;
      this.wordIndex = 0;
      this.choices = null;
   }

   protected final void onFinish() {
      // Running is switched back on after the base finish. canLeave turns it off afterwards.
      super.onFinish();
      this.setRunning(true);
   }

   // Preview animation: step 0 shows the word, step 3 reveals the choices, after step 8 the next word follows.
   protected final boolean isValid() {
      switch(this.step) {
      case 0:
         // Level 2 previews field 1 of the word, otherwise field 2, matching the exercise
         // direction.
         this.wordField2.setText(WordStore.getEntryField((Entry)this.selectedWords.get(this.wordIndex), this.level == 2 ? 1 : 2));
         this.wordInput.stripBraces(this.wordField2);
         this.choices = buildChoices((Entry)this.selectedWords.get(this.wordIndex), 5);
      case 1:
      case 2:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
         break;
      case 3:
         // Also bounded by choices.size(), so with fewer than five choices the extra radios stay
         // hidden.
         for(int i = 0; i < this.choiceRadios.length && i < this.choices.size(); ++i) {
            if (this.level == 2) {
               this.choiceRadios[i].setText(EntryFormatter.renderWithTags((Entry)this.choices.get(i), 2, false));
            } else {
               this.choiceRadios[i].setText(EntryFormatter.renderText((Entry)this.choices.get(i), 1));
            }

            this.choiceRadios[i].setVisible(true);
         }

         break;
      default:
         this.step = 0;
         ++this.wordIndex;
         if (this.wordIndex >= this.selectedWords.size()) {
            this.wordIndex = 0;
         }

         this.wordField2.setText("");
         this.wordInput.stripBraces(this.wordField2);
         for(JRadioButton radio : this.choiceRadios) {
            radio.setVisible(false);
         }

         this.previewComponent.repaint();
         return false;
      }

      ++this.step;
      return false;
   }

   /**
    * Reloads selectedWords from a shuffled search over the default criteria. It is called by
    * onTick, onReset and prepareExercise when the list runs out.
    */
   protected final void prepareWord() {
      SearchFilter filter;
      (filter = WordStore.getDefaultCriteria().clone()).setShuffle(true);
      this.selectedWords = WordStore.searchEntries(filter);
   }

   public final void commit() {
   }
}
