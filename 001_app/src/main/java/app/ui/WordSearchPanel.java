/*
 * Search page for vocabulary entries. getView builds the search form with text fields, a group
 * tree, a count box and a search button, ending in layoutPanel, an empty BorderLayout holder. It
 * also builds a result view with table and detail panel, a usage section with action links and a
 * no-results notice, and keeps these in fields without adding them to the form. The search button
 * and result table get listeners built with this page. Links in the usage section come back
 * through onAction, which reads lastQuery, so getView has to run before any action.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import app.trainer.MainWindow;
import rus.data.SearchFilter;
import rus.data.WordStore;

public final class WordSearchPanel extends BasePage implements CommandListener {

	JTextField russianField;
	JTextField germanField;
	JTextField remarkField;
	JTextField exampleField;
	JTextField transcriptionField;

	JButton searchButton;
	GroupTreePanel groupChooser = new GroupTreePanel(280);
	JComboBox countBox;

	WordListTable resultTable = new WordListTable(533633);
	JPanel layoutPanel;

	EntryView resultModel;
	JLabel detailLabel;

	private JPanel resultsPanel;
	private JPanel usagePanel;
	JPanel noResultsPanel;
	JPanel rootPanel;

	/**
	 * Read by onAction; getView sets it to a new SearchFilter, so before any search it holds that
	 * fresh filter's values.
	 */
	SearchFilter lastQuery;

	public WordSearchPanel(MainWindow frame) {
		super(frame, "Wörter suchen");
	}

	/**
	 * Liefert die Bedienoberfläche.
	 */
	@Override
	public final JComponent getView() {

		// The Russian and German fields ask for 25 columns, while the other three take their width
		// from the layout.
		russianField = new JTextField(25);
		germanField = new JTextField(25);
		remarkField = new JTextField();
		exampleField = new JTextField();
		transcriptionField = new JTextField();

		searchButton = new JButton("Suche starten");

		lastQuery = new SearchFilter();

		resultModel = new EntryView(0);
		resultTable.addEntryListener(new ResultListener(this));

		detailLabel = new JLabel("");

		// The table brings its own scroll pane, which spans rows 3 to 5 so it sits beside both the
		// Details heading and the detail panel.
		JScrollPane scroll = resultTable.getScrollPane();

		PanelBuilder builder;
		CellConstraints cc;

		builder = DialogUtils.createPanelBuilder("fill:default:grow, 5dlu, 150dlu",
				"pref, 2dlu, pref, 2dlu, fill:default:grow, 2dlu, pref", false);
		cc = new CellConstraints();

		builder.addSeparator("Suchergebnisse", cc.xyw(1, 1, 3));
		builder.add(scroll, cc.xywh(1, 3, 1, 3));
		builder.add(new JLabel("<HTML><B>Details</B></HTML>"), cc.xy(3, 3));
		builder.add(resultModel.getPanel(), cc.xy(3, 5));
		builder.add(detailLabel, cc.xyw(1, 7, 3));

		resultsPanel = builder.getPanel();

		// resultsPanel and usagePanel are stacked in rootPanel; neither rootPanel nor
		// noResultsPanel is placed in the form here.
		usagePanel = createUsageSection(this);
		noResultsPanel = createNoResultsPanel();

		rootPanel = createRootPanel(resultsPanel, usagePanel);
		layoutPanel = new JPanel();
		layoutPanel.setLayout(new BorderLayout());

		russianField.setComponentPopupMenu(new ClipboardPopupMenu(russianField));
		germanField.setComponentPopupMenu(new ClipboardPopupMenu(germanField));
		remarkField.setComponentPopupMenu(new ClipboardPopupMenu(remarkField));
		exampleField.setComponentPopupMenu(new ClipboardPopupMenu(exampleField));
		transcriptionField.setComponentPopupMenu(new ClipboardPopupMenu(transcriptionField));

		// The first item is a String and the rest are Integers, so code that reads the selection
		// has to tell the no-limit entry apart by its type.
		countBox = new JComboBox(new Object[] { "keine Beschränkung", new Integer(5), new Integer(10),
				new Integer(15), new Integer(20), new Integer(25), new Integer(30), new Integer(35), new Integer(40),
				new Integer(45), new Integer(50) });

		app.getDialog().register(russianField, MainWindow.getFrame(), false);
		app.getDialog().register(remarkField, MainWindow.getFrame(), false);
		app.getDialog().register(exampleField, MainWindow.getFrame(), false);

		String columnSpec, rowSpec;
		// The seven columns hold labels, fields taking 40% of extra width, a gap, the Gruppen
		// label, and the group tree taking 60%. The tree spans rows 5 to 15, beside every input
		// row.
		columnSpec = "right:default, 4dlu, fill:default:grow(0.4), 10dlu, pref, 4dlu, fill:default:grow(0.6)";
		rowSpec = "pref, 8dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 8dlu,pref, 10dlu, pref, 10dlu,fill:default:grow";
		builder = DialogUtils.createPanelBuilder(columnSpec, rowSpec, true);
		cc = cellConstraints;

		builder.add(
				new JLabel(
						"<HTML>Bitte geben Sie die Suchkriterien ein und drücken Sie dann <I>Suche starten...</I></HTML>"),
				cc.xyw(1, 1, 7));

		builder.addSeparator("Suchkriterien", cc.xyw(1, 3, 7));

		builder.addLabel(Messages.translate("Component.EntryView.Russian"), cc.xy(1, 5));
		builder.add(russianField, cc.xy(3, 5));
		builder.addLabel(Messages.translate("Component.EntryView.Transcription"), cc.xy(1, 7));
		builder.add(transcriptionField, cc.xy(3, 7));
		builder.addLabel(Messages.translate("Component.EntryView.German"), cc.xy(1, 9));
		builder.add(germanField, cc.xy(3, 9));

		builder.addLabel(Messages.translate("Component.EntryView.Remark"), cc.xy(1, 11));
		builder.add(remarkField, cc.xyw(3, 11, 1));
		builder.addLabel(Messages.translate("Component.EntryView.Example"), cc.xy(1, 13));
		builder.add(exampleField, cc.xyw(3, 13, 1));

		builder.addLabel("Wörteranzahl", cc.xy(1, 15));
		builder.add(countBox, cc.xyw(3, 15, 1));

		builder.add(searchButton, cc.xyw(7, 17, 1, "right, center"));

		// Row 19 is the only growing row, so layoutPanel takes all the height left below the
		// search button.
		builder.add(layoutPanel, cc.xyw(1, 19, 7));

		builder.addLabel("Gruppen:", cc.xy(5, 5));
		builder.add(groupChooser.getScrollPane(), cc.xywh(7, 5, 1, 11));

		searchButton.addActionListener(new SearchButtonListener(this));

		defaultButton = searchButton;

		return builder.getPanel();
	}

	/**
	 * Abschnitt mit Links zur weiteren Verwendung der Suchergebnisse.
	 */
	private static JPanel createUsageSection(CommandListener owner) {
		// Each $text|target$ marker becomes a link whose target is one of the ids onAction
		// handles, and clicks reach owner through HyperlinkTextPane.
		CellConstraints cc = new CellConstraints();
		PanelBuilder builder = DialogUtils.createPanelBuilder("fill:default:grow", "pref, 2dlu, pref, 2dlu, pref, 2dlu",
				false);
		builder.addSeparator("Weitere Verwendung der Suchergebnisse", cc.xy(1, 1));
		builder.add(new HyperlinkTextPane(owner,
				"Diese Wörter als $Filter|RUS:useAsFilter$ benutzen. Sie werden dann u. a. beim Lernen und Spielen verwendet.",
				true, false), cc.xy(1, 3));
		builder.add(new HyperlinkTextPane(owner,
				"Diese Wörter ausdrucken als $Liste|RUS:printList$ oder als $Karteikarten|RUS:printCards$.", true,
				false), cc.xy(1, 5));
		return builder.getPanel();
	}

	private static JPanel createNoResultsPanel() {
		CellConstraints cc = new CellConstraints();
		PanelBuilder builder = DialogUtils.createPanelBuilder("fill:default:grow", "pref, 5dlu, pref", false);
		builder.addSeparator("Suchergebnisse", cc.xy(1, 1));
		builder.addLabel("Es wurden keine entsprechenden Wörter gefunden.", cc.xy(1, 3));
		return builder.getPanel();
	}

	private static JPanel createRootPanel(JPanel results, JPanel usage) {
		CellConstraints cc = new CellConstraints();
		PanelBuilder builder = DialogUtils.createPanelBuilder("fill:default:grow", "fill:default:grow, 10dlu, pref",
				false);
		builder.add(results, cc.xy(1, 1));
		builder.add(usage, cc.xy(1, 3));
		return builder.getPanel();
	}

	@Override
	public final boolean enter() {
		return super.enter();
	}

	@Override
	public final boolean canLeave() {
		return true;
	}

	/**
	 * Handles the three link targets from createUsageSection; any other id does nothing.
	 */
	@Override
	public final void onAction(String actionId) {

		// Filter setzen
		if (actionId.equals("RUS:useAsFilter")) {
			// The object from getDefaultCriteria is reset and then given the entry, groups and
			// maximum of lastQuery. FadePanel.setEntries(null) also starts from
			// getDefaultCriteria, so the slideshow then follows this search.
			SearchFilter filter = WordStore.getDefaultCriteria();
			filter.reset();

			filter.setEntry(lastQuery.getEntry());
			filter.setGroupsInclude(lastQuery.getGroupsInclude());
			filter.setMaximum(lastQuery.getMaximum());

			JOptionPane.showMessageDialog(MainWindow.getFrame(), "Der Filter wurde gesetzt.");
		}

		// Wörter drucken
		else if (actionId.equals("RUS:printList"))
			openDetails();

		// Karteikarten drucken
		else if (actionId.equals("RUS:printCards"))
			openOptions();
	}

	@Override
	public final void reset() {
	}

	/**
	 * Returns the result table, whereas LinksPanel, which has no table, returns null here.
	 */
	@Override
	public final WordListTable getData() {
		return resultTable;
	}

	@Override
	public final void print() {
	}

	@Override
	protected final void commit() {
	}
}
