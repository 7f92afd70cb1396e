/*
 * Presents and edits WordStore's default search criteria as the word selection. The left side of a
 * split pane holds three tabs: a group tree, the full word list with short-labelled action
 * buttons, and an extended form of text fields and dictionary checkboxes. The right side shows the
 * selected words. enter copies the criteria into the widgets, saveEntry copies the widgets back
 * and notifies WordStore, and resetFields clears both. enter and resetFields then call
 * updateWarnings, which tells the user, under the visible tab, which criteria set on the other
 * tabs still apply. Listener objects built in getView receive this page and carry user input to
 * it.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.uif_lite.component.UIFSplitPane;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.util.DefaultValidationResultModel;
import com.jgoodies.validation.view.ValidationResultViewFactory;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.Entry;
import rus.data.SearchFilter;
import rus.data.WordStore;

/**
 * Word selection page.
 */
public final class SelectionPage extends BasePage {
	/** Tabs for selection. */
	JTabbedPane tabs;

	/** Tree of groups. */
	GroupTreePanel groupList;

	/** Status label for group list. */
	JLabel statusLabel;

	/** Validation result model. */
	private DefaultValidationResultModel groupValidation;

	/** List of all words. */
	private WordListTable wordList;

	/** Popup menu for words list. */
	private JPopupMenu wordListPopup;

	/** Action "show selected groups only". */
	private Action showGroupsAction;

	/** Action "show selected entries only". */
	private Action showEntriesAction;

	/** Action "add selected entries". */
	private Action addEntriesAction;

	/** Action "add selected groups". */
	private Action addGroupsAction;

	/** Validation result model. */
	private DefaultValidationResultModel directValidation;

	/** Text field for russian search. */
	JTextField russianField;

	/** Text field for german search. */
	JTextField germanField;

	/** Text field for remark search. */
	JTextField remarkField;

	/** Text field for example search. */
	JTextField exampleField;

	/** Text field for transcription search. */
	JTextField transcriptionField;

	/** Checkbox for "use internal dictionary". */
	JCheckBox internalDictCheck;

	/** Checkbox for "use user dictionary". */
	JCheckBox userDictCheck;

	/** Validation result model. */
	private DefaultValidationResultModel extendedValidation;

	/** List of selected words. */
	WordListTable selectionList;

	/** Popup menu for selection list. */
	private JPopupMenu selectionPopup;

	/** Label with number of selected words. */
	JLabel selectionLabel;

	/** Action "remove selected entries". */
	private Action removeEntriesAction;

	/** Action "remove selected groups". */
	private Action removeGroupsAction;

	/** Action "reset form". */
	private Action resetAction;

	/** List of possible maximum counts. */
	private JComboBox maxCountCombo;

	/** View for one entry, for selection list. */
	EntryView selectionLabelPanel;

	/**
	 * Constructor.
	 */
	public SelectionPage(final MainWindow mainWindow) {
		// The group tree is built here, not in getView, so it already exists before any panel
		// is laid out; 408 is passed on to GroupTreePanel as it stands.
		super(mainWindow, Messages.get("Page.Selection.Title"));
		groupList = new GroupTreePanel(408);
	}

