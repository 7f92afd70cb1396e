/*
 * Static helpers for the Swing dialogs, labels, toolbar buttons and HTML panes of the UI. Dialog
 * titles and button labels are read from Messages once, when the class loads, and are then shared
 * as constants. showOptionDialog keeps the pane and dialog it is showing in static fields until
 * closeDialog disposes of them, so only one such dialog is tracked at a time. The other dialog
 * helpers delegate directly to the static JOptionPane methods and hold no state.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.looks.LookUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.io.StringReader;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;

import app.trainer.MainWindow;

/**
 * Eine Klasse mit statischen Dialog-Helfern.
 * 
 * 
 */
public final class DialogUtils {
    /**
     * These labels are final and set only in the static block, so they keep the text that Messages
     * returned at class load.
     */
    public static final String infoTitle;
    public static final String warningTitle;
    public static final String okayLabel;
    public static final String cancelLabel;

    /**
     * These fields hold the option dialog of the showOptionDialog call in progress and are null
     * between calls.
     */
    private static JOptionPane currentPane;
    private static JDialog currentDialog;
    /**
     * A pane value that is this exact object makes showOptionDialog return -2.
     */
    private static Integer closedValue;

    static {
        Messages.get("Dialog.Type.Error");
        infoTitle = Messages.get("Dialog.Type.Information");
        warningTitle = Messages.get("Dialog.Type.Warning");
        okayLabel = Messages.get("Dialog.Answer.Okay");
        cancelLabel = Messages.get("Dialog.Answer.Cancel");
        Messages.get("Dialog.Answer.Yes");
        Messages.get("Dialog.Answer.No");
        // Eigenes Objekt, da der Rückgabewert per Identität verglichen wird
        closedValue = new Integer(99);
    }

    /**
     * Löscht den ToolTipText eines JMenuItem, damit dieses nicht übernommen wird.
     *
     * @param item
     *            Menu-Element.
     */
    public static final void hideToolTip(JMenuItem item) {
        item.setToolTipText(null);
    }

    /**
     * Adds the action to the toolbar through JToolBar.add and gives the button a flat look: no
     * filled content area, zero margin and rollover enabled, plus an empty 5 px border on Mac.
     * With icon true, the action's NAME becomes the tooltip so that a button with only an icon can
     * still show its text.
     */
    public static final void addToolbarButton(JToolBar bar, Action action, boolean icon) {
        JButton button = bar.add(action);
        if (LookUtils.IS_OS_MAC) button.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        button.setContentAreaFilled(false);
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setRolloverEnabled(true);
        if (icon) {
            button.setToolTipText((String) action.getValue(Action.NAME));
        }
    }

    public static JTextField createTextField(JComponent parent, int columns) {
        JTextField field = new JTextField();
        return field;
    }

