/*
 * Builds one dialog that lists every Cyrillic letter in a four-column grid, and opens, closes or
 * checks it through static methods. showAlphabet creates the dialog on its first call; after that
 * it only packs and shows the same instance again. close disposes it but keeps the reference, so a
 * later showAlphabet reuses the old window. The upper and lower entry lists are read in step by
 * index, so the lower list must be at least as long as the upper one and in the same letter order.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import app.trainer.MainWindow;
import rus.data.CyrillicTranslit;
import rus.data.Entry;
import rus.data.WordStore;

public final class CyrillicAlphabetDialog
{
  private static final Vector letters = CyrillicTranslit.getUpperEntries(true);
  /**
   * Read at the same index k as letters. Each row takes field 1 from both lists, and all its other
   * text only from this list.
   */
  private static final Vector letterDetails = CyrillicTranslit.getLowerEntries(true);
  /**
   * Stays null until the first showAlphabet call and is never reset afterwards, even once the
   * dialog has been disposed.
   */
  static JDialog alphabetDialog = null;
  
  /**
   * Gives true only when the dialog has been built and is on screen right now. A disposed dialog,
   * or one never built, gives false.
   */
  public static boolean isOpen()
  {
    if ((alphabetDialog != null) && (alphabetDialog.isShowing())) {
      return true;
    }
    return false;
  }
  
  /**
   * Disposes the dialog only while it is showing. Calling it when the dialog is hidden or not
   * built does nothing.
   */
  public static void close()
  {
    if ((alphabetDialog != null) && (alphabetDialog.isShowing())) {
      alphabetDialog.dispose();
    }
  }
  
  /**
   * On the first call it builds the layout, the fonts and one grid row per letter. On later calls
   * it packs the existing dialog again before showing it.
   */
  public static void showAlphabet()
  {
    if (alphabetDialog == null)
    {
      alphabetDialog = new JDialog(MainWindow.getFrame());
      alphabetDialog.setTitle("Kyrillisches Alphabet");
      alphabetDialog.setAlwaysOnTop(true);
      alphabetDialog.setLayout(new BorderLayout());
      alphabetDialog.setResizable(true);
      
      // Binds Escape (key code 27, no modifiers) to CANCEL in input map 1,
      // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT. The key therefore works while the root pane or a child
      // of it has the focus.
      alphabetDialog.getRootPane().getInputMap(1).put(KeyStroke.getKeyStroke(27, 0), "CANCEL");
      alphabetDialog.getRootPane().getActionMap().put("CANCEL", new CloseAction());
      // Only labels follow, so the root pane takes the focus that lets the key reach it.
      alphabetDialog.getRootPane().setFocusable(true);
      
      // Appends one "fill:pref,0dlu" pair per letter, joined by commas with none at the end. For 3
      // letters this gives six rows, and letter k lands in row 1 + 2k.
      StringBuffer rowSpec = new StringBuffer();
      for (int k = 0; k < letters.size(); k++)
      {
        rowSpec.append("fill:pref,0dlu");
        if (k != letters.size() - 1) {
          rowSpec.append(',');
        }
      }
      // Four content columns, 1, 3, 5 and 7, with 1dlu gaps between them.
      PanelBuilder builder = DialogUtils.createPanelBuilder("pref,1dlu,pref,1dlu,pref,1dlu,pref", rowSpec.toString(), false);
      
      builder.setBorder(BorderFactory.createEmptyBorder(2, 3, 2, 3));
      Font labelFont = UIManager.getFont("Label.font");
      // Two points smaller than the default label font. It is used only in the last column.
      Font smallFont = labelFont.deriveFont(labelFont.getSize2D() - 2.0F);
      Object tooltip;
      for (int k = 0; k < letters.size(); k++)
      {
        // Field 5 of the upper entry becomes the tooltip of all four labels in the row. Null or
        // blank text leaves those labels without a tooltip.
        tooltip = WordStore.getEntryField((Entry)letters.get(k), 5);
        if ((tooltip == null) || (((String)tooltip).trim().equals(""))) {
          tooltip = null;
        }
        // First column: field 1 of the upper entry and of the lower entry, joined by a comma and
        // shown in bold through HTML.
        JLabel label = new JLabel("<HTML><B>" + WordStore.getEntryField((Entry)letters.get(k), 1) + ", " + WordStore.getEntryField((Entry)letterDetails.get(k), 1) + "</B></HTML>");
        
        label.setFont(labelFont);
        if (tooltip != null) {
          label.setToolTipText((String)tooltip);
        }
        // k << 1 is 2k, which skips the spacer rows. Letter 0 goes to row 1 and letter 1 to row 3.
        builder.add(label, MainWindow.cellConstraints.xy(1, 1 + (k << 1)));
        
        // Second column: field 3 of the lower entry, in square brackets.
        label = new JLabel("[" + WordStore.getEntryField((Entry)letterDetails.get(k), 3) + "]");
        
        label.setFont(labelFont);
        if (tooltip != null) {
          label.setToolTipText((String)tooltip);
        }
        builder.add(label, MainWindow.cellConstraints.xy(3, 1 + (k << 1)));
        
        // Third column: field 2 of the lower entry as plain text.
        label = new JLabel(WordStore.getEntryField((Entry)letterDetails.get(k), 2));
        
        label.setFont(labelFont);
        if (tooltip != null) {
          label.setToolTipText((String)tooltip);
        }
        builder.add(label, MainWindow.cellConstraints.xy(5, 1 + (k << 1)));
        
        // Fourth column: field 4 wrapped in HTML, so any markup in it renders in the smaller font.
        label = new JLabel("<HTML>" + WordStore.getEntryField((Entry)letterDetails.get(k), 4) + "</HTML>");
        
        label.setFont(smallFont);
        label.setVerticalAlignment(JLabel.CENTER);
        if (tooltip != null) {
          label.setToolTipText((String)tooltip);
        }
        builder.add(label, MainWindow.cellConstraints.xy(7, 1 + (k << 1)));
      }
      // 2 is DISPOSE_ON_CLOSE, so the window's own close button disposes the dialog just as close
      // does.
      alphabetDialog.setDefaultCloseOperation(2);
      alphabetDialog.add(builder.getPanel(), "Center");
      
      // The dialog can be resized while it is being built, but is fixed before pack sizes it to
      // fit the grid.
      alphabetDialog.setResizable(false);
      alphabetDialog.pack();
      alphabetDialog.setLocationRelativeTo(MainWindow.getFrame());
    }
    else
    {
      // A reused dialog is packed again so its size matches its content before it is shown.
      alphabetDialog.pack();
    }
    alphabetDialog.setVisible(true);
  }
}