	/**
	 * Update warnings.
	 * 
	 * @param pageIndex Page index.
	 */
	final void updateWarnings(final int pageIndex) {
		// Each flag is 1 when one kind of criteria is set. entryState covers the extended form,
		// meaning a non-empty search entry or limited dictionaries. groupState covers any non-null
		// group list, even an empty one. filterState covers entries explicitly included or
		// excluded by direct selection.
		int entryState = 0;
		int groupState = 0;
		int filterState = 0;
		// validation stays null unless a warning is due, and null is turned into
		// ValidationResult.EMPTY when the report is set.
		ValidationResult validation = null;

		/* Check state of various selections. */
		if (!WordStore.isEmptyEntry(WordStore.getDefaultCriteria().getEntry(),
				false) || WordStore.getDefaultCriteria().isDictionaryLimited()) {
			entryState = 1;
		}
		if (WordStore.getDefaultCriteria().getGroupsInclude() != null) {
			groupState = 1;
		}
		if ((WordStore.getDefaultCriteria().getEntriesExclude().size() > 0)
				|| (WordStore.getDefaultCriteria().getEntriesInclude().size() > 0)) {
			filterState = 1;
		}

		// The index follows the order in which the tabs are added in getView: 0 groups, 1
		// direct selection, 2 extended. Any other index leaves all three reports unchanged.
		if (pageIndex == 0) {
			/* Warning for groups page. */
			if ((entryState == 1) || (filterState == 1)) {
				// Each tab warns only about the two other kinds of criteria, so its own kind never
				// triggers a warning. Example: with groups chosen and words added by direct
				// selection, tab 0 shows only the direct-selection warning, tab 1 only the group
				// warning, and tab 2 the message naming both.
				validation = new ValidationResult();
				// Inside this branch at least one of the two flags is 1, so filterState 0 means
				// the extended form alone is active.
				if (filterState == 0) {
					validation.addWarning("Bitte beachten: Erweiterter Filter ist gesetzt.");
				}
				else if (entryState == 0) {
					validation.addWarning("Bitte beachten: Direktauswahl ist aktiv.");
				}
				else {
					validation.addWarning("Bitte beachten: Erweiterter Filter und Direktauswahl sind aktiv.");
				}
			}
			// Setting EMPTY also clears a warning left in this report by an earlier call.
			groupValidation.setResult(validation == null ? ValidationResult.EMPTY : validation);
		}
		else if (pageIndex == 1) {
			/* Warning for direct page. */
			if ((entryState == 1) || (groupState == 1)) {
				validation = new ValidationResult();
				// groupState 0 here means entryState is 1, so the warning names the extended
				// filter.
				if (groupState == 0) {
					validation.addWarning("Bitte beachten: Erweiterter Filter ist gesetzt.");
				}
				else if (entryState == 0) {
					validation.addWarning("Bitte beachten: Es sind ein oder mehrere Gruppen ausgewählt.");
				}
				else {
					validation.addWarning("Bitte beachten: Erweiterter Filter und Gruppenauswahl sind aktiv.");
				}
			}
			directValidation.setResult(validation == null ? ValidationResult.EMPTY : validation);
		}
		else if (pageIndex == 2) {
			/* Warning for extended page. */
			if ((filterState == 1) || (groupState == 1)) {
				validation = new ValidationResult();
				// groupState 0 here means filterState is 1, so the warning names direct selection.
				if (groupState == 0) {
					validation.addWarning("Bitte beachten: Direktauswahl ist aktiv.");
				}
				else if (filterState == 0) {
					validation.addWarning("Bitte beachten: Es sind ein oder mehrere Gruppen ausgewählt.");
				}
				else {
					validation.addWarning("Bitte beachten: Direktauswahl und Gruppenauswahl sind aktiv.");
				}
			}
			extendedValidation.setResult(validation == null ? ValidationResult.EMPTY : validation);
		}
	}

