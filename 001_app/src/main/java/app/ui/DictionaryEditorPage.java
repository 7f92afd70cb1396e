/*
 * Builds and drives a Swing page for editing a word dictionary: a form of five text fields with
 * stress marks and a group menu on top, a group tree on the left, and on the right either three
 * entry tables in tabs (current group, duplicates, "foreign" letters) or an explanation text area.
 * getView creates every component and must run before any other method, since they all dereference
 * the fields it fills. setEditMode and setNewEntryMode switch between browsing and editing: they
 * enable the form, disable the tables, trees and popups, swap a button panel into
 * entryPanelHolder, and set the editingEntry or creatingEntry flag. updateActions and canLeave
 * read those flags. Entry text is read and written through WordStore by numeric field codes, and
 * Starter.admin selects dictionary type 1 or 2 throughout.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.text.AbstractDocument;

import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.CyrillicTranslit;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.Group;
import rus.data.SearchFilter;
import rus.data.WordStore;

/**
 * Most methods assume getView has already run, because the components they touch are created there
 * rather than in the constructor.
 */
public final class DictionaryEditorPage extends BasePage {
    private JTextField russianField;
    private JTextField germanField;
    private JTextField remarkField;
    private JTextField exampleField;
    private JTextField transcriptionField;
    /**
     * Shows the chosen group in the form; its text is set to three spaces when showEntry gets a
     * null entry.
     */
    private InputTarget groupCombo;
    /**
     * Package-visible so helper listeners can reach it; its selectedGroupId is read by saveEntry,
     * where -2 means the entry belongs to no group.
     */
    GroupMenuBuilder groupMenuController;
    /**
     * Keeps the stress marks for the Russian, remark, example and transcription fields; the German
     * field is not registered with it, so German text is saved plainly trimmed.
     */
    private BracedTextPanel stressField;
    JTabbedPane tabbedPane;
    /**
     * The three tables each sit in one tab, and getData picks one by comparing the selected tab
     * with each table's scroll pane.
     */
    WordListTable currentGroupTree = new WordListTable(1844395);
    WordListTable duplicatesTree = new WordListTable(1583275);
    WordListTable foreignLettersTree = new WordListTable(1583279);
    private JLabel countLabel;
    private Action deleteEntryAction;
    Action editEntryAction;
    private Action newEntryAction;
    private Action moveEntryUpAction;
    private Action moveEntryDownAction;
    /**
     * True while one or more existing entries are open in the form; set only by setEditMode.
     */
    private boolean editingEntry = false;
    /**
     * True while a new entry is open in the form; set only by setNewEntryMode. updateActions
     * disables every entry and group action while either flag is set.
     */
    private boolean creatingEntry = false;
    /**
     * The entries passed to setEditMode, walked by navigateEntry; it is set to null again when
     * edit mode ends.
     */
    Vector entries;
    /**
     * The entry shown in the form and the one that saveEntry writes back; showEntry replaces it
     * each time.
     */
    Entry currentEntry;
    private JPanel entryPanelHolder;
    private JPanel editButtonPanel;
    private JPanel saveButtonPanel;
    private JPanel newButtonPanel;
    JButton saveAndBackButton;
    JButton discardAndBackButton;
    JButton discardAndNextButton;
    JButton saveAndNextButton;
    JButton cancelEditButton;
    JButton applyChangesButton;
    JButton discardChangesButton;
    JButton insertAndNextButton;
    JButton insertButton;
    JButton cancelNewButton;
    private JPopupMenu entryPopupMenu;
    private ActionListener buttonListener;
    /**
     * A group id the next new entry is moved into; -1 means none, in which case setNewEntryMode
     * leaves the new entry in its default group.
     */
    long pendingGroupId = -1L;
    private JPanel cardPanel;
    private JPanel groupPanel;
    private JPanel entriesPanel;
    private JPanel explanationPanel;
    /**
     * The flag bits passed to the tree differ by mode: 32 for the admin dictionary, 64 for the
     * user dictionary, each combined with 4 and 256.
     */
    GroupTreePanel groupTree = new GroupTreePanel(4 | (Starter.admin ? 32 : 64) | 256);
    Action renameGroupAction;
    private Action editExplanationAction;
    private Action deleteGroupAction;
    private Action newGroupAction;
    private Action moveGroupUpAction;
    private Action moveGroupDownAction;
    private Action moveGroupLeftAction;
    private JPopupMenu groupPopupMenu;
    private JTextArea explanationArea;
    private SearchFilter searchFilter;

    /**
     * The page title names either the internal or the user dictionary, depending on Starter.admin.
     */
    public DictionaryEditorPage(MainWindow mainWindow) {
        super(mainWindow, Starter.admin ? "Internes W\u00f6rterbuch verwalten" : "Benutzerw\u00f6rterbuch verwalten");
    }

