/*
 * Shows a modal dialog over the main frame with a text pair chosen by calendar date. The
 * constructor builds the layout, sets calendar to the current time and calls refreshContent.
 * refreshContent picks one of twelve tables by month and a row by day of month, brackets or
 * removes marked text, passes the pair to PuzzleContext.showTip and sets the title. calendar is
 * package-visible state, and the navigation listeners are each given this dialog. The close
 * button, window closing and the Escape key all run the same closeAction, which also receives the
 * startup checkbox.
 */
package app.ui;

import com.l2fprod.common.swing.ButtonAreaLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.Starter;

public final class PuzzleDialog extends JDialog {
   private static final long serialVersionUID = -8118676441802812968L;
   private PuzzleContext wordPanel = new PuzzleContext(this);
   /**
    * 0 shows the startup checkbox instead of the month buttons; 1 also adds day and month to the
    * title.
    */
   private int mode;
   Calendar calendar = Calendar.getInstance();

   public PuzzleDialog(int mode) {
      super(MainWindow.getFrame(), true);
      super.setResizable(false);
      this.mode = mode;
      super.getContentPane().setLayout(new BorderLayout(10, 10));
      super.getContentPane().add("Center", this.wordPanel);
      ((JComponent)super.getContentPane()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      JPanel southPanel = new JPanel(new BorderLayout());
      super.getContentPane().add("South", southPanel);
      JCheckBox showAtStartupBox = new JCheckBox(Messages.lookup("Dialog.WordOfTheDay.ShowAtStartup"), AppSettings.isShowWordOfTheDay());
      JPanel buttonPanel;
      // Only mode 0 shows the checkbox, and every other mode shows the month buttons instead. The
      // checkbox is still created and handed to closeAction in every mode.
      if (this.mode == 0) {
         southPanel.add("Center", showAtStartupBox);
      } else {
         buttonPanel = new JPanel(new ButtonAreaLayout(9));
         JButton monthPrevButton;
         (monthPrevButton = new JButton(Messages.lookup("Dialog.WordOfTheDay.MonthPrev"))).setEnabled(!Starter.settings.isZeroOrOne());
         buttonPanel.add(monthPrevButton);
         monthPrevButton.addActionListener(new AddRowActionListener(this));
         JButton monthNextButton;
         (monthNextButton = new JButton(Messages.lookup("Dialog.WordOfTheDay.MonthNext"))).setEnabled(!Starter.settings.isZeroOrOne());
         buttonPanel.add(monthNextButton);
         monthNextButton.addActionListener(new SpinUpAction(this));
         southPanel.add("West", buttonPanel);
      }

      buttonPanel = new JPanel(new ButtonAreaLayout(9));
      southPanel.add("East", buttonPanel);
      JButton dayPrevButton;
      (dayPrevButton = new JButton(Messages.lookup("Dialog.WordOfTheDay.DayPrev"))).setEnabled(!Starter.settings.isZeroOrOne());
      buttonPanel.add(dayPrevButton);
      dayPrevButton.addActionListener(new SpinDownAction(this));
      JButton dayNextButton;
      (dayNextButton = new JButton(Messages.lookup("Dialog.WordOfTheDay.DayNext"))).setEnabled(!Starter.settings.isZeroOrOne());
      buttonPanel.add(dayNextButton);
      dayNextButton.addActionListener(new ShiftUpAction(this));
      JButton closeButton;
      buttonPanel.add(closeButton = new JButton(Messages.lookup("Dialog.WordOfTheDay.Close")));
      CheckBoxDialogAction closeAction = new CheckBoxDialogAction(this, showAtStartupBox);
      // The close button runs closeAction and then hides the dialog; window closing reaches the
      // same action through the adapter.
      closeButton.addActionListener(new ListenerThenHideAction(this, closeAction));
      super.addWindowListener(new ClosingActionAdapter(this, closeAction));
      ((JComponent)super.getContentPane()).registerKeyboardAction(closeAction, KeyStroke.getKeyStroke(27, 0), 2);
      // pack takes the fixed 470 by 270 size from getPreferredSize, so the content never changes
      // the dialog's size.
      super.pack();
      super.setLocationRelativeTo(MainWindow.getFrame());
      // Starts at the current time before the first refresh.
      this.calendar.setTimeInMillis((new Date()).getTime());
      this.refreshContent();
      super.getRootPane().setDefaultButton(closeButton);
      closeButton.requestFocusInWindow();
   }

   public final void refreshContent() {
      SimpleDateFormat format;
      // MMMMM gives the full month name in the default locale, used only for the mode 1 title.
      String monthName = (format = new SimpleDateFormat("MMMMM")).format(this.calendar.getTime());
      // month (0-based) and day of month (0-based)
      int[] date = new int[]{this.calendar.get(2), this.calendar.get(5) - 1};
      String[][] words = null;
      // Months 0 to 11 each have their own table. Example: 15 March gives date {2, 14}, which
      // selects row 14 of RussianPhrasebook2.phrases.
      switch(date[0]) {
      case 0:
         words = RussianWinterLessons.lessonTexts;
         break;
      case 1:
         words = PhrasebookData2.entries;
         break;
      case 2:
         words = RussianPhrasebook2.phrases;
         break;
      case 3:
         words = IdiomPhrasebook.entries;
         break;
      case 4:
         words = LessonContent.lessons;
         break;
      case 5:
         words = PhrasebookData.phrases;
         break;
      case 6:
         words = RussianPhrasebook.phrases;
         break;
      case 7:
         words = RussianVocabulary.entries;
         break;
      case 8:
         words = RussianSchoolVocabulary.entries;
         break;
      case 9:
         words = PhraseTable.entries;
         break;
      case 10:
         words = VocabularyData.entries;
         break;
      case 11:
         words = RussianSweetsGlossary.entries;
      }

      StringBuffer title;
      (title = new StringBuffer()).append(Messages.lookup("Dialog.WordOfTheDay.Title"));
      // A table shorter than the day index leaves an empty tip and a plain title. For example, day
      // 31 gives index 30, which a 30-row table lacks.
      if (words != null && words.length > date[1]) {
         // Column 0 gets a leading line break and keeps marked text in brackets when enabled;
         // column 1 always drops marked text.
         PuzzleContext.showTip(this.wordPanel, "<br>" + stripMarkup(words[date[1]][0], false), stripMarkup(words[date[1]][1], true));
         if (this.mode == 1) {
            // Example: day index 14 in March appends ": 15. March" to the looked-up title.
            title.append(": " + (date[1] + 1) + ". " + monthName);
         }
      } else {
         PuzzleContext.showTip(this.wordPanel, "<br>", "");
      }

      super.setTitle(title.toString());
   }

   // Text between the markers 188 and 189 is shown in brackets when enabled and not omitted, otherwise dropped.
   private static String stripMarkup(String text, boolean omitMarked) {
      // Example: "ab", opening marker, "xy", closing marker, "c" gives "ab[xy]c" when the
      // transcription column is shown and omitMarked is false, otherwise "abc". Without a closing
      // marker, the rest of the text is treated as marked.
      StringBuffer buffer = new StringBuffer(text.length());
      int index = 0;

      while(index < text.length()) {
         if (text.charAt(index) == 188) {
            if (AppSettings.showTranscriptionColumn && !omitMarked) {
               ++index;
               buffer.append('[');

               while(index < text.length() && text.charAt(index) != 189) {
                  buffer.append(text.charAt(index));
                  ++index;
               }

               buffer.append(']');
               // Steps past the closing marker so it is never copied.
               ++index;
            } else {
               while(index < text.length() && text.charAt(index) != 189) {
                  ++index;
               }

               ++index;
            }
         } else {
            buffer.append(text.charAt(index));
            ++index;
         }
      }

      return buffer.toString();
   }

   public final Dimension getPreferredSize() {
      return new Dimension(470, 270);
   }
}