	/**
	 * Create panel.
	 */
	@Override
	public JComponent getView() {
		// Every field this method creates is used by updateWarnings, updateActions, saveEntry and
		// enter, so none of those may run before this method.
		selectionLabelPanel = new EntryView(0x0001);
		// Scroll tab layout keeps the three tabs in one row even when the left pane is narrow.
		tabs = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
		// The listener is registered before any tab is added, so selecting the first tab as it is
		// added can already notify it; by then the report models below already exist.
		tabs.addChangeListener(new TabChangeListener2(this));

		/* Group page. */
		groupValidation = new DefaultValidationResultModel();

		/* Direct selection page. */
		directValidation = new DefaultValidationResultModel();

		/* Extended page. */
		extendedValidation = new DefaultValidationResultModel();

		// Each report starts empty, so its label shows nothing until updateWarnings sets a
		// warning.
		groupValidation.setResult(ValidationResult.EMPTY);
		directValidation.setResult(ValidationResult.EMPTY);
		extendedValidation.setResult(ValidationResult.EMPTY);
		statusLabel = new JLabel(" ");

		/* Word list. */
		wordList = new WordListTable(532881);
		// Both popups start empty and are filled only after the actions they show have been
		// created.
		wordListPopup = new JPopupMenu();
		selectionList = new WordListTable(787073);
		selectionPopup = new JPopupMenu();
		selectionLabel = new JLabel(" ");

		/* Search fields. */
		russianField = new JTextField(15);
		germanField = new JTextField(15);
		remarkField = new JTextField(15);
		exampleField = new JTextField(15);
		transcriptionField = new JTextField(15);
		// One listener instance serves all five documents, so an edit in any search field reaches
		// it.
		final FieldChangeListener fieldListener = new FieldChangeListener(this);
		russianField.getDocument().addDocumentListener(fieldListener);
		germanField.getDocument().addDocumentListener(fieldListener);
		remarkField.getDocument().addDocumentListener(fieldListener);
		exampleField.getDocument().addDocumentListener(fieldListener);
		transcriptionField.getDocument().addDocumentListener(fieldListener);
		russianField.setComponentPopupMenu(new ClipboardPopupMenu(russianField));
		germanField.setComponentPopupMenu(new ClipboardPopupMenu(germanField));
		remarkField.setComponentPopupMenu(new ClipboardPopupMenu(remarkField));
		exampleField.setComponentPopupMenu(new ClipboardPopupMenu(exampleField));
		transcriptionField.setComponentPopupMenu(new ClipboardPopupMenu(transcriptionField));
		// Only the Russian, remark and example fields are registered with the dialog; the German
		// and transcription fields are not.
		app.getDialog().register(russianField, MainWindow.getFrame(), false);
		app.getDialog().register(remarkField, MainWindow.getFrame(), false);
		app.getDialog().register(exampleField, MainWindow.getFrame(), false);

		/* Combo box for maximum count. */
		maxCountCombo = new JComboBox(new Object[] {
				"keine Beschränkung", new Integer(5), new Integer(10), new Integer(15), new Integer(20), new Integer(25),
				new Integer(30), new Integer(35), new Integer(40), new Integer(45), new Integer(50)
		});
		// Item 0 must stay the only non-Integer item. saveEntry parses the text of any item above
		// index 0 as an int, and enter finds the stored maximum by comparing Integer values.
		maxCountCombo.addActionListener(new MaxCountListener(this));

		final JLabel description = DialogUtils.createLabel(Messages.get("Page.Selection.Description"));
		/* Actions. */
		showGroupsAction = ActionConfigurator.configureAction(
				new SelectEntriesAction(Messages.translate("Page.Selection.Filter.ShowSelectedGroupsOnly"), wordList,
						this), null, null, null);
		// The actions exist before any button or popup entry, because both are built from the
		// action objects. Each action is given the list it works on and this page.
		showEntriesAction = ActionConfigurator.configureAction(
				new ShowSearchResultsAction(Messages.translate("Page.Selection.Filter.ShowSelectedEntriesOnly"),
						wordList, this), null, null, null);
		addEntriesAction = ActionConfigurator.configureAction(
				new DeleteEntriesAction2(Messages.translate("Page.Selection.Filter.AddSelectedEntries"), wordList, this),
				null, null, null);
		addGroupsAction = ActionConfigurator.configureAction(
				new AddGroupsAction(Messages.translate("Page.Selection.Filter.AddSelectedGroups"), wordList, this),
				null, null, null);
		removeEntriesAction = ActionConfigurator.configureAction(
				new SelectedEntriesAction(Messages.translate("Page.Selection.Filter.RemoveSelectedEntries"),
						selectionList, this), null, null, null);
		removeGroupsAction = ActionConfigurator.configureAction(
				new ExportEntriesAction2(Messages.translate("Page.Selection.Filter.RemoveSelectedGroups"),
						selectionList, this), null, null, null);
		// One reset action instance is shared by both popups and the bottom button, so enabling or
		// disabling it changes all three.
		resetAction = ActionConfigurator.configureAction(
				new RefreshAction2(Messages.translate("Page.Selection.Filter.Reset"), this), null, null, null);
		wordList.addEntryListener(new WordListSelectListener(this));
		selectionList.addUpdateListener(new SelectionRemoveListener(this));
		selectionList.addEntryListener(new SelectionChangeListener(this));
		final JButton resetButton = new JButton("Zurücksetzen");
		resetButton.addActionListener(new ResetButtonListener(this));

		/* Popup menu for words list. */
		DialogUtils.hideToolTip(wordListPopup.add(showGroupsAction));
		DialogUtils.hideToolTip(wordListPopup.add(showEntriesAction));
		wordListPopup.addSeparator();
		DialogUtils.hideToolTip(wordListPopup.add(addEntriesAction));
		DialogUtils.hideToolTip(wordListPopup.add(addGroupsAction));
		wordListPopup.addSeparator();
		DialogUtils.hideToolTip(wordListPopup.add(resetAction));
		wordList.getTable().setComponentPopupMenu(wordListPopup);

		/* Popup menu for selection list. */
		DialogUtils.hideToolTip(selectionPopup.add(removeGroupsAction));
		DialogUtils.hideToolTip(selectionPopup.add(removeEntriesAction));
		selectionPopup.addSeparator();
		DialogUtils.hideToolTip(selectionPopup.add(resetAction));
		selectionPopup.addSeparator();
		// The two print entries are MainWindow's static actions, so updateActions leaves their
		// enabled state alone.
		DialogUtils.hideToolTip(selectionPopup.add(MainWindow.printListAction));
		DialogUtils.hideToolTip(selectionPopup.add(MainWindow.printCardAction));
		selectionList.getTable().setComponentPopupMenu(selectionPopup);

		/* Fill group list. */
		groupList.addSelectionListener(new GroupChangeListener(this));
		// Rows 1, 3, 5 and 7 hold the label, tree, status label and report, and the even rows are
		// gaps. fill:0:grow gives the tree all spare height.
		final PanelBuilder groupsBuilder = DialogUtils.createPanelBuilder("fill:default:grow", //
				"pref, 2dlu, fill:0:grow, 2dlu, pref, 4dlu, min", true);
		groupsBuilder.addLabel("Wählen Sie eine oder mehrere Gruppen:", cellConstraints.xyw(1, 1, 1));
		groupsBuilder.add(groupList.getScrollPane(), cellConstraints.xy(1, 3));
		groupsBuilder.add(statusLabel, cellConstraints.xy(1, 5, "r, d"));
		groupsBuilder.add(ValidationResultViewFactory.createReportIconAndTextLabel(groupValidation),
				cellConstraints.xy(1, 7, "f, t"));
		tabs.add("Gruppen", groupsBuilder.getPanel());

		/* Fill direct panel. */
		final PanelBuilder directBuilder = DialogUtils.createPanelBuilder("pref", //
				"pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, fill:default:grow(0.2)," + " pref, 4dlu, pref, fill:default:grow(0.8), pref",
				false);
		// The tooltip copies the action's full name before setText swaps in the short label. In
		// the other order the tooltip would show the short label; the same order holds for all six
		// buttons.
		final JButton showGroupsButton = new JButton(showGroupsAction);
		showGroupsButton.setToolTipText(showGroupsButton.getText());
		showGroupsButton.setText("> =G");
		directBuilder.add(showGroupsButton, cellConstraints.xy(1, 1));
		final JButton showEntriesButton = new JButton(showEntriesAction);
		showEntriesButton.setToolTipText(showEntriesButton.getText());
		showEntriesButton.setText("> =W");
		directBuilder.add(showEntriesButton, cellConstraints.xy(1, 3));
		final JButton addGroupsButton = new JButton(addGroupsAction);
		addGroupsButton.setToolTipText(addGroupsButton.getText());
		addGroupsButton.setText("> +G");
		directBuilder.add(addGroupsButton, cellConstraints.xy(1, 5));
		final JButton addEntriesButton = new JButton(addEntriesAction);
		addEntriesButton.setToolTipText(addEntriesButton.getText());
		addEntriesButton.setText("> +W");
		directBuilder.add(addEntriesButton, cellConstraints.xy(1, 7));
		final JButton removeGroupsButton = new JButton(removeGroupsAction);
		removeGroupsButton.setToolTipText(removeGroupsButton.getText());
		removeGroupsButton.setText("-G <");
		directBuilder.add(removeGroupsButton, cellConstraints.xy(1, 9));
		final JButton removeEntriesButton = new JButton(removeEntriesAction);
		removeEntriesButton.setToolTipText(removeEntriesButton.getText());
		removeEntriesButton.setText("-W <");
		directBuilder.add(removeEntriesButton, cellConstraints.xy(1, 11));
		// The word list sits in growing column 1, the button column in column 3 at its preferred
		// width, and the report spans both.
		final PanelBuilder directPanelBuilder = DialogUtils.createPanelBuilder("fill:default:grow, 4dlu, pref", //
				"pref, 2dlu, fill:default:grow, 6dlu, min", true);
		directPanelBuilder.addLabel("Alle Wörter aus dem Wörterbuch:", cellConstraints.xyw(1, 1, 1));
		directPanelBuilder.add(wordList.getScrollPane(), cellConstraints.xy(1, 3));
		directPanelBuilder.add(directBuilder.getPanel(), cellConstraints.xy(3, 3));
		directPanelBuilder.add(ValidationResultViewFactory.createReportIconAndTextLabel(directValidation),
				cellConstraints.xyw(1, 5, 3, "f, t"));
		tabs.add("Direktauswahl", directPanelBuilder.getPanel());

		internalDictCheck = new JCheckBox("Internes Wörterbuch");
		userDictCheck = new JCheckBox("Benutzerwörterbuch");
		// This call needs both checkboxes, so it comes only after they exist.
		updateDictCheckBoxes();
		internalDictCheck.addActionListener(new InternalDictListener(this));
		userDictCheck.addActionListener(new OptionsListener(this));

		/* Fill extended panel. */
		final PanelBuilder extendedBuilder = DialogUtils.createPanelBuilder("right:pref, 4dlu, fill:default:grow", //
				"pref, 6dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref," + "6dlu, pref, 12dlu, pref, fill:pref:grow, min",
				true);
		// Labels sit in right-aligned column 1 and fields in column 3, on odd rows 3 to 11. The
		// reset button is on row 13, the dictionary panel on row 15 and the report on row 17.
		extendedBuilder.addLabel("Wörter, die diese Teile enthalten:", cellConstraints.xyw(1, 1, 3));
		extendedBuilder.addLabel(Messages.translate("Component.EntryView.Russian"), cellConstraints.xy(1, 3));
		extendedBuilder.add(russianField, cellConstraints.xy(3, 3));
		extendedBuilder.addLabel(Messages.translate("Component.EntryView.Transcription"), cellConstraints.xy(1, 5));
		extendedBuilder.add(transcriptionField, cellConstraints.xy(3, 5));
		extendedBuilder.addLabel(Messages.translate("Component.EntryView.German"), cellConstraints.xy(1, 7));
		extendedBuilder.add(germanField, cellConstraints.xy(3, 7));
		extendedBuilder.addLabel(Messages.translate("Component.EntryView.Remark"), cellConstraints.xy(1, 9));
		extendedBuilder.add(remarkField, cellConstraints.xyw(3, 9, 1));
		extendedBuilder.addLabel(Messages.translate("Component.EntryView.Example"), cellConstraints.xy(1, 11));
		extendedBuilder.add(exampleField, cellConstraints.xyw(3, 11, 1));
		extendedBuilder.add(resetButton, cellConstraints.xyw(3, 13, 1, "r, d"));
		final PanelBuilder dictBuilder = DialogUtils.createPanelBuilder("10dlu, fill:pref:grow", //
				"pref, 2dlu, pref, 2dlu, pref", false);
		dictBuilder.addLabel("Einzubeziehende Wörterbücher", cellConstraints.xyw(1, 1, 2));
		dictBuilder.add(internalDictCheck, cellConstraints.xy(2, 3));
		dictBuilder.add(userDictCheck, cellConstraints.xy(2, 5));
		extendedBuilder.add(dictBuilder.getPanel(), cellConstraints.xyw(1, 15, 3));
		extendedBuilder.add(ValidationResultViewFactory.createReportIconAndTextLabel(extendedValidation),
				cellConstraints.xyw(1, 17, 3, "f, t"));
		tabs.add("Erweitert", extendedBuilder.getPanel());

		/* Fill right panel (selection list). */
		final PanelBuilder currentBuilder = DialogUtils.createPanelBuilder("fill:0:grow, 4dlu, pref", //
				"pref, 2dlu, fill:0:grow, 4dlu, pref", false);
		currentBuilder.addSeparator("Aktuelle Wortauswahl", cellConstraints.xy(1, 1));
		currentBuilder.add(selectionLabel, cellConstraints.xy(3, 1, "r, c"));
		currentBuilder.add(selectionList.getScrollPane(), cellConstraints.xyw(1, 3, 3));
		currentBuilder.add(selectionLabelPanel.getPanel(), cellConstraints.xyw(1, 5, 3));

		/* Fill bottom panel.. */
		final PanelBuilder limitBuilder = DialogUtils.createPanelBuilder("pref, 4dlu, pref, fill:0:grow, pref", "pref", false);
		limitBuilder.addLabel("Beschränkung der Wortanzahl auf maximal: ", cellConstraints.xy(1, 1));
		limitBuilder.add(maxCountCombo, cellConstraints.xyw(3, 1, 1));
		limitBuilder.add(new JButton(resetAction), cellConstraints.xyw(5, 1, 1));

		/* Split page. */
		final UIFSplitPane splitPane = UIFSplitPane.createStrippedSplitPane(JSplitPane.HORIZONTAL_SPLIT, tabs, currentBuilder
				.getPanel());
		// A weight of 0.5 splits extra width equally between the tabs and the selection list.
		splitPane.setResizeWeight(0.5);
		splitPane.setContinuousLayout(true);
		// A 300 by 200 minimum on each side keeps the divider from collapsing either pane.
		splitPane.getLeftComponent().setMinimumSize(new Dimension(300, 200));
		splitPane.getRightComponent().setMinimumSize(new Dimension(300, 200));

		/* Arrange panels. */
		final PanelBuilder mainBuilder = DialogUtils.createPanelBuilder("fill:0:grow", //
				"pref, 8dlu, fill:0:grow, 10dlu, pref", true);
		mainBuilder.add(description, cellConstraints.xy(1, 1));
		mainBuilder.add(splitPane, cellConstraints.xy(1, 3));
		mainBuilder.add(limitBuilder.getPanel(), cellConstraints.xy(1, 5));

		/* Finish up. */
		updateActions();
		defaultButton = null;
		return mainBuilder.getPanel();
	}

