/*
 * Page where the user picks a group in entryList and reads that group's HTML explanation in
 * textArea, with the group's word table shown below the list. getView creates textArea, the filter
 * model and the listeners, so it must run before showGroup, findText, enter or refresh touch the
 * pane. showGroup renders one group, and refresh and print work on the current selection. The
 * header link's RUS:showSearchPopup address comes back through onAction and opens the lazily built
 * search dialog, which canLeave hides again.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.uif_lite.component.UIFSplitPane;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.text.BadLocationException;

import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.Group;
import rus.data.SearchFilter;
import rus.data.WordStore;

public final class ExplanationPanel extends BasePage implements CommandListener {
	private SearchDialog searchDialog = null;
	GroupTreePanel entryList = new GroupTreePanel(148);
	private JScrollPane textScroll;
	HtmlTextPane textArea;
	AntialiasedLabel titleLabel;
	WordListTable groupTree = new WordListTable(787585);
	SearchFilter dataModel;
	JLabel statusLabel;

	public ExplanationPanel(MainWindow mainWindow) {
		super(mainWindow, "Lernen: Erklärungen und Dialoge");
	}

	@Override
	public final JComponent getView() {
		// The filter starts with an empty, non-null include list, so groupTree has a model before
		// any group is chosen.
		this.dataModel = new SearchFilter();
		this.dataModel.setGroupsInclude(new Vector());
		this.groupTree.addUpdateListener(new GroupWordCountListener(this));
		this.groupTree.setContent(this.dataModel);
		new JPopupMenu();
		this.statusLabel = new JLabel(" ");
		this.entryList.addSelectionListener(new GroupSelectionListener(this));
		this.textArea = new HtmlTextPane(true, true);
		this.textArea.setEditable(false);
		this.textArea.applyStyleSheet("/rus/resources/format.css", false);
		this.textArea.applyBaseUrl();
		this.textArea.setSelectedTextColor(Color.RED);
		this.textArea.setSelectionColor(Color.YELLOW);
		// The left column stacks the prompt, the group list (0.7 of the spare height), the status
		// label and the word table (0.3).
		PanelBuilder leftBuilder = DialogUtils.createPanelBuilder("fill:0:grow(0.3)",
				"pref, 2dlu, fill:0:grow(0.7), 4dlu, pref, 2dlu, fill:0:grow(0.3)", false);
		leftBuilder.addLabel("Wählen Sie eine Gruppe:", this.cellConstraints.xyw(1, 1, 1));
		leftBuilder.add(this.entryList.getScrollPane(), this.cellConstraints.xy(1, 3));
		leftBuilder.add(this.statusLabel, this.cellConstraints.xy(1, 5));
		leftBuilder.add(this.groupTree.getScrollPane(), this.cellConstraints.xy(1, 7));
		// In Swing, 20 means a vertical scroll bar only when needed and 31 means no horizontal
		// bar. Scroll mode 0 is the simple mode, which repaints the whole view on every scroll.
		this.textScroll = new JScrollPane(this.textArea, 20, 31);
		this.textScroll.getViewport().setScrollMode(0);
		this.titleLabel = new AntialiasedLabel(" ");
		this.titleLabel.setHorizontalAlignment(JLabel.RIGHT);
		// Style 1 is bold, drawn at 1.3 times the default size, so a 12pt label becomes 15.6pt.
		this.titleLabel.setFont(this.titleLabel.getFont().deriveFont(1,
				this.titleLabel.getFont().getSize2D() * 1.3F));
		PanelBuilder rightBuilder;
		(rightBuilder = DialogUtils.createPanelBuilder("fill:0:grow(0.7)", "pref, 2dlu, fill:0:grow", false))
				.add(this.titleLabel, this.cellConstraints.xyw(1, 1, 1));
		rightBuilder.add(this.textScroll, this.cellConstraints.xy(1, 3));
		// Split type 1 places the panels side by side, and the left side takes 0.3 of any extra
		// width. The minimum sizes keep the sides at least 150 and 300 pixels wide.
		UIFSplitPane splitPane;
		(splitPane = UIFSplitPane.createStrippedSplitPane(1, leftBuilder.getPanel(), rightBuilder.getPanel()))
				.setResizeWeight(0.3D);
		splitPane.setContinuousLayout(true);
		splitPane.getLeftComponent().setMinimumSize(new Dimension(150, 200));
		splitPane.getRightComponent().setMinimumSize(new Dimension(300, 200));
		// This page is the link listener, so the $suchen|RUS:showSearchPopup$ link in the header
		// reaches onAction below.
		PanelBuilder mainBuilder;
		(mainBuilder = DialogUtils.createPanelBuilder("fill:0:grow", "pref, 8dlu, fill:0:grow", true)).add(
				new HyperlinkTextPane(
						this,
						"Hier finden Sie Hintergrundwissen und weitere Informationen sowie Beispieldialoge zu den einzelnen Gruppen. Hinweis: Sie können auch nach Begriffen $suchen|RUS:showSearchPopup$."),
				this.cellConstraints.xy(1, 1));
		mainBuilder.add(splitPane, this.cellConstraints.xy(1, 3));
		this.defaultButton = null;
		return mainBuilder.getPanel();
	}

	/**
	 * Moving the caret to 0 scrolls the view to the top. In admin mode, group field 18 is laid
	 * over the text, and the scroll pane is handed over just before that.
	 */
	final void showGroup(Group group) {
		this.textArea.setText(WordStore.getGroupDescription(group));
		if (Starter.admin) {
			this.textArea.setScrollPane(this.textScroll);
			this.textArea.setOverlayText(WordStore.getGroupField(group, 18));
		}
		this.textArea.setCaretPosition(0);
	}

	@Override
	public final void reset() {
	}

	@Override
	public final boolean canLeave() {
		if (this.searchDialog != null) {
			if (this.searchDialog.isDialogShowing()) {
				this.searchDialog.setDialogShown(false);
			}
		}
		return true;
	}

	/**
	 * A group in the default criteria takes priority; an include list of [42, 7] selects 42.
	 * Without one, an existing selection is kept, and when nothing is selected the list selection
	 * and the text are cleared.
	 */
	@Override
	public final boolean enter() {
		super.enter();
		Vector gr;
		if ((gr = WordStore.getDefaultCriteria().getGroupsInclude()) != null && gr.size() > 0)
			this.entryList.selectId(((Long) gr.get(0)).longValue());
		else if (this.entryList.getSelectedGroup() == null) {
			this.entryList.selectIds((Vector) null);
			this.textArea.setText((String) null);
		}
		return true;
	}

	/**
	 * While the page is inactive, the shared print action is left untouched. Otherwise print is
	 * enabled only when there is a selection whose group has a description.
	 */
	@Override
	public final void updateActions() {
		if (!isActive())
			return;
		super.updateActions();
		MainWindow.printEditAction.setEnabled(this.entryList.getSelectedIds() != null
				&& WordStore.hasDescription(this.entryList.getSelectedGroup(), true));
	}

	@Override
	public final WordListTable getData() {
		return this.groupTree;
	}

	@Override
	public final void print() {
		HtmlTextPane.showHelp(this.entryList.getSelectedGroup());
	}

	/**
	 * Returns false for id -1, or when the main window did not switch to this page. An id that is
	 * already selected is not selected again.
	 */
	public final boolean selectEntry(long id) {
		if (id == -1L)
			return false;
		// Switches to this page and gives up if that switch did not take effect.
		this.app.setPage(this.app.explanationPanel);
		if (this.app.getPage() != this.app.explanationPanel)
			return false;
		if (this.entryList.getSelectedId() == id)
			return true;
		this.entryList.selectId(id);
		return true;
	}

	// selects the index-th occurrence (counting from 0) of text in the shown document
	final boolean findText(String text, int index) {
		if (text == null || index == -1)
			return false;
		String s = null;
		try {
			// Only the document is lowercased, so text must already be lowercase to match.
			s = this.textArea.getDocument()
					.getText(0, this.textArea.getDocument().getLength()).toLowerCase();
		} catch (BadLocationException badlocationexception) {
		} catch (Exception exception) {
		}
		int start = 0;
		// Each pass skips one match and resumes after it. In "da da da" with text "da" and index
		// 2, the loop stops at 6, the third match; if there are too few matches, start ends at -1
		// and nothing is selected.
		while ((start = s.indexOf(text, start)) != -1 && index != 0) {
			start += text.length();
			index--;
		}
		if (start != -1) {
			this.textArea.setCaretPosition(start);
			this.textArea.moveCaretPosition(start + text.length());
		}
		return true;
	}

	@Override
	public final void refresh() {
		if (this.entryList.getSelectedId() != -1L)
			showGroup(this.entryList.getSelectedGroup());
	}

	@Override
	public final void onAction(String address) {
		if (address.equals("RUS:showSearchPopup"))
			showSearchDialog();
	}

	public final SearchDialog getSearchDialog() {
		return this.searchDialog;
	}

	/**
	 * The dialog is built on first use and reused after that, so getSearchDialog returns null
	 * until this has run once.
	 */
	public final void showSearchDialog() {
		if (this.searchDialog == null)
			this.searchDialog = new SearchDialog(this.app, this);
		if (!this.searchDialog.isDialogShowing())
			this.searchDialog.setDialogShown(true);
	}
}