    @Override
    public final JComponent getView() {
        // The help text also depends on Starter.admin; both versions mention that entries and
        // groups can be moved by drag and drop.
        JLabel label = DialogUtils.createLabel(Starter.admin ? "Hier k\u00f6nnen Sie dem internen W\u00f6rterbuch Eintr\u00e4ge hinzuf\u00fcgen, Eintr\u00e4ge \u00e4ndern oder l\u00f6schen sowie Gruppen anlegen und verwalten. Hinweise: Einzelne und mehrere Eintr\u00e4ge k\u00f6nnen durch Drag and Drop in andere Gruppen verschoben werden. Die Gruppen selbst k\u00f6nnen ebenfalls per Drag and Drop verschoben werden." : "Hier k\u00f6nnen Sie ihr eigenes W\u00f6rterbuch anlegen und Eintr\u00e4ge hinzuf\u00fcgen, bearbeiten oder l\u00f6schen sowie Gruppen anlegen und verwalten. Hinweise: Einzelne und mehrere Eintr\u00e4ge k\u00f6nnen durch Drag and Drop in andere Gruppen verschoben werden. Die Gruppen selbst k\u00f6nnen ebenfalls per Drag and Drop verschoben werden.");
        this.saveAndBackButton = new JButton("<< Speichern und zur\u00fcck");
        this.discardAndBackButton = new JButton("<< Verwerfen und zur\u00fcck");
        this.discardAndNextButton = new JButton("Verwerfen und weiter >>");
        this.saveAndNextButton = new JButton("Speichern und weiter >>");
        this.cancelEditButton = new JButton("Abbrechen");
        this.applyChangesButton = new JButton("\u00c4nderungen \u00fcbernehmen");
        this.discardChangesButton = new JButton("\u00c4nderungen verwerfen");
        this.insertAndNextButton = new JButton("Einf\u00fcgen und n\u00e4chstes Wort");
        this.insertButton = new JButton("Einf\u00fcgen");
        this.cancelNewButton = new JButton("Abbrechen");
        // A single listener serves all ten form buttons and tells them apart itself, so a new
        // button must also be added to it.
        this.buttonListener = new ButtonActionListener2(this);
        this.saveAndBackButton.addActionListener(this.buttonListener);
        this.discardAndBackButton.addActionListener(this.buttonListener);
        this.discardAndNextButton.addActionListener(this.buttonListener);
        this.saveAndNextButton.addActionListener(this.buttonListener);
        this.cancelEditButton.addActionListener(this.buttonListener);
        this.applyChangesButton.addActionListener(this.buttonListener);
        this.discardChangesButton.addActionListener(this.buttonListener);
        this.insertAndNextButton.addActionListener(this.buttonListener);
        this.insertButton.addActionListener(this.buttonListener);
        this.cancelNewButton.addActionListener(this.buttonListener);
        // Holds exactly one of the three button panels at a time; showButtonPanel and
        // setNewEntryMode replace its content.
        this.entryPanelHolder = new JPanel();
        this.entryPanelHolder.setLayout(new BorderLayout());
        this.countLabel = new JLabel("   ");
        this.russianField = new JTextField(20);
        this.germanField = new JTextField(20);
        this.remarkField = new JTextField(20);
        this.exampleField = new JTextField(20);
        this.transcriptionField = new JTextField(20);
        this.russianField.setComponentPopupMenu(new ClipboardPopupMenu(this.russianField));
        this.germanField.setComponentPopupMenu(new ClipboardPopupMenu(this.germanField));
        this.remarkField.setComponentPopupMenu(new ClipboardPopupMenu(this.remarkField));
        this.exampleField.setComponentPopupMenu(new ClipboardPopupMenu(this.exampleField));
        this.transcriptionField.setComponentPopupMenu(new ClipboardPopupMenu(this.transcriptionField));
        // Only the Russian, remark and example fields are registered with the application dialog;
        // the German and transcription fields are not.
        this.app.getDialog().register(this.russianField, MainWindow.getFrame(), false);
        this.app.getDialog().register(this.remarkField, MainWindow.getFrame(), false);
        this.app.getDialog().register(this.exampleField, MainWindow.getFrame(), false);
        // The field order here matches the flags array, so only the transcription field, the
        // fourth, gets true; the fields must exist before this panel is built.
        this.stressField = new BracedTextPanel(new JTextField[]{this.russianField, this.remarkField, this.exampleField, this.transcriptionField}, new boolean[]{false, false, false, true}, true, true);

        String deleteLabel = Messages.translate("Page.Editor.Entries.Delete");
        String editLabel = Messages.translate("Page.Editor.Entries.Edit");
        String newLabel = Messages.translate("Page.Editor.Entries.New");
        String selectPreviousLabel = Messages.get("Page.Editor.Entries.MoveUp");
        String selectNextLabel = Messages.get("Page.Editor.Entries.MoveDown");
        MainWindow owner = this.app;
        // Each action is wrapped by ActionConfigurator with its label and icon, and the returned
        // object is what gets stored, added to menus and later enabled or disabled.
        DeleteEntriesAction deleteEntriesAction = new DeleteEntriesAction(deleteLabel, this, owner);
        this.deleteEntryAction = ActionConfigurator.configureAction(deleteEntriesAction, deleteLabel, "delete_edit.gif", "beschreibung");
        this.editEntryAction = ActionConfigurator.configureAction(new ExportEntriesAction(editLabel, this), editLabel, "text_edit.png", "beschreibung");
        this.newEntryAction = ActionConfigurator.configureAction(new RefreshAction(newLabel, this), newLabel, "addidmap.gif", "beschreibung");
        // The select-previous and select-next actions are bound to the current-group table only,
        // which is why updateActions enables them on that tab alone.
        SelectPreviousEntryAction selectPreviousAction = new SelectPreviousEntryAction(selectPreviousLabel, this.currentGroupTree);
        this.moveEntryUpAction = ActionConfigurator.configureAction(selectPreviousAction, selectPreviousLabel, "select_prev.gif", "beschreibung");
        SelectNextEntryAction selectNextAction = new SelectNextEntryAction(selectNextLabel, this.currentGroupTree);
        this.moveEntryDownAction = ActionConfigurator.configureAction(selectNextAction, selectNextLabel, "select_next.gif", "beschreibung");
        // The popup does not take focus, so opening it leaves focus in the table it belongs to.
        this.entryPopupMenu = new JPopupMenu();
        this.entryPopupMenu.setFocusable(false);
        DialogUtils.hideToolTip(this.entryPopupMenu.add(this.editEntryAction));
        DialogUtils.hideToolTip(this.entryPopupMenu.add(this.deleteEntryAction));
        this.entryPopupMenu.addSeparator();
        DialogUtils.hideToolTip(this.entryPopupMenu.add(this.newEntryAction));
        this.entryPopupMenu.addSeparator();
        DialogUtils.hideToolTip(this.entryPopupMenu.add(this.moveEntryUpAction));
        DialogUtils.hideToolTip(this.entryPopupMenu.add(this.moveEntryDownAction));
        this.entryPopupMenu.addSeparator();
        DialogUtils.hideToolTip(this.entryPopupMenu.add(MainWindow.printListAction));
        DialogUtils.hideToolTip(this.entryPopupMenu.add(MainWindow.printCardAction));
        // A page-level filter is set to the dictionary of the current mode and to no recursion
        // into subgroups.
        this.searchFilter = new SearchFilter();
        this.searchFilter.setDictionaries(Starter.admin, !Starter.admin);
        this.searchFilter.setRecurse(false);
        // All three tables share one popup menu, one selection handler type, double-click editing
        // and drag support through setupTree.
        this.setupTree(this.currentGroupTree, this.entryPopupMenu);
        this.setupTree(this.duplicatesTree, this.entryPopupMenu);
        this.setupTree(this.foreignLettersTree, this.entryPopupMenu);
        // Constant 3 puts the tabs at the bottom and 0 selects the wrapping tab layout.
        this.tabbedPane = new JTabbedPane(3, 0);
        this.tabbedPane.addTab("Aktuelle Gruppe", this.currentGroupTree.getScrollPane());
        this.tabbedPane.addTab("Duplikate", this.duplicatesTree.getScrollPane());
        this.tabbedPane.addTab("\"Fremde\" Buchstaben", this.foreignLettersTree.getScrollPane());
        // The change listener reacts to switching tabs; getData and updateActions both depend on
        // which tab is selected.
        this.tabbedPane.addChangeListener(new TabChangeListener3(this));

        String renameGroupLabel = Messages.translate("Page.Editor.Groups.Rename.Action");
        // Each group action receives the group tree, so it acts on whatever group is selected
        // there.
        RenameGroupAction2 renameGroupAction = new RenameGroupAction2(renameGroupLabel, this.groupTree);
        this.renameGroupAction = ActionConfigurator.configureAction(renameGroupAction, renameGroupLabel, "e_synch_nav.gif", "beschreibung");
        this.editExplanationAction = ActionConfigurator.configureAction(new ToggleSettingAction(this), "Erkl\u00e4rungen und Dialoge f\u00fcr die ausgew\u00e4hlte Gruppe editieren", "toc_open.gif", "beschreibung");
        String deleteGroupLabel = Messages.translate("Page.Editor.Groups.Delete.Action");
        DeleteGroupAction deleteGroupAction = new DeleteGroupAction(deleteGroupLabel, this.groupTree);
        this.deleteGroupAction = ActionConfigurator.configureAction(deleteGroupAction, deleteGroupLabel, "delete_edit.gif", "beschreibung");
        String newGroupLabel = Messages.translate("Page.Editor.Groups.New.Action");
        NewGroupAction newGroupAction = new NewGroupAction(newGroupLabel, this.groupTree);
        this.newGroupAction = ActionConfigurator.configureAction(newGroupAction, newGroupLabel, "addidmap.gif", "beschreibung");
        String moveGroupUpLabel = Messages.get("Page.Editor.Groups.MoveUp");
        MoveGroupUpAction moveGroupUpAction = new MoveGroupUpAction(moveGroupUpLabel, this.groupTree);
        this.moveGroupUpAction = ActionConfigurator.configureAction(moveGroupUpAction, moveGroupUpLabel, "select_prev.gif", "beschreibung");
        String moveGroupDownLabel = Messages.get("Page.Editor.Groups.MoveDown");
        MoveGroupDownAction moveGroupDownAction = new MoveGroupDownAction(moveGroupDownLabel, this.groupTree);
        this.moveGroupDownAction = ActionConfigurator.configureAction(moveGroupDownAction, moveGroupDownLabel, "select_next.gif", "beschreibung");
        String moveGroupLeftLabel = Messages.get("Page.Editor.Groups.MoveLeft");
        // The move-left action is built from RenameGroupAction, while the rename action above uses
        // RenameGroupAction2; both are given the group tree.
        RenameGroupAction moveGroupLeftAction = new RenameGroupAction(moveGroupLeftLabel, this.groupTree);
        this.moveGroupLeftAction = ActionConfigurator.configureAction(moveGroupLeftAction, moveGroupLeftLabel, "e_back.gif", "beschreibung");
        this.groupPopupMenu = new JPopupMenu();
        this.groupPopupMenu.setFocusable(false);
        DialogUtils.hideToolTip(this.groupPopupMenu.add(this.renameGroupAction));
        DialogUtils.hideToolTip(this.groupPopupMenu.add(this.deleteGroupAction));
        this.groupPopupMenu.addSeparator();
        DialogUtils.hideToolTip(this.groupPopupMenu.add(this.newGroupAction));
        this.groupPopupMenu.addSeparator();
        DialogUtils.hideToolTip(this.groupPopupMenu.add(this.moveGroupLeftAction));
        DialogUtils.hideToolTip(this.groupPopupMenu.add(this.moveGroupUpAction));
        DialogUtils.hideToolTip(this.groupPopupMenu.add(this.moveGroupDownAction));
        // Selecting a group is handled by TreeSelectionHandler2, and double-clicks by
        // TreeDoubleClickHandler, both holding this page.
        this.groupTree.getTree().addTreeSelectionListener(new TreeSelectionHandler2(this));
        this.groupTree.getTree().addMouseListener(new TreeDoubleClickHandler(this));
        this.groupTree.setPopupMenu(this.groupPopupMenu);
        this.groupTree.getTree().setAutoscrolls(true);
        // The drop handler is created with the group tree and 2; the page keeps no reference to
        // it.
        new GroupDropHandler(this.groupTree, 2);
        this.explanationArea = new JTextArea(4, 40);
        this.explanationArea.setWrapStyleWord(true);
        this.explanationArea.setLineWrap(true);
        this.explanationArea.setMinimumSize(new Dimension(100, 32));
        this.explanationArea.setComponentPopupMenu(new ClipboardPopupMenu(this.explanationArea));
        // The focus listener is given the page so that text typed in the explanation area is
        // handled when focus leaves it.
        this.explanationArea.addFocusListener(new FocusLostUpdateListener(this));
        // Starts the explanation area empty, read-only and disabled until a group is chosen for
        // editing.
        this.showExplanation(false, (Group)null);
        JToolBar groupToolBar = new JToolBar();
        groupToolBar.setBorderPainted(false);
        groupToolBar.setRollover(true);
        groupToolBar.add(this.renameGroupAction);
        // The same editExplanationAction backs three toggle buttons, one per toolbar;
        // setText(null) leaves them icon-only.
        JToggleButton groupButton = new JToggleButton(this.editExplanationAction);
        groupButton.setText((String)null);
        groupToolBar.add(groupButton);
        groupToolBar.add(this.deleteGroupAction);
        groupToolBar.add(this.moveGroupLeftAction);
        groupToolBar.add(this.moveGroupUpAction);
        groupToolBar.add(this.moveGroupDownAction);
        groupToolBar.addSeparator();
        groupToolBar.add(this.newGroupAction);
        JToolBar wordToolBar = new JToolBar();
        wordToolBar.setBorderPainted(false);
        wordToolBar.setRollover(true);
        wordToolBar.add(this.editEntryAction);
        wordToolBar.add(this.deleteEntryAction);
        wordToolBar.add(this.moveEntryUpAction);
        wordToolBar.add(this.moveEntryDownAction);
        wordToolBar.addSeparator();
        wordToolBar.add(this.newEntryAction);
        wordToolBar.addSeparator();
        JToggleButton wordButton = new JToggleButton(this.editExplanationAction);
        wordButton.setText((String)null);
        wordToolBar.add(wordButton);
        JToolBar explanationToolBar = new JToolBar();
        explanationToolBar.setBorderPainted(false);
        explanationToolBar.setRollover(true);
        JToggleButton explanationButton = new JToggleButton(this.editExplanationAction);
        explanationButton.setText((String)null);
        explanationToolBar.add(explanationButton);
        // Keeps the three toggle buttons in step, since toggling one through its action does not
        // change the selection state of the others.
        ToggleSyncListener toggleSync = new ToggleSyncListener(this, groupButton, wordButton, explanationButton);
        groupButton.addActionListener(toggleSync);
        wordButton.addActionListener(toggleSync);
        explanationButton.addActionListener(toggleSync);
        // Column 1 grows to hold the separator title and column 3 takes the toolbar at its
        // preferred width; the groups header below uses the same layout.
        PanelBuilder wordsPanelBuilder = DialogUtils.createPanelBuilder("fill:0:grow, 4dlu, pref", "pref", false);
        wordsPanelBuilder.addSeparator("W\u00f6rter", cellConstraints.xy(1, 1));
        wordsPanelBuilder.add(wordToolBar, cellConstraints.xy(3, 1));
        PanelBuilder groupsPanelBuilder = DialogUtils.createPanelBuilder("fill:0:grow, 4dlu, pref", "pref", false);
        groupsPanelBuilder.addSeparator("Gruppen", cellConstraints.xy(1, 1));
        groupsPanelBuilder.add(groupToolBar, cellConstraints.xy(3, 1));
        // Rows: group header, the tree growing to fill, then the entry count label aligned right
        // and centred.
        PanelBuilder groupColumnPanel = DialogUtils.createPanelBuilder("fill:0:grow", "pref, 2dlu, fill:0:grow, 2dlu, pref", false);
        groupColumnPanel.add(groupsPanelBuilder.getPanel(), cellConstraints.xy(1, 1));
        groupColumnPanel.add(this.groupTree.getScrollPane(), cellConstraints.xy(1, 3));
        groupColumnPanel.add(this.countLabel, cellConstraints.xy(1, 5, "r, c"));
        this.groupPanel = groupColumnPanel.getPanel();
        PanelBuilder explanationPanelBuilder = DialogUtils.createPanelBuilder("fill:0:grow, 4dlu, pref", "pref, 2dlu, fill:0:grow", false);
        explanationPanelBuilder.addSeparator("Erkl\u00e4rungen und Dialoge", cellConstraints.xy(1, 1));
        explanationPanelBuilder.add(explanationToolBar, cellConstraints.xy(3, 1));
        // Scrollbar constants 20 and 31 show a vertical scrollbar as needed and never a horizontal
        // one, so wrapped lines stay inside the area.
        explanationPanelBuilder.add(new JScrollPane(this.explanationArea, 20, 31), cellConstraints.xyw(1, 3, 3));
        this.explanationPanel = explanationPanelBuilder.getPanel();
        PanelBuilder wordsContentPanelBuilder = DialogUtils.createPanelBuilder("fill:0:grow", "pref, 2dlu, fill:0:grow", false);
        wordsContentPanelBuilder.add(wordsPanelBuilder.getPanel(), cellConstraints.xy(1, 1));
        wordsContentPanelBuilder.add(this.tabbedPane, cellConstraints.xy(1, 3));
        this.entriesPanel = wordsContentPanelBuilder.getPanel();
        this.cardPanel = new JPanel();
        this.cardPanel.setLayout(new BorderLayout());
        // Requires both explanationPanel and entriesPanel to be built first; false shows the entry
        // tabs.
        this.showCard(false);
        // The group column takes 35 percent and the card area 65 percent of the extra width, with
        // a 10dlu gap.
        PanelBuilder splitLayout = DialogUtils.createPanelBuilder("fill:0:grow(0.35), 10dlu, fill:0:grow(0.65)", "fill:0:grow", false);
        splitLayout.add(this.groupPanel, cellConstraints.xy(1, 1));
        splitLayout.add(this.cardPanel, cellConstraints.xy(3, 1));
        // Cancel on the left, a growing gap, then the four save/discard navigation buttons used
        // when several entries are edited.
        PanelBuilder saveButtonsBuilder = DialogUtils.createPanelBuilder("pref, fill:default:grow, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref", "pref", false);
        saveButtonsBuilder.add(this.cancelEditButton, cellConstraints.xy(1, 1));
        saveButtonsBuilder.add(this.saveAndBackButton, cellConstraints.xy(3, 1));
        saveButtonsBuilder.add(this.discardAndBackButton, cellConstraints.xy(5, 1));
        saveButtonsBuilder.add(this.discardAndNextButton, cellConstraints.xy(7, 1));
        saveButtonsBuilder.add(this.saveAndNextButton, cellConstraints.xy(9, 1));
        this.saveButtonPanel = saveButtonsBuilder.getPanel();
        // Apply and discard for a single entry, pushed to the right by the growing first column.
        PanelBuilder editButtonsBuilder = DialogUtils.createPanelBuilder("fill:default:grow, pref, 12dlu, pref", "pref", false);
        editButtonsBuilder.add(this.discardChangesButton, cellConstraints.xy(2, 1));
        editButtonsBuilder.add(this.applyChangesButton, cellConstraints.xy(4, 1));
        this.editButtonPanel = editButtonsBuilder.getPanel();
        // Buttons for a new entry: cancel on the left, insert and insert-and-next on the right.
        PanelBuilder newButtonsBuilder = DialogUtils.createPanelBuilder("pref, fill:default:grow, pref, 4dlu, pref", "pref", false);
        newButtonsBuilder.add(this.cancelNewButton, cellConstraints.xy(1, 1));
        newButtonsBuilder.add(this.insertButton, cellConstraints.xy(3, 1));
        newButtonsBuilder.add(this.insertAndNextButton, cellConstraints.xy(5, 1));
        this.newButtonPanel = newButtonsBuilder.getPanel();
        // Installs the single-entry edit panel so the form area has buttons before any mode
        // starts.
        this.showButtonPanel(false);
        // Eleven columns hold three label/field pairs per row; rows are the help text, the
        // "current word" separator, two field rows, the 50dlu stress panel, the button panel and
        // finally the growing group/entries split.
        PanelBuilder formPanelBuilder = DialogUtils.createPanelBuilder("right:pref, 4dlu, fill:0:grow(0.3), 10dlu, right:pref, 4dlu, fill:0:grow(0.3), 10dlu, right:pref, 4dlu, fill:0:grow(0.3)", "pref, 8dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, fill:50dlu, 6dlu,pref, 10dlu,fill:default:grow", true);
        formPanelBuilder.add(label, cellConstraints.xyw(1, 1, 11));
        formPanelBuilder.addSeparator("Aktuelles Wort", cellConstraints.xyw(1, 3, 11));
        formPanelBuilder.addLabel(Messages.translate("Component.EntryView.Russian"), cellConstraints.xy(1, 5));
        formPanelBuilder.add(this.russianField, cellConstraints.xy(3, 5));
        formPanelBuilder.addLabel(Messages.translate("Component.EntryView.Transcription"), cellConstraints.xy(5, 5));
        formPanelBuilder.add(this.transcriptionField, cellConstraints.xy(7, 5));
        formPanelBuilder.addLabel(Messages.translate("Component.EntryView.German"), cellConstraints.xy(9, 5));
        formPanelBuilder.add(this.germanField, cellConstraints.xy(11, 5));
        formPanelBuilder.addLabel(Messages.translate("Component.EntryView.Remark"), cellConstraints.xy(1, 7));
        formPanelBuilder.add(this.remarkField, cellConstraints.xyw(3, 7, 1));
        formPanelBuilder.addLabel(Messages.translate("Component.EntryView.Example"), cellConstraints.xy(5, 7));
        formPanelBuilder.add(this.exampleField, cellConstraints.xyw(7, 7, 1));
        // The menu, its InputTarget and the GroupMenuBuilder are linked here; buildMenu fills the
        // menu with the groups.
        JMenu groupMenu = new GroupMenu("   ");
        this.groupCombo = new InputTarget(groupMenu);
        this.groupMenuController = new GroupMenuBuilder(this.app, this.groupCombo);
        groupMenu.addMenuListener(new MenuSelectionListener(this, groupMenu));
        this.groupMenuController.buildMenu(groupMenu);
        formPanelBuilder.addLabel("Gruppe:", cellConstraints.xy(9, 7));
        formPanelBuilder.add(this.groupCombo, cellConstraints.xy(11, 7));
        // The label is aligned right and to the top, because the stress panel beside it spans
        // columns 3 to 11 and is taller than one line.
        formPanelBuilder.addLabel("Betonung", cellConstraints.xy(1, 9, "r, t"));
        formPanelBuilder.add(this.stressField, cellConstraints.xywh(3, 9, 9, 1));
        formPanelBuilder.add(this.entryPanelHolder, cellConstraints.xyw(1, 11, 11));
        formPanelBuilder.add(splitLayout.getPanel(), cellConstraints.xyw(1, 13, 11));
        formPanelBuilder.getPanel().setFocusCycleRoot(true);
        // Tab order follows the form layout row by row: Russian, transcription, German, then
        // remark and example.
        formPanelBuilder.getPanel().setFocusTraversalPolicy(new ArrayFocusTraversalPolicy(new JComponent[]{this.russianField, this.transcriptionField, this.germanField, this.remarkField, this.exampleField}));
        // Puts the page into browsing mode: form fields disabled, tables and trees enabled. The
        // tab pane selects its first tab by default, so no duplicate or foreign-letter search is
        // started here.
        this.setEditMode(false, (Vector)null);
        // Clears the default button; setEditMode and setNewEntryMode install their own when a mode
        // starts.
        this.defaultButton = null;
        // Only under this settings condition is a framed warning added at the bottom of the form.
        if (Starter.settings.isZeroOrOne()) {
            JPanel warningPanel = new JPanel();
            warningPanel.setBackground(Color.WHITE);
            warningPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK, 3), BorderFactory.createEmptyBorder(10, 10, 10, 10)));
            warningPanel.setLayout(new BorderLayout());
            // Alignment 0 centres the text; deriveFont(1) below makes the warning bold.
            JLabel warningLabel = new JLabel("Hinweis: Das Speichern des Benutzerw\u00f6rterbuchs ist nur in der lizenzierten Version verf\u00fcgbar!", 0);
            warningLabel.setFont(warningLabel.getFont().deriveFont(1));
            warningLabel.setForeground(Color.RED);
            warningPanel.add(warningLabel, "Center");
            // Two rows are appended, a 4dlu gap as row 14 and the warning as row 15, so the
            // constraints below target the new last row.
            formPanelBuilder.appendRow("4dlu");
            formPanelBuilder.appendRow("fill:pref");
            formPanelBuilder.add(warningPanel, cellConstraints.xyw(1, 15, 11));
        }
        // One filter instance, created with the page, guards all five fields; showEntry's filling
        // flag is read by this filter.
        BraceFreeFilter inputFilter = new BraceFreeFilter(this);
        ((AbstractDocument)this.russianField.getDocument()).setDocumentFilter(inputFilter);
        ((AbstractDocument)this.germanField.getDocument()).setDocumentFilter(inputFilter);
        ((AbstractDocument)this.transcriptionField.getDocument()).setDocumentFilter(inputFilter);
        ((AbstractDocument)this.exampleField.getDocument()).setDocumentFilter(inputFilter);
        ((AbstractDocument)this.remarkField.getDocument()).setDocumentFilter(inputFilter);
        // The form panel is both the returned view and the root of the focus cycle set above.
        return formPanelBuilder.getPanel();
    }

    /**
     * True shows the explanation panel and false the entry tabs; the single child is replaced, so
     * validate and repaint are needed for the swap to appear.
     */
    final void showCard(boolean a) {
        this.cardPanel.removeAll();
        this.cardPanel.add(a ? this.explanationPanel : this.entriesPanel, "Center");
        this.cardPanel.validate();
        this.cardPanel.repaint();
    }

    /**
     * Shows nothing but blank spaces when no group is selected.
     */
    final void updateCountLabel() {
        Group group = this.groupTree.getSelectedGroup();
        if (group == null) {
            this.countLabel.setText("   ");
        } else {
            // A leaf group shows one count, e.g. "Anzahl Einträge: 5"; a group with children adds
            // the count taken with the second argument true, e.g. 2 direct entries and 7 counted
            // that way give "Anzahl Einträge: 2/7".
            this.countLabel.setText("Anzahl Eintr\u00e4ge: " + WordStore.countEntries(group, false) + (group.isLeaf() ? "" : "/" + WordStore.countEntries(group, true)));
        }
    }

    /**
     * Compares every pair of entries of the given type by field 1 with braces stripped and
     * trimmed, so the cost grows with the square of the list size; an empty list gives an empty
     * result.
     */
    static Vector findDuplicates(Vector entries, int dictionaryType) {
        Vector result = new Vector();
        for (int i = 0; i < entries.size(); ++i) {
            if (((Entry)entries.get(i)).type == dictionaryType) {
                String a = EntryFormatter.stripBraces(WordStore.getEntryField((Entry)entries.get(i), 1)).trim();
                int j = i + 1;
                while (j < entries.size()) {
                    Entry e1 = (Entry)entries.get(j);
                    if (e1.type == dictionaryType) {
                        String b = EntryFormatter.stripBraces(WordStore.getEntryField((Entry)entries.get(j), 1)).trim();
                        // Each entry is added once however many matches it has: with entries 0, 1
                        // and 2 all equal, i=0 adds entries 0 and 1, then 2; at i=1 both are
                        // already present. The result keeps the order of first discovery.
                        if (a.equals(b)) {
                            if (result.indexOf(entries.get(i)) == -1) {
                                result.add(entries.get(i));
                            }
                            if (result.indexOf(entries.get(j)) == -1) {
                                result.add(entries.get(j));
                            }
                        }
                    }
                    ++j;
                }
            }
        }
        return result;
    }

    /**
     * Opens a modal "please wait" dialog and starts the duplicate search in DialogTask.
     * The task is started before setVisible, because setVisible on a modal dialog blocks until the
     * dialog is closed.
     */
    private void searchDuplicates() {
        // The dialog is modal, so setVisible at the end of this method does not return until the
        // dialog is closed.
        JDialog dialog = new JDialog(MainWindow.getFrame(), "Bitte warten...", true);
        dialog.setLayout(new BorderLayout());
        PanelBuilder layout = DialogUtils.createPanelBuilder("pref", "pref, 2dlu, fill:pref", true);
        JProgressBar progressBar = new JProgressBar();
        // Indeterminate, because the search reports no progress count.
        progressBar.setIndeterminate(true);
        layout.addLabel("Duplikate werden gesucht...", cellConstraints.xy(1, 1));
        layout.add(progressBar, cellConstraints.xy(1, 3));
        dialog.add(layout.getPanel(), "Center");
        dialog.pack();
        dialog.setLocationRelativeTo(MainWindow.getFrame());
        new DialogTask(this, dialog).start();
        dialog.setVisible(true);
    }

    /**
     * Scans all entries from the store on every call, so the tab always reflects the current data.
     */
    private void collectForeignLetters() {
        Vector entries = WordStore.getAllEntries();
        // Type 1 is the internal dictionary and type 2 the user dictionary, matching the
        // dictionary chosen for the filters.
        int dictionaryType = Starter.admin ? 1 : 2;
        Vector matchedEntries = new Vector();
        int i;
        for (i = 0; i < entries.size(); ++i) {
            if (((Entry)entries.get(i)).type == dictionaryType) {
                // An entry is listed when field 1 contains a QWERTZ letter, or field 2 or field 3
                // contains a Cyrillic letter; the else-if chain adds each entry at most once.
                if (CyrillicTranslit.hasQwertzLetter(WordStore.getEntryField((Entry)entries.get(i), 1))) {
                    matchedEntries.add(entries.get(i));
                } else if (CyrillicTranslit.hasCyrillicLetter(WordStore.getEntryField((Entry)entries.get(i), 2))) {
                    matchedEntries.add(entries.get(i));
                } else if (CyrillicTranslit.hasCyrillicLetter(WordStore.getEntryField((Entry)entries.get(i), 3))) {
                    matchedEntries.add(entries.get(i));
                }
            }
        }
        // The table gets its new list first and is then refreshed to display it.
        this.foreignLettersTree.setEntries(matchedEntries);
        this.foreignLettersTree.refresh();
    }

    /**
     * Every table gets the same setup: selection handler, double-click handler, drag support with
     * a transfer handler, and the shared popup.
     */
    private void setupTree(WordListTable tree, JPopupMenu popup) {
        tree.addEntryListener(new SelectionChangeHandler(this));
        tree.getTable().addMouseListener(new TableDoubleClickHandler(this, tree));
        tree.getTable().setDragEnabled(true);
        tree.getTable().setTransferHandler(new EntryTransferHandler(this));
        tree.setPopupMenu(popup);
    }

    /**
     * False shows the single-entry apply/discard buttons, true the multi-entry navigation buttons;
     * the new-entry panel is installed by setNewEntryMode itself.
     */
    private void showButtonPanel(boolean multiMode) {
        entryPanelHolder.removeAll();
        if (!multiMode) {
            entryPanelHolder.add(editButtonPanel, "Center");
        } else {
            entryPanelHolder.add(saveButtonPanel, "Center");
        }
        entryPanelHolder.validate();
        entryPanelHolder.repaint();
    }

    /**
     * When isEditing is true, entries must hold at least one entry, because element 0 is read
     * right away; with false, the entries argument is ignored.
     */
    final void setEditMode(boolean isEditing, Vector entries) {
        russianField.setEnabled(isEditing);
        germanField.setEnabled(isEditing);
        transcriptionField.setEnabled(isEditing);
        exampleField.setEnabled(isEditing);
        remarkField.setEnabled(isEditing);
        groupCombo.setEnabled(isEditing);
        stressField.setEnabled(isEditing);
        getData().setEnabled2(!isEditing);
        tabbedPane.setEnabled(!isEditing);
        groupTree.setEnabled(!isEditing);
        currentGroupTree.setEnabled2(!isEditing);
        duplicatesTree.setEnabled2(!isEditing);
        foreignLettersTree.setEnabled2(!isEditing);
        entryPopupMenu.setEnabled(!isEditing);
        groupPopupMenu.setEnabled(!isEditing);
        // All edit buttons are first set from isEditing; the branches below then fix the
        // navigation buttons to match the first entry's position.
        applyChangesButton.setEnabled(isEditing);
        discardChangesButton.setEnabled(isEditing);
        cancelEditButton.setEnabled(isEditing);
        saveAndNextButton.setEnabled(isEditing);
        saveAndBackButton.setEnabled(isEditing);
        discardAndNextButton.setEnabled(isEditing);
        discardAndBackButton.setEnabled(isEditing);
        // Set before updateActions, because that method decides from this flag whether to disable
        // every action.
        editingEntry = isEditing;
        updateActions();
        if (isEditing) {
            this.entries = entries;
            currentEntry = (Entry)entries.get(0);
            // A single entry uses apply/discard with apply as the default button; several entries
            // start at index 0, so both "back" buttons are disabled and save-and-next is the
            // default.
            if (entries.size() == 1) {
                showButtonPanel(false);
                applyChangesButton.setEnabled(true);
                discardChangesButton.setEnabled(true);
                installDefaultButton(applyChangesButton);
            } else {
                showButtonPanel(true);
                saveAndNextButton.setEnabled(true);
                saveAndBackButton.setEnabled(false);
                discardAndNextButton.setEnabled(true);
                discardAndBackButton.setEnabled(false);
                installDefaultButton(saveAndNextButton);
            }
            // Fills the form with the first entry and focuses the Russian field so typing can
            // begin at once.
            showEntry(currentEntry);
            russianField.requestFocusInWindow();
        } else {
            // On leaving edit mode, the duplicates or foreign-letters list is rebuilt when its tab
            // is showing, since the edits may have changed its contents.
            if (tabbedPane.getSelectedComponent() == duplicatesTree.getScrollPane()) {
                searchDuplicates();
            } else if (tabbedPane.getSelectedComponent() == foreignLettersTree.getScrollPane()) {
                collectForeignLetters();
            }
            getData().getTable().requestFocusInWindow();
            // Clears the edit list so a later navigateEntry cannot walk an old selection.
            this.entries = null;
            this.app.notifyPages();
            WordStore.notifyChanged(true, true);
            // Restores the label that navigateEntry changes to "Speichern" on the last entry.
            this.saveAndNextButton.setText("Speichern und weiter >>");
        }
    }

    @Override
    public final void refresh() {
        this.refreshCurrentTab();
    }

    /**
     * Mirrors setEditMode for a new entry: the form is enabled, tables, trees and popups are
     * disabled, and creatingEntry is set before updateActions reads it.
     */
    final void setNewEntryMode(boolean isNew) {
        russianField.setEnabled(isNew);
        germanField.setEnabled(isNew);
        transcriptionField.setEnabled(isNew);
        exampleField.setEnabled(isNew);
        remarkField.setEnabled(isNew);
        groupCombo.setEnabled(isNew);
        stressField.setEnabled(isNew);
        getData().setEnabled2(!isNew);
        tabbedPane.setEnabled(!isNew);
        groupTree.setEnabled(!isNew);
        currentGroupTree.setEnabled2(!isNew);
        duplicatesTree.setEnabled2(!isNew);
        foreignLettersTree.setEnabled2(!isNew);
        entryPopupMenu.setEnabled(!isNew);
        groupPopupMenu.setEnabled(!isNew);
        cancelNewButton.setEnabled(isNew);
        insertAndNextButton.setEnabled(isNew);
        insertButton.setEnabled(isNew);
        creatingEntry = isNew;
        updateActions();
        if (isNew) {
            // Installs the new-entry button panel directly, since showButtonPanel only chooses
            // between the other two panels.
            DictionaryEditorPage page = this;
            page.entryPanelHolder.removeAll();
            page.entryPanelHolder.add(page.newButtonPanel, "Center");
            page.entryPanelHolder.validate();
            page.entryPanelHolder.repaint();
            // A blank entry is created in the dictionary of the current mode; for the user
            // dictionary it is first moved into the user group.
            Entry newEntry = WordStore.createEntry("", "", Starter.admin ? 1 : 2);
            if (!Starter.admin) {
                WordStore.moveEntry(newEntry, 6, WordStore.getGroupId(WordStore.getUserGroup(), 6));
            }
            // A pending group id, when set, overrides that placement and is applied last.
            if (pendingGroupId != -1L) {
                WordStore.moveEntry(newEntry, 6, pendingGroupId);
            }
            showEntry(newEntry);
            // Notifies the store of the change, then clears the stress marks left over from the
            // previous entry.
            WordStore.notifyChanged(true, true);
            stressField.clearMarks();
            installDefaultButton(insertAndNextButton);
            russianField.requestFocusInWindow();
        } else {
            // Leaving new-entry mode returns focus to the active table and tells the other pages
            // about the change.
            getData().getTable().requestFocusInWindow();
            this.app.notifyPages();
            WordStore.notifyChanged(true, true);
        }
    }

    /**
     * Requires entries from setEditMode and a currentEntry that is in that list; the caller must
     * not go back from index 0 or forward from the last index.
     */
    final void navigateEntry(boolean goForward) {
        int nextIndex;
        int currentIndex = this.entries.indexOf(this.currentEntry);
        if (!goForward) {
            // Going back from index 1 lands on the first entry, so both "back" buttons are
            // disabled; any other position keeps all four enabled.
            if (currentIndex == 1) {
                this.saveAndNextButton.setEnabled(true);
                this.saveAndBackButton.setEnabled(false);
                this.discardAndNextButton.setEnabled(true);
                this.discardAndBackButton.setEnabled(false);
            } else {
                this.saveAndNextButton.setEnabled(true);
                this.saveAndBackButton.setEnabled(true);
                this.discardAndNextButton.setEnabled(true);
                this.discardAndBackButton.setEnabled(true);
            }
            nextIndex = currentIndex - 1;
        } else {
            // Going forward from the next-to-last index lands on the last entry. For example, with
            // 4 entries, index 2 equals 4-2, so "discard and next" is disabled and "save and next"
            // is relabelled to plain save.
            if (currentIndex == this.entries.size() - 2) {
                this.saveAndBackButton.setEnabled(true);
                this.discardAndNextButton.setEnabled(false);
                this.discardAndBackButton.setEnabled(true);
                this.saveAndNextButton.setText("Speichern");
                this.saveAndNextButton.setEnabled(true);
            } else {
                this.saveAndNextButton.setEnabled(true);
                this.saveAndNextButton.setText("Speichern und weiter >>");
                this.saveAndBackButton.setEnabled(true);
                this.discardAndNextButton.setEnabled(true);
                this.discardAndBackButton.setEnabled(true);
            }
            nextIndex = currentIndex + 1;
        }
        // The index is always one step from the current one; showEntry then updates currentEntry
        // for the next call.
        this.showEntry((Entry)this.entries.get(nextIndex));
    }

    /**
     * A null entry blanks all fields, the stress marks and the group display, and leaves
     * currentEntry null.
     */
    final void showEntry(Entry entry) {
        this.currentEntry = entry;
        if (entry == null) {
            this.germanField.setText("");
            this.russianField.setText("");
            this.remarkField.setText("");
            this.exampleField.setText("");
            this.transcriptionField.setText("");
            this.stressField.clearMarks();
            this.groupCombo.setText("   ");
            return;
        }
        // The stress panel is detached from any field while the texts are replaced.
        this.stressField.selectField((JTextField)null);
        // filling lets the braces pass the input filter, so stripBraces can record them as marks.
        this.filling = true;
        // Field codes: 1 Russian, 2 German, 3 transcription, 4 example, 5 remark; saveEntry writes
        // them back under the same codes.
        this.russianField.setText(WordStore.getEntryField(entry, 1));
        this.germanField.setText(WordStore.getEntryField(entry, 2));
        this.remarkField.setText(WordStore.getEntryField(entry, 5));
        this.exampleField.setText(WordStore.getEntryField(entry, 4));
        this.transcriptionField.setText(WordStore.getEntryField(entry, 3));
        this.filling = false;
        // Runs after filling is reset, for the four fields the stress panel manages; the German
        // field is not processed.
        this.stressField.stripBraces(this.russianField);
        this.stressField.stripBraces(this.transcriptionField);
        this.stressField.stripBraces(this.exampleField);
        this.stressField.stripBraces(this.remarkField);
        this.stressField.selectField(this.russianField);
        // Group link code 6 holds the entry's group; -1 there is shown in the menu as -2, its "no
        // group" value.
        if (WordStore.getEntryGroupId(entry, 6) != -1L) {
            this.groupMenuController.setSelectedGroup(WordStore.getEntryGroupId(entry, 6));
        } else {
            this.groupMenuController.setSelectedGroup(-2L);
        }
        // Focus is moved only while a mode is active, so showing an entry while browsing leaves
        // focus in the table.
        if (this.editingEntry || this.creatingEntry) {
            this.russianField.requestFocusInWindow();
        }
    }

    /**
     * Returns false and changes nothing when the Russian or German field is blank after trimming;
     * otherwise writes all five fields and the group to currentEntry and returns true.
     */
    final boolean saveEntry() {
        if (this.russianField.getText().trim().equals("") || this.germanField.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(MainWindow.getFrame(), Messages.translate("Page.Editor.Entries.MissingRusGer"));
            return false;
        }
        // Russian, remark, example and transcription are taken back with their stress marks from
        // the stress panel; German is stored trimmed.
        WordStore.setEntryField(this.currentEntry, 1, this.stressField.getBracedText(this.russianField));
        WordStore.setEntryField(this.currentEntry, 2, this.germanField.getText().trim());
        WordStore.setEntryField(this.currentEntry, 5, this.stressField.getBracedText(this.remarkField));
        WordStore.setEntryField(this.currentEntry, 4, this.stressField.getBracedText(this.exampleField));
        WordStore.setEntryField(this.currentEntry, 3, this.stressField.getBracedText(this.transcriptionField));
        WordStore.highlightEntry(this.currentEntry);
        // The entry is passed to removeEntries in a one-element list and then moved into its
        // group, so these steps must stay in this order before refreshEntry.
        Vector entries = new Vector(1);
        entries.add(this.currentEntry);
        WordStore.removeEntries(entries);
        // The menu's -2 "no group" value is stored as -1, the same value showEntry maps back to
        // -2.
        if (this.groupMenuController.selectedGroupId != -2L) {
            WordStore.moveEntry(this.currentEntry, 6, this.groupMenuController.selectedGroupId);
        } else {
            WordStore.moveEntry(this.currentEntry, 6, -1L);
        }
        WordStore.refreshEntry(this.currentEntry);
        return true;
    }

    /**
     * Only the active tab is rebuilt: the current-group table is reloaded through a filter, while
     * the duplicates and foreign-letters lists are computed again from scratch.
     */
    public final void refreshCurrentTab() {
        if (this.getData() == this.currentGroupTree) {
            this.updateCountLabel();
            Group group = this.groupTree.getSelectedGroup();
            SearchFilter filter = new SearchFilter();
            filter.setDictionaries(Starter.admin, !Starter.admin);
            // Without a selected group the include list is empty; otherwise only entries directly
            // in that group are shown, with no recursion.
            if (group == null) {
                filter.setGroupsInclude(new Vector());
            } else {
                filter.setRecurse(false);
                filter.addGroup(WordStore.getGroupId(group, 6));
            }
            this.currentGroupTree.setContent(filter);
            this.currentGroupTree.refresh();
        } else if (this.getData() == this.duplicatesTree) {
            this.searchDuplicates();
        } else if (this.getData() == this.foreignLettersTree) {
            this.collectForeignLetters();
        }
    }

    /**
     * Calls the base version first, then sets each entry and group action from the selection and
     * the current mode.
     */
    public final void updateActions() {
        super.updateActions();
        boolean hasSelection = this.getData().getSelectedRowCount() > 0;
        if (!this.editingEntry && !this.creatingEntry) {
            this.deleteEntryAction.setEnabled(hasSelection);
            this.editEntryAction.setEnabled(hasSelection);
            // Moving an entry up or down needs the current-group tab, a non-empty table and
            // exactly one selected row.
            if (this.getData() != this.currentGroupTree || !this.currentGroupTree.hasRows() || this.getData().getSelectedRowCount() != 1) {
                this.moveEntryUpAction.setEnabled(false);
                this.moveEntryDownAction.setEnabled(false);
            } else {
                Vector entries = this.currentGroupTree.getAllEntries();
                Entry selectedEntry = (Entry)this.currentGroupTree.getSelectedEntries().get(0);
                // Up needs the selected entry not to be first, down not to be last; e.g. with 5
                // entries, index 0 enables only down and index 4 only up.
                this.moveEntryUpAction.setEnabled(entries.indexOf(selectedEntry) > 0);
                this.moveEntryDownAction.setEnabled(entries.indexOf(selectedEntry) < entries.size() - 1);
            }
            if (this.tabbedPane.getSelectedComponent() == this.currentGroupTree.getScrollPane()) {
                this.newEntryAction.setEnabled(true);
            } else {
                this.newEntryAction.setEnabled(false);
            }
            // With no group selected, only creating a new group is allowed.
            Group group = this.groupTree.getSelectedGroup();
            if (group == null) {
                this.renameGroupAction.setEnabled(false);
                this.editExplanationAction.setEnabled(false);
                this.deleteGroupAction.setEnabled(false);
                this.moveGroupLeftAction.setEnabled(false);
                this.moveGroupUpAction.setEnabled(false);
                this.moveGroupDownAction.setEnabled(false);
                this.newGroupAction.setEnabled(true);
                return;
            }
            int count = 0;
            int count2 = 0;
            // The root and the user group have no siblings to swap with, so they cannot move up or
            // down.
            if (group.isRoot() || (group == WordStore.getUserGroup())) {
                this.moveGroupUpAction.setEnabled(false);
                this.moveGroupDownAction.setEnabled(false);
            } else {
                // The count leaves out a trailing child equal to findGroup(-1L). For example, 4
                // children whose last is that group give 3; a group at index 2 can move up but not
                // down, since 2 equals 3 - 1.
                count = this.groupTree.getModel().getChildCount(group.getParent());
                if (this.groupTree.getModel().getChild(group.getParent(), count - 1) == WordStore.findGroup(-1L)) {
                    --count;
                }
                count2 = this.groupTree.getModel().getIndexOfChild(group.getParent(), group);
                this.moveGroupUpAction.setEnabled(count > 0 && count2 > 0);
                this.moveGroupDownAction.setEnabled(count > 0 && count2 != count - 1);
            }
            // Moving left is blocked for the root, the user group and their direct children.
            if (group.isRoot() || (group == WordStore.getUserGroup()) || group.getParent().isRoot() || (group.getParent() == WordStore.getUserGroup())) {
                this.moveGroupLeftAction.setEnabled(false);
            } else {
                this.moveGroupLeftAction.setEnabled(true);
            }
            // The root and the user group cannot be renamed, deleted or given an explanation.
            this.renameGroupAction.setEnabled(!group.isRoot() && (group != WordStore.getUserGroup()));
            this.editExplanationAction.setEnabled(!group.isRoot() && (group != WordStore.getUserGroup()));
            this.deleteGroupAction.setEnabled(!group.isRoot() && (group != WordStore.getUserGroup()));
            this.newGroupAction.setEnabled(true);
        } else {
            this.deleteEntryAction.setEnabled(false);
            this.editEntryAction.setEnabled(false);
            this.newEntryAction.setEnabled(false);
            this.moveEntryUpAction.setEnabled(false);
            this.moveEntryDownAction.setEnabled(false);
            this.renameGroupAction.setEnabled(false);
            this.editExplanationAction.setEnabled(false);
            this.deleteGroupAction.setEnabled(false);
            this.moveGroupLeftAction.setEnabled(false);
            this.moveGroupUpAction.setEnabled(false);
            this.moveGroupDownAction.setEnabled(false);
            this.newGroupAction.setEnabled(false);
        }
    }

    @Override
    public final boolean enter() {
        // Enables saving for as long as this page is shown; canLeave disables it again.
        boolean result = super.enter();
        this.updateActions();
        MainWindow.setSaveEnabled(true);
        return result;
    }

    @Override
    public final boolean canLeave() {
        // Outside both modes the page can be left at once; otherwise the user must confirm
        // discarding the open word.
        if (!this.editingEntry && !this.creatingEntry) {
            MainWindow.setSaveEnabled(false);
            return true;
        }
        boolean e = DialogUtils.confirm(Messages.translate("Dialog.Type.Information"), "Sollen die \u00c4nderungen am Wort verworfen werden?");
        if (!e) {
            return false;
        }
        // Discarding ends whichever mode is active, which also refreshes the other pages.
        if (this.editingEntry) {
            this.setEditMode(false, (Vector)null);
        } else if (this.creatingEntry) {
            this.setNewEntryMode(false);
        }
        MainWindow.setSaveEnabled(false);
        return true;
    }

    @Override
    public final void reset() {
        // Ends an open edit or new-entry mode without asking; nothing happens in browsing mode.
        if (this.editingEntry) {
            this.setEditMode(false, (Vector)null);
        } else if (this.creatingEntry) {
            this.setNewEntryMode(false);
        }
    }

    /**
     * Returns the table behind the selected tab. Returns null before getView has built the
     * tabbed pane, or if the selected tab is none of the three tables.
     */
    @Override
    public final WordListTable getData() {
        if (this.tabbedPane == null) {
            return null;
        }
        if (this.tabbedPane.getSelectedComponent() == this.currentGroupTree.getScrollPane()) {
            return this.currentGroupTree;
        }
        if (this.tabbedPane.getSelectedComponent() == this.duplicatesTree.getScrollPane()) {
            return this.duplicatesTree;
        }
        if (this.tabbedPane.getSelectedComponent() == this.foreignLettersTree.getScrollPane()) {
            return this.foreignLettersTree;
        }
        return null;
    }

    @Override
    protected final void commit() {
    }

    /**
     * Editable and enabled are set together, so a read-only area is also greyed out; field 10
     * holds the group's explanation, and null gives an empty area.
     */
    final void showExplanation(boolean editable, Group group) {
        this.explanationArea.setEditable(editable);
        this.explanationArea.setEnabled(editable);
        if (group != null) {
            this.explanationArea.setText(WordStore.getGroupField(group, 10));
        } else {
            this.explanationArea.setText("");
        }
    }

    /**
     * Group must not be null. The field is written only when the text differs from what is stored,
     * so an unchanged text leaves the group untouched.
     */
    final void saveExplanation(Group group) {
        if (!WordStore.getGroupField(group, 10).equals(this.explanationArea.getText())) {
            WordStore.setGroupField(group, 10, this.explanationArea.getText());
        }
    }
}
