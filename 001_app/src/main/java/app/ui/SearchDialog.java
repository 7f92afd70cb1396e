/*
 * Builds a non-modal, always-on-top dialog that searches the text of a tree of Group nodes for a
 * typed string and lists each hit with some context around it. searchGroup walks the tree depth
 * first and moves the progress bar once per node. For each node whose field 10 is not blank, it
 * scans field 11 for the string and two spelling variants. Each node's hits are sorted and
 * appended to the shared results vector, followed by a separator. The helper listeners and table
 * model get this instance in the constructor, and the hyperlink hands the search text to the
 * dictionary search dialog.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;

import app.trainer.MainWindow;
import rus.data.Group;
import rus.data.WordStore;

public final class SearchDialog implements CommandListener {
    JDialog dialog = null;
    protected final JTextField searchField = new JTextField(20);
    protected final JButton searchButton = new JButton("Suche starten");
    protected final JProgressBar progressBar = new JProgressBar(0);
    protected int groupsScanned = 0;
    protected int hitCount = 0;
    /**
     * Flat list of HtmlListItem objects built by searchGroup: per node, its sorted title and match
     * items, then one separator.
     */
    protected final Vector results = new Vector(100);
    protected final AbstractTableModel resultModel;
    protected final JTable resultTable;
    protected final JLabel resultLabel;
    private CellConstraints constraints;
    private MainWindow mainFrame;

    public SearchDialog(MainWindow mainFrame, ExplanationPanel expPanel) {
        this.resultModel = new ResultsTableModel(this);
        this.resultTable = new JTable(this.resultModel);
        this.resultLabel = new JLabel("Suchergebnis ");
        this.constraints = new CellConstraints();
        this.dialog = new JDialog(MainWindow.getFrame());
        this.dialog.setTitle("Suchen in 'Erkl\u00e4rungen und Dialoge'...");
        this.dialog.setAlwaysOnTop(true);
        this.dialog.setLayout(new BorderLayout());
        this.dialog.setResizable(true);
        this.mainFrame = mainFrame;
        // 0 is JTable.AUTO_RESIZE_OFF, so column 0 keeps the 500-pixel preferred width set below.
        this.resultTable.setAutoResizeMode(0);
        this.resultTable.setColumnSelectionAllowed(false);
        this.resultTable.setRowSelectionAllowed(false);
        this.resultTable.setTableHeader(null);
        this.resultTable.setShowGrid(false);
        this.resultTable.getColumnModel().getColumn(0).setPreferredWidth(500);
        this.resultTable.addMouseListener(new ResultClickListener(this, expPanel));
        this.searchButton.setEnabled(false);
        this.searchButton.addActionListener(new SearchAction(this, expPanel));
        this.searchField.getDocument().addDocumentListener(new SearchFieldListener(this));
        this.searchField.setComponentPopupMenu(new ClipboardPopupMenu(this.searchField));
        this.searchField.addFocusListener(new FocusDefaultButtonListener(this));
        this.mainFrame.getDialog().register(this.searchField, this.dialog, true);
        // Binds Escape (key code 27) to CANCEL whenever focus is anywhere inside the dialog; input
        // map 1 is WHEN_ANCESTOR_OF_FOCUSED_COMPONENT.
        this.dialog.getRootPane().getInputMap(1).put(KeyStroke.getKeyStroke(27, 0), "CANCEL");
        this.dialog.getRootPane().getActionMap().put("CANCEL", new CloseDialogAction(this));
        PanelBuilder panelBuilder = DialogUtils.createPanelBuilder("pref, 2dlu, fill:pref, 2dlu, pref", "pref", false);
        panelBuilder.addLabel(Messages.translate("Dialog.Search.Explanations.SearchKey"), this.constraints.xy(1, 1));
        panelBuilder.add(this.searchField, this.constraints.xy(3, 1));
        panelBuilder.add(this.searchButton, this.constraints.xy(5, 1, "right, default"));
        PanelBuilder mainBuilder = DialogUtils.createPanelBuilder("fill:pref:grow", "pref, 2dlu, pref, 8dlu, pref, 2dlu, fill:300dlu:grow, 2dlu, pref", true);
        mainBuilder.add(panelBuilder.getPanel(), this.constraints.xy(1, 1));
        mainBuilder.add(new HyperlinkTextPane(this, "$Diesen Begriff im W\u00f6rterbuch suchen|RUS:searchInDictionary$."), this.constraints.xy(1, 3, "r, d"));
        mainBuilder.add(this.resultLabel, this.constraints.xy(1, 5));
        // 20 and 31 are the vertical-as-needed and horizontal-never scrollbar policies; the small
        // preferred size leaves the height to the 300dlu layout row.
        JScrollPane resultScroll = new JScrollPane(this.resultTable, 20, 31);
        resultScroll.setPreferredSize(new Dimension(100, 100));
        mainBuilder.add(resultScroll, this.constraints.xy(1, 7));
        mainBuilder.add(this.progressBar, this.constraints.xy(1, 9));
        this.dialog.setDefaultCloseOperation(2);
        this.dialog.add(mainBuilder.getPanel(), "Center");
        this.dialog.setResizable(false);
        this.dialog.pack();
        // Places the dialog 4 and 8 pixels from the main frame's corner; getLocationOnScreen
        // throws if that frame is not showing.
        this.dialog.setLocation(MainWindow.getFrame().getLocationOnScreen().x + 4, MainWindow.getFrame().getLocationOnScreen().y + 8);
    }

    final void searchGroup(Group groupToSearch, String searchString) {
        // The progress bar moves once per visited node, the same unit countGroup counts, including
        // nodes without searchable text.
        this.progressBar.setValue(this.progressBar.getValue() + 1);
        // Nodes with a blank field 10 get no search of their own, but the loop below still
        // searches their children.
        if (!WordStore.getGroupField(groupToSearch, 10).trim().equals("")) {
            String text = WordStore.getGroupField(groupToSearch, 11);
            // posList records start offsets already reported, and all three scans share it, so a
            // hit found by one variant is not listed again.
            Vector matches = new Vector();
            Vector posList = new Vector();
            this.findMatches(text, searchString, posList, groupToSearch, matches);
            // This variant writes every "ss" as ß. When the string has no "ss" it repeats the
            // first scan, and posList makes that scan add nothing.
            this.findMatches(text, searchString.replaceAll("ss", "\u00df"), posList, groupToSearch, matches);
            this.findMatches(text, searchString.replace('\u0435', '\u0451'), posList, groupToSearch, matches);
            if (matches.size() > 0) {
                Collections.sort(matches);
                this.results.addAll(matches);
                HtmlListItem separator = new HtmlListItem(this);
                this.results.add(separator);
                separator.toHtml();
            }
        }

        int i = 0;

        while (i < groupToSearch.getChildCount()) {
            this.searchGroup((Group) groupToSearch.getChildAt(i), searchString);
            ++i;
        }

    }

    private void findMatches(String text, String searchString, Vector posList, Group groupRef, Vector results) {
        HtmlListItem headerItem = null;

        int pos = 0;
        int occurrenceIndex = 0;

        int item;
        while (((item = text.indexOf(searchString, pos)) != -1)) {
            if (posList.indexOf(item) != -1) {
                // An offset that an earlier variant already reported is skipped, and the scan
                // resumes after it.
                pos = item + searchString.length();
            } else {
                posList.add(item);
                // results here is the per-node list from searchGroup, so the title item from field
                // 9 is added once per node, before that node's first hit.
                if (results.size() == 0) {
                    (headerItem = new HtmlListItem(this)).id = WordStore.getGroupId(groupRef, 6);
                    headerItem.text = WordStore.getGroupField(groupRef, 9);
                    headerItem.toHtml();
                    results.add(headerItem);
                }

                HtmlListItem match = new HtmlListItem(this);
                match.id = WordStore.getGroupId(groupRef, 6);
                // Keeps up to 20 characters of context on each side and marks a cut with "...".
                // Example: text of 100 characters, hit at 50, search length 5 gives "..." +
                // substring(30, 75) + "...".
                String snippet = (item - 20 >= 0 ? "..." : "") + text.substring(item - 20 < 0 ? 0 : item - 20, item + searchString.length() + 20 >= text.length() ? text.length() : item + searchString.length() + 20);
                String suffix = item + searchString.length() + 20 >= text.length() ? "" : "...";
                match.highlightText = snippet + suffix;
                // Offset of the hit inside highlightText: 23 is the three dots plus 20 context
                // characters. In the example above matchStart is 23 and matchEnd is 28. A hit at
                // offset 10 has no leading cut, giving 10 and 15.
                int abc = item - 20 >= 0 ? 23 : item;
                match.matchStart = abc;
                match.matchEnd = abc + searchString.length();
                match.note = searchString;
                match.rank = occurrenceIndex;
                match.toHtml();
                results.add(match);
                ++this.hitCount;
                ++occurrenceIndex;
                // The scan continues after the hit, so overlapping occurrences are not reported;
                // it stops once the end of the text is reached.
                if ((pos = item + searchString.length()) >= text.length()) {
                    return;
                }
            }
        }
    }

    /**
     * Adds this node and all its descendants to groupsScanned, using the same depth-first
     * recursion as searchGroup. The counter is only added to, never reset here.
     */
    final void countGroup(Group myGroup) {
        ++this.groupsScanned;

        for (int c = 0; c < myGroup.getChildCount(); ++c) {
            this.countGroup((Group) myGroup.getChildAt(c));
        }

    }

    @Override
    public final void onAction(String action) {
        if (action.equals("RUS:searchInDictionary")) {
            this.dialog.setVisible(false);
            this.dialog.dispose();
            this.mainFrame.getDictionarySearchDialog().showDialog(true);
            // Setting the text already selects the first match.
            this.mainFrame.getDictionarySearchDialog().setSearchText(this.searchField.getText());
        }

    }

    public final void setSearchText(String text) {
        this.searchField.setText(text);
    }

    public final void search() {
        // Goes through the button so its SearchAction runs as on a user click; while the button is
        // disabled the click has no effect.
        this.searchButton.doClick();
    }

    public final void setDialogShown(boolean shown) {
        if (shown) {
            // Packing before showing sizes the dialog to its current content; hiding also disposes
            // it, and a later call can show it again.
            this.dialog.pack();
            this.dialog.setVisible(true);
        } else {
            this.dialog.setVisible(false);
            this.dialog.dispose();
        }

    }

    public final boolean isDialogShowing() {
        return this.dialog.isShowing();
    }
}
