package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import app.trainer.MainWindow;
import rus.data.Entry;
import rus.data.WordStore;

/**
 * A simple search dialog for searching within the dictionary.
 */
public final class DictionarySearchDialog implements CommandListener
{
    /**
     * A text field for the search word:
     */
    protected final JTextField searchField = new JTextField(20);

    /**
     * The next button:
     */
    protected final JButton    nextButton = new JButton(">>"); // NOI18N

    /**
     * The previous button:
     */
    protected final JButton    prevButton = new JButton("<<"); // NOI18N

    /**
     * The selected entry index (or -1 if not selected).
     */
    protected int               selectedIndex = -1;

    /**
     * The index used for searching words.
     */
    private WordListTable        index = null;

    /**
     * The vector with all entries.
     */
    private Vector              entries = null;

    /**
     * The layout constraints.
     */
    private CellConstraints          constraints = new CellConstraints();

    /**
     * The reference to the main application.
     */
    private MainWindow           owner;

    /**
     * The panel with the search results.
     */
    final EntryView          resultView = new EntryView(0);

    /**
     * A Swing Dialog window.
     */
    JDialog                 dialog = null;

    /**
     * Creates a new SearchDialog.
     * @param owner The main application.
     */
    public DictionarySearchDialog(MainWindow owner)
    {
        // The dialog stays on top and is not resizable; it is packed again each time it is shown.
        this.dialog = new JDialog(MainWindow.getFrame());
        dialog.setTitle("Suchen im Wörterbuch..."); // NOI18N
        dialog.setAlwaysOnTop(true);
        dialog.setLayout(new BorderLayout());
        dialog.setResizable(false);
        this.owner = owner;

        // Both navigation buttons start disabled; the listeners on the search field are expected
        // to enable them.
        prevButton.setEnabled(false);
        prevButton.addActionListener(new NextMatchListener(this));
        nextButton.setEnabled(false);
        nextButton.addActionListener(new SearchNextListener(this));

        // Enable the clipboard-popup by default...
        searchField.setComponentPopupMenu(new ClipboardPopupMenu(searchField));
        searchField.getDocument().addDocumentListener(new SearchFieldListener2(this));
        searchField.addFocusListener(new DefaultButtonFocusHandler(this));
        // Registering the field with the owner's dialog lets the shared text input handling serve
        // this window too.
        this.owner.getDialog().register(searchField, dialog, true);

        // Add keyboard escape listener:
        KeyStroke escapeStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        String    dispatchWindowClosingActionMapKey = "CANCEL"; // NOI18N
        // Escape is bound on the root pane for any focused child, so it closes the dialog from
        // every component.
        dialog.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(escapeStroke, dispatchWindowClosingActionMapKey);

        dialog.getRootPane().getActionMap().put(dispatchWindowClosingActionMapKey, new CloseDialogAction2(this));

        // LAYOUT CODE:
        // This panel is a JComponent for the JDialog window:
        PanelBuilder panelBuilder = DialogUtils.createPanelBuilder(
            "pref, 2dlu, fill:default:grow, 2dlu, pref, 2dlu, pref", "pref, 2dlu, pref, 5dlu, pref, 2dlu, pref", true); // NOI18N

        panelBuilder.addLabel(Messages.translate("Dialog.Search.Dictionary.SearchKey"),
                              constraints.xyw(1, 1, 1)); // NOI18N
        panelBuilder.add(searchField, constraints.xyw(3, 1, 1));
        panelBuilder.add(prevButton, constraints.xyw(5, 1, 1, "right, default")); // NOI18N
        panelBuilder.add(nextButton, constraints.xyw(7, 1, 1, "right, default")); // NOI18N

        // The dollar-delimited link text carries the command handled by onAction below.
        panelBuilder.add(new HyperlinkTextPane(this,
                "$Diesen Begriff in 'Erklärungen und Dialoge' suchen|RUS:searchInDictionary$."), constraints.xyw(1, 3, 7, "r, d")); // NOI18N
        panelBuilder.addSeparator("Gefundenes Wort", constraints.xyw(1, 5, 5)); // NOI18N
        panelBuilder.add(resultView.getPanel(), constraints.xyw(1, 7, 5, "left, default")); // NOI18N

        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.add(panelBuilder.getPanel(), "Center"); // NOI18N

        dialog.pack();
        dialog.setLocationRelativeTo(MainWindow.getFrame());
    }