	/**
	 * Set states for dictionary checkboxes.
	 */
	private void updateDictCheckBoxes() {
		// In admin mode neither checkbox can be changed. Both are set to selected either way, so
		// after this call both dictionaries are included.
		internalDictCheck.setEnabled(!Starter.admin);
		userDictCheck.setEnabled(!Starter.admin);
		internalDictCheck.setSelected(true);
		userDictCheck.setSelected(true);
	}

	/**
	 * Update actions.
	 */
	public final void updateActions() {
		/* Word list actions. */
		resetAction.setEnabled(true);
		// The add and show actions need at least one row selected in the full word list; the
		// remove actions need one in the selection list.
		final boolean selEnabled = (wordList.getSelectedRowCount() != 0);
		addEntriesAction.setEnabled(selEnabled);
		addGroupsAction.setEnabled(selEnabled);
		showEntriesAction.setEnabled(selEnabled);
		showGroupsAction.setEnabled(selEnabled);

		/* Selection list actions. */
		final boolean selEnabled2 = (selectionList.getSelectedRowCount() != 0);
		removeEntriesAction.setEnabled(selEnabled2);
		removeGroupsAction.setEnabled(selEnabled2);
		// The base class's own updates run only after this page's actions have been set.
		super.updateActions();
	}

	/**
	 * Store the input fields as selection criteria.
	 */
	public void saveEntry() {
		/* Field numbers: 3 transcription, 4 example, 5 remark. */
		final Entry entry = WordStore.createEntry(russianField.getText(), germanField.getText(), 4);
		WordStore.setEntryField(entry, 3, transcriptionField.getText());
		WordStore.setEntryField(entry, 4, exampleField.getText());
		WordStore.setEntryField(entry, 5, remarkField.getText());

		// Each setter from here on overwrites one criterion with the current widget values.
		WordStore.getDefaultCriteria().setEntry(entry);
		WordStore.getDefaultCriteria().setDictionaries(internalDictCheck.isSelected(), userDictCheck.isSelected());
		// Index 0, no limit, is stored as -1. Any other item is an Integer whose text is parsed
		// back, so selecting 15 stores 15.
		WordStore.getDefaultCriteria().setMaximum(
				(maxCountCombo.getSelectedIndex() == 0) ? -1 : Integer.parseInt("" + maxCountCombo.getSelectedItem()));
		WordStore.getDefaultCriteria().setGroupsInclude(groupList.getSelectedIds());
		// Notification comes last, so it runs with every criterion already updated.
		WordStore.notifyChanged(false, true);
	}

