package app.trainer;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;

import java.awt.Insets;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;

import rus.data.SearchFilter;
import app.ui.HyperlinkTextPane;
import app.ui.DialogUtils;
import app.ui.CommandListener;
import app.ui.Messages;

/*
 * Statusleiste für Status- und Fortschrittsmeldungen
 * 
 */
public final class StatusBar implements Observer, CommandListener {

  /**
   * This is resolved once, when the class loads, and is shared by every instance.
   */
  private static String selectionPrefix = Messages.lookup("Component.StatusBar.Selection");
  private MainWindow mainFrame;

  /**
   * The message label and the progress bar are static, so the static methods below always act on
   * these single components. A second StatusBar would add the same components to another panel.
   */
  private static JLabel messageLabel = new JLabel("");
  private static JProgressBar progressBar = new JProgressBar(javax.swing.JProgressBar.HORIZONTAL);
  private final HyperlinkTextPane selectionLabel = new HyperlinkTextPane(this, selectionPrefix + ": " + Messages.lookup("Component.StatusBar.Selection.Inactive"));

  private final JPanel panel;
  /**
   * Set in startProgress and cleared in finishProgress.
   */
  static boolean busy = false;


  /**
   * Create a new status bar.
   */
  public StatusBar(final MainWindow mainFrame) {
    this.mainFrame = mainFrame;
    progressBar.setVisible(false);

    // Layout: column 1 is the message and grows; columns 3 and 7 are the separators; column 5 is
    // the 70dlu progress bar; column 9 is the 100dlu selection link. The 5dlu columns are gaps.
    PanelBuilder builder = DialogUtils.createPanelBuilder("fill:default:grow, 5dlu, 2px, 5dlu, 70dlu, 5dlu, 2px, 5dlu, 100dlu, 5dlu", "12dlu", false);
    CellConstraints cc = new CellConstraints();
    // The insets are saved and restored so that only the message label gets the 5px left inset.
    Insets initialInsets = cc.insets;
    cc.insets = new Insets(0, 5, 0, 0);
    builder.add(messageLabel, cc.xy(1, 1));
    cc.insets = initialInsets;

    builder.add(createSeparatorLabel(), cc.xy(3, 1));
    builder.add(progressBar, cc.xy(5, 1));
    builder.add(createSeparatorLabel(), cc.xy(7, 1));
    builder.add(selectionLabel, cc.xy(9, 1));

    panel = builder.getPanel();
    panel.setBorder(UIManager.getBorder("MenuBar.border"));
  }


  private final static JLabel createSeparatorLabel() {
    // The text is a single space rather than empty, so the label keeps a height and its border
    // stays visible.
    JLabel label = new JLabel(" ");
    label.setBorder(UIManager.getBorder("MenuBar.border"));
    return label;
  }


  /**
   * Returns the status bar panel.
   * 
   * @return status bar panel
   */
  public final JPanel getPanel() {
    return panel;
  }


  /**
   * Set normal status message.
   * 
   * @param value
   */
  public final static void setMessage(final String value) {
    messageLabel.setText(value);
  }


  /**
   * Zeigt eine hervorgehobene Meldung in der Statuszeile an.
   * 
   * @param message Meldungstext
   * @param messageType Meldungstyp (1: normal, 2: rot)
   */
  public final static void showMessage(final String message, final int messageType) {
    // Any type other than 1 or 2 leaves the current text unchanged.
    if (messageType == 1) {
      String text = DialogUtils.boldHtml(message, true, null);
      messageLabel.setText(text);
    } else if (messageType == 2) {
      String text = DialogUtils.boldHtml(message, true, "red");
      messageLabel.setText(text);
    }
  }


  /**
   * Wird aufgerufen, wenn sich ein beobachtetes Objekt geändert hat.
   */
  @Override
  public final void update(final Observable observable, final Object arg) {
    if (observable instanceof SearchFilter) {

      SearchFilter filter = (SearchFilter)observable;

      // Inside $...$, the part after the pipe is the link command. It must match the string
      // checked in onAction.
      if (filter.isFilterSet()) {
        // Beim Ändern der Auswahl Link auf Suchfilter setzen.
        
        selectionLabel.setMarkup(
            selectionPrefix + ": $" +
            Messages.lookup("Component.StatusBar.Selection.Active") +
            "|" +
            "RUS:showPageFilter" +
            "$"
        );
      } else {
        selectionLabel.setMarkup(selectionPrefix + ": " + Messages.lookup("Component.StatusBar.Selection.Inactive"));
      }
    }
  }


  /**
   * Hyperlinks behandeln.
   * RUS: Local - show page filter
   */
  @Override
  public final void onAction(final String command) {
    // Any other command is ignored.
    if (command.equals("RUS:showPageFilter")) {
      mainFrame.setPage(mainFrame.selectionPage);
    }
  }


  /**
   * Start the progress indicator.
   * 
   * @param text label text
   * @param maximum maximum value
   */
  public final static void startProgress(final String text, final int maximum) {
    messageLabel.setText(text);
    // A maximum of -1 means the total is unknown, so the bar runs as indeterminate. Any other
    // value restarts the bar at 0.
    if (maximum == -1) {
      progressBar.setIndeterminate(true);
    } else {
      progressBar.setIndeterminate(false);
      progressBar.setMinimum(0);
      progressBar.setMaximum(maximum);
      progressBar.setValue(0);
    }
    progressBar.setVisible(true);
    busy = true;
  }


  /**
   * Set the progress value.
   * 
   * @param value new progress value
   */
  public final static void setProgress(final int value) {
    progressBar.setValue(value);
  }


  /**
   * Increment the progress value.
   */
  public final static void incrementProgress() {
    int value = progressBar.getValue();
    // With the default model, a value past the maximum is capped at the maximum.
    progressBar.setValue(++value);
  }
  
  
  /**
   * Blendet den Ladebalken aus.
   */
  public final static void hideProgress() {
    progressBar.setVisible(false);
  }


  /**
   * Finish the progress indicator.
   */
  public final static void finishProgress() {
    busy = false;
    // A determinate bar stays visible after this, showing its last value. Only an indeterminate
    // bar is hidden here.
    if (progressBar.isIndeterminate()) {
      progressBar.setVisible(false);
    }
    new BackgroundTask().start();
  }
}