    /**
     * Builds a read-only, transparent, borderless text area that wraps at word boundaries and so
     * looks like a label. With no highlighter, selected text is not highlighted. Passing -1 for
     * columns keeps the default width.
     */
    public static JTextArea createTextArea(String text, int columns) {
        JTextArea area = new JTextArea(text);
        area.setOpaque(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setHighlighter(null);
        area.setEditable(false);
        area.setBorder(null);
        if (columns != -1) area.setColumns(columns);
        return area;
    }

    /**
     * The text is placed between the HTML tags unchanged, so any markup it contains is rendered.
     */
    public static JLabel createLabel(String text) {
        JLabel label = new JLabel("<HTML>" + text + "</HTML>");
        return label;
    }

    /**
     * Example: boldHtml("Ja", false, "red") returns "<HTML><b><font
     * color=red>Ja</font></b></HTML>". A null colour leaves out both font tags.
     */
    public static final String boldHtml(final String text, boolean isInCell, final String colour) {
        StringBuilder result = new StringBuilder();
        result.append("<HTML>");
        result.append("<b>");
        result.append(colour != null ? "<font color=" + colour + ">" : "");
        result.append(text);
        result.append(colour != null ? "</font>" : "");
        result.append("</b>");
        result.append("</HTML>");
        return result.toString();
    }

    /**
     * Shows contentPanel in a modal, plain dialog over the main frame, with the options as buttons
     * and options[0] preselected. It returns the index of the chosen option, -2 for the
     * closedValue sentinel, and -1 for null or a value that matches no option. Every return path
     * goes through closeDialog.
     */
    public static int showOptionDialog(JPanel contentPanel, String title, String[] options, JComponent focusableComponent, int cancelPos) {
        Object[] pane = new Object[1];
        pane[0] = contentPanel;
        currentPane = new JOptionPane(pane, JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
        currentDialog = currentPane.createDialog(MainWindow.getFrame(), title);
        currentDialog.addComponentListener(new FocusOnShowListener(focusableComponent));
        // Focus is requested here, before the dialog is visible, and the listener added above also
        // receives focusableComponent.
        if (focusableComponent != null) focusableComponent.requestFocusInWindow();
        // The dialog from createDialog is modal, so this call blocks until it closes and getValue
        // then reads the final choice.
        currentDialog.setVisible(true);
        Object value = currentPane.getValue();
        if (value == closedValue) return closeDialog(-2);
        if (value == null) return closeDialog(-1);
        int length = options.length;
        // Options are matched by equals. Example: with options {"OK", "Abbrechen"}, clicking
        // "Abbrechen" returns 1.
        for (int index = 0; index < length; index++)
            if (options[index].equals(value)) return closeDialog(index);
        return closeDialog(-1);
    }

    /**
     * Disposes of the dialog and clears both static fields, then passes value through unchanged so
     * the caller can return it directly.
     */
    private static final int closeDialog(int value) {
        if (currentDialog != null) currentDialog.dispose();
        currentDialog = null;
        currentPane = null;
        return value;
    }

    public static final PanelBuilder createPanelBuilder(String colSpec, String rowSpec, boolean buildDialogBorder) {
        FormLayout layout = new FormLayout(colSpec, rowSpec);
        PanelBuilder panelBuilder = new PanelBuilder(layout);
        // setDefaultDialogBorder adds the standard JGoodies dialog border around the panel.
        if (buildDialogBorder) panelBuilder.setDefaultDialogBorder();
        return panelBuilder;
    }

    public static void showError(Component parent, String title, String msg) {
        JOptionPane.showMessageDialog(parent, msg, title, JOptionPane.ERROR_MESSAGE);
    }

    public static void showInfo(Component parent, String title, String msg) {
        JOptionPane.showMessageDialog(parent, msg, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showWarning(Component parent, String title, String msg) {
        JOptionPane.showMessageDialog(parent, msg, title, JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Yes/No question over the main frame that uses the look-and-feel button texts, with "No" as
     * the initial choice. Only Yes (index 0) returns true. No, cancel and closing the window
     * return false.
     */
    public static boolean confirm(String title, String msg) {
        int n = JOptionPane.showOptionDialog(MainWindow.getFrame(), msg, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, new String[] { UIManager.getString("OptionPane.yesButtonText"), UIManager.getString("OptionPane.noButtonText"), },
                UIManager.getString("OptionPane.noButtonText"));
        if (n == JOptionPane.NO_OPTION || n == JOptionPane.CANCEL_OPTION || n == JOptionPane.CLOSED_OPTION)
            return false;
        else
            return true;
    }

    /**
     * Builds CSS rules from the font's name and point size and loads them into the pane's
     * HTMLDocument stylesheet. Example: a 12 pt "Dialog" font gives "font-family: Dialog;
     * font-size: 12pt". A pane without an HTMLDocument is left as it is, and any exception is only
     * printed.
     */
    public static final void applyPaneStyle(JTextPane pane, Font font) {
        String bodyRule = "body { font-family: " + font.getName() + "; font-size: " + font.getSize()
                + "pt; background-color:#ffffff; margin: 15px;\t}";
        StringBuilder linkRules = new StringBuilder();
        linkRules.append("a, p, li { font-family: " + font.getName() + "; font-size: " + font.getSize() + "pt;}");
        linkRules.append("li { margin-top:5px; margin-bottom:5px; padding-left: 5px; } ");
        linkRules.append("a { text-decoration: underline; color:#0000ff } ");
        linkRules.append("a:hover { color:#0000ff; text-decoration: underline; } ");
        linkRules.append("a:active { color:#0000ff; text-decoration: underline; } ");
        String rules = bodyRule + linkRules.toString();
        try {
            HTMLDocument document = null;
            if (pane.getDocument() instanceof HTMLDocument) document = (HTMLDocument) pane.getDocument();
            if (document != null) document.getStyleSheet().loadRules(new StringReader(rules), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