	/**
	 * Reset fields.
	 */
	public void resetFields() {
		// The fields are cleared without calling saveEntry; the stored criteria are reset
		// separately below.
		russianField.setText("");
		transcriptionField.setText("");
		germanField.setText("");
		remarkField.setText("");
		exampleField.setText("");
		groupList.selectIds((Vector) null);
		// Index 0 is the no-limit item.
		maxCountCombo.setSelectedIndex(0);
		updateDictCheckBoxes();

		/* Reset selection/filter. */
		WordStore.getDefaultCriteria().reset();
		// Only the visible tab's report is recomputed; the other two keep their last result until
		// updateWarnings runs with their index. With no tab selected the index is -1 and no report
		// changes.
		updateWarnings(tabs.getSelectedIndex());
	}

	/**
	 * Page deactivation notification.
	 */
	@Override
	public void reset() {
	}

	/**
	 * Check whether calling instance may stop being shown.
	 */
	@Override
	public boolean canLeave() {
		// Leaving this page is never blocked.
		return true;
	}

	/**
	 * Load the current selection criteria into the input fields.
	 * 
	 * @return Always <code>true</code>.
	 */
	@Override
	public boolean enter() {
		// The filling flag stays set while the fields are filled from the criteria and is cleared
		// before the warnings are recomputed.
		filling = true;
		// filling is already true when the base class's enter runs.
		super.enter();
		SearchFilter filter = WordStore.getDefaultCriteria();
		Entry entry = filter.getEntry();
		/* Field numbers: 1 russian, 2 german, 3 transcription, 4 example, 5 remark. */
		russianField.setText((entry == null) ? "" : WordStore.getEntryField(entry, 1));
		germanField.setText((entry == null) ? "" : WordStore.getEntryField(entry, 2));
		exampleField.setText((entry == null) ? "" : WordStore.getEntryField(entry, 4));
		transcriptionField.setText((entry == null) ? "" : WordStore.getEntryField(entry, 3));
		remarkField.setText((entry == null) ? "" : WordStore.getEntryField(entry, 5));

		/* Select maximum count. */
		int sel = 0;
		// Example: a stored maximum of 25 matches the Integer at index 5, since 5, 10, 15, 20 and
		// 25 sit at indexes 1 to 5. A value not offered, such as 7, or -1 for no limit, leaves
		// index 0.
		int count = filter.getMaximum();
		if (count != -1) {
			for (int i = 0; i < maxCountCombo.getItemCount(); i++) {
				if ((maxCountCombo.getItemAt(i) instanceof Integer)
						&& (((Integer) maxCountCombo.getItemAt(i)).intValue() == count)) {
					sel = i;
					break;
				}
			}
		}
		maxCountCombo.setSelectedIndex(sel);

		/* Select groups. */
		groupList.selectIds(WordStore.getDefaultCriteria().getGroupsInclude());
		// The checkboxes take the stored dictionary flags, not the both-selected default of
		// updateDictCheckBoxes. In admin mode they stay disabled either way.
		internalDictCheck.setSelected(filter.isUseInternalDictionary());
		userDictCheck.setSelected(filter.isUseUserDictionary());
		filling = false;
		// Filling the fields saves nothing, so the list is reloaded here for criteria set elsewhere.
		selectionList.refresh();
		updateWarnings(tabs.getSelectedIndex());
		return true;
	}

	/**
	 * Get list of selected words.
	 * 
	 * @return List of selected words.
	 */
	@Override
	public WordListTable getData() {
		// Returns the selection list, not the full word list.
		return selectionList;
	}

	/**
	 * Refresh group list.
	 */
	public void refreshSelection() {
		groupList.refresh();
		// The tree is refreshed first and then asked to reload.
		groupList.requestReload();
	}

	/**
	 * Page show notification.
	 */
	@Override
	public void refresh() {
	}

	/**
	 * Page hide notification.
	 */
	@Override
	public void commit() {
	}

	/**
	 * Repaint the word list table.
	 */
	public void refreshPopup() {
		// Only the full word list is repainted; no data is reloaded and no popup is touched.
		wordList.getTable().repaint();
	}
}