    /**
     * This will load all word entries of the database.
     */
    final void loadEntries()
    {
        // The index is created once and reused; later calls only refresh it, so new database
        // entries are picked up.
        if (index == null) index = new WordListTable(8448);

        index.refresh();
        entries = index.getAllEntries();
    }

    /**
     * This method will try to find an entry matching the query
     * within the given data set. The return value is the index
     * of the matching entry within the entries Vector. A value of -1
     * means that no entry was found.
     * @param start The start index.
     * @param searchString The search string.
     * @param forward Is the search in forwards or backwards direction?
     * @return The index of the first match or -1 if nothing was found
     */
    final int findEntry(int start, String searchString, boolean forward)
    {
        int foundAt = -1;

        // Load the entries first:
        if (entries == null)
        {
            loadEntries();
        }

        // The loop counts up or down from start; a start outside the vector range throws for
        // forward search past size or backward search below zero.
        for (int i = start; forward ? (i < entries.size()) : (i >= 0); i += forward ? 1 : -1)
        {
            Entry entry = (Entry)entries.get(i);

            // Now check if one of the entry fields (by field id) matches the
            // current query string:
            // Compensate for differences between cyrillics ё and е:
            // Also, compensate for differences between ß and ss:
            String lookFor = searchString.toLowerCase();

            // Fields are tried in a fixed order and the first hit stops the search; the е to ё and
            // ss to ß variants run only after all plain matches fail.
            if      (WordStore.getEntryField(entry, 13).indexOf(lookFor)        != -1) {foundAt = i; break;}
            else if (WordStore.getEntryField(entry, 15).indexOf(lookFor)         != -1) {foundAt = i; break;}
            else if (WordStore.getEntryField(entry, 14).indexOf(lookFor)     != -1) {foundAt = i; break;}
            else if (WordStore.getEntryField(entry, 16).indexOf(lookFor)      != -1) {foundAt = i; break;}
            else if (WordStore.getEntryField(entry, 17).indexOf(lookFor)      != -1) {foundAt = i; break;}
            else if (WordStore.getEntryField(entry, 13).indexOf(lookFor
                             .replace('е', 'ё'))  != -1) {foundAt = i; break;}
            else if (WordStore.getEntryField(entry, 15).indexOf(lookFor
                             .replaceAll("ss", "ß")) != -1) {foundAt = i; break;} // NOI18N
        }

        // -1 means no entry matched from start in the chosen direction.
        return foundAt;
    }

    /**
     * Shows an entry in the result browser.
     * @param index The entry index.
     */
    final void showEntry(int index)
    {
        // -1 clears the result view instead of indexing into the entries.
        if (index != -1)
        {
            // There is something to display
            Entry entry = (Entry)entries.get(index);
            resultView.showEntry(entry);
        }
        else
        {
            resultView.showEntry((Entry)null);
        }
    }

    /**
     * This command listener is used to respond to
     * hyperlink clicks, so the appropriate action will
     * be taken.
     *
     * RUS:searchInDictionary - Search the current term in the explanations and dialogs.
     * @param cmd The command string.
     */
    @Override
    public final void onAction(String cmd)
    {
        if (cmd.equals("RUS:searchInDictionary")) // NOI18N
        {
            // This dialog is closed before the text is handed to the other search, so only one
            // search window stays open.
            dialog.setVisible(false);
            dialog.dispose();

            owner.explanationPanel.showSearchDialog();
            owner.explanationPanel.getSearchDialog().setSearchText(this.searchField.getText());
            owner.explanationPanel.getSearchDialog().search();
        }
    }

    /**
     * This method initializes the search dialog with the
     * current search query.
     * @param query The new query to apply.
     */
    public final void setSearchText(String query)
    {
        this.searchField.setText(query);
    }

    /**
     * Search for the next match (simulate a click on the next button).
     */
    public final void clickNext()
    {
        nextButton.doClick();
    }

    /**
     * Show the search dialog.
     * @param search Not used.
     */
    public final void showDialog(boolean search)
    {
        // The search parameter is ignored; the dialog is only repacked and shown.
        dialog.pack();
        dialog.setVisible(true);
    }
}
