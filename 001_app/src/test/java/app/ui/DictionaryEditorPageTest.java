package app.ui;

import static app.trainer.TestApp.edt;
import static app.trainer.TestApp.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.Starter;
import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.Group;
import rus.data.WordStore;

class DictionaryEditorPageTest {
	private static MainWindow app;
	private static DictionaryEditorPage page;

	@BeforeAll
	static void start() {
		app = BrowseFixture.start();
		page = app.dictionaryEditorPage;
	}

	@AfterEach
	void tidy() {
		BrowseFixture.closeDialogs();
		// an unfinished word is dropped, so the page can be left without being asked
		edt(() -> {
			page.reset();
			app.setPage(app.selectionPage);
		});
	}

	private static Action action(Class<? extends Action> type) {
		return BrowseFixture.action(page.getFrame(), type);
	}

	private static void select(Group group) {
		edt(() -> page.groupTree.selectId(WordStore.getGroupId(group, 6)));
	}

	private static void selectRow(String german) {
		edt(() -> {
			WordListTable table = page.getData();
			for (int row = 0; row < table.getRowCount(); row++)
				if (german.equals(table.getSorter().getEntryAt(row).getGerman()))
					table.getTable().setRowSelectionInterval(row, row);
		});
	}

	private static List<String> shownWords() {
		return edt(() -> BrowseFixture.german(page.getData().getAllEntries()));
	}

	private static Group newGroup(String name) {
		Action newGroup = action(NewGroupAction.class);
		TestApp.later(() -> newGroup.actionPerformed(null));
		BrowseFixture.input(name);
		waitFor(() -> edt(() -> BrowseFixture.group(name) != null), "group " + name);
		return edt(() -> BrowseFixture.group(name));
	}

	private static void deleteGroup(Group group, boolean withEntries) {
		select(group);
		Action delete = action(DeleteGroupAction.class);
		TestApp.later(() -> delete.actionPerformed(null));
		javax.swing.JOptionPane pane = BrowseFixture.pane();
		edt(() -> BrowseFixture.all(pane, JCheckBox.class, b -> true).get(0).setSelected(withEntries));
		BrowseFixture.choose(0);
		waitFor(() -> edt(() -> !WordStore.hasGroup(group)), "group deleted");
	}

	/** Drags the selected rows of the current table and drops them onto the group in the tree. */
	private static void dragSelectedRowsOnto(Group target) {
		edt(() -> {
			JTree tree = page.groupTree.getTree();
			tree.makeVisible(WordStore.getGroupPath(WordStore.getGroupId(target, 6)));
			Rectangle bounds = tree.getPathBounds(WordStore.getGroupPath(WordStore.getGroupId(target, 6)));
			Point point = new Point(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
			javax.swing.JTable table = page.getData().getTable();
			EntryTransferHandler handler = (EntryTransferHandler) table.getTransferHandler();
			assertEquals(TransferHandler.MOVE, handler.getSourceActions(table));
			Transferable dragged = handler.createTransferable(table);
			DropTarget dropTarget = tree.getDropTarget();
			dropTarget.drop(new DropTargetDropEvent(dropTarget.getDropTargetContext(), point, DnDConstants.ACTION_MOVE,
					DnDConstants.ACTION_MOVE) {
				private static final long serialVersionUID = 1L;

				@Override
				public Transferable getTransferable() {
					return dragged;
				}
			});
			handler.exportDone(table, dragged, TransferHandler.MOVE);
		});
	}

	/** The form fields in their order on the page: Russian, transcription, German, remark, example. */
	private static List<JTextField> fields() {
		return BrowseFixture.onEdt(() -> BrowseFixture.all(page.getFrame(), JTextField.class, f -> true));
	}

	/** Adds a word to the selected group as the user does: "new", type, "Einfügen". */
	private static void addWord(String russian, String german) {
		BrowseFixture.run(action(RefreshAction.class));
		List<JTextField> fields = fields();
		edt(() -> {
			fields.get(0).setText(russian);
			fields.get(2).setText(german);
			page.insertButton.doClick();
		});
	}

	private static Entry entry(String german) {
		return BrowseFixture.onEdt(() -> {
			for (Object e : WordStore.getAllEntries())
				if (german.equals(((Entry) e).getGerman()))
					return (Entry) e;
			return null;
		});
	}

	@Test
	void addsEditsMovesAndDeletesUserEntriesAndGroups() {
		BrowseFixture.run(MainWindow.dictionaryAction);
		assertTrue(edt(() -> app.getPage() == page));

		// groups: new (below the user group), rename
		Group user = edt(() -> WordStore.getUserGroup());
		select(user);
		Group travel = newGroup("Reisen");
		select(user);
		Group animals = newGroup("Tiere2");
		assertEquals(user, edt(() -> animals.getParent()));
		select(animals);
		Action rename = action(RenameGroupAction2.class);
		TestApp.later(() -> rename.actionPerformed(null));
		BrowseFixture.input("Tiere");
		waitFor(() -> edt(() -> "Tiere".equals(animals.getName())), "renamed group");

		// words: new, typed braces are not taken as text
		select(travel);
		addWord("поезд{}", "Zug");
		addWord("кошка", "Katze");
		assertEquals(Arrays.asList("Katze", "Zug"), sortedCopy(shownWords()));
		assertEquals("поезд", edt(() -> entry("Zug").getRussian()));
		assertEquals(travel, edt(() -> WordStore.findGroup(entry("Zug").getGroupId())));

		// edit a word with a stress mark: the mark stays
		edt(() -> {
			WordStore.setEntryField(entry("Zug"), 1, "по{е}зд");
			WordStore.notifyChanged(true, true);
		});
		selectRow("Zug");
		BrowseFixture.run(page.editEntryAction);
		List<JTextField> fields = fields();
		assertEquals("поезд", edt(() -> fields.get(0).getText()));
		edt(() -> {
			fields.get(2).setText("Eisenbahnzug");
			page.applyChangesButton.doClick();
		});
		assertEquals("по{е}зд", edt(() -> entry("Eisenbahnzug").getRussian()));

		// move: the cat is dragged onto the group Tiere, the group Reisen one place down
		select(travel);
		selectRow("Katze");
		dragSelectedRowsOnto(animals);
		assertEquals(animals, edt(() -> WordStore.findGroup(entry("Katze").getGroupId())));
		select(travel);
		assertEquals(Arrays.asList("Eisenbahnzug"), shownWords());
		int before = edt(() -> user.getIndex(travel));
		BrowseFixture.run(action(MoveGroupDownAction.class));
		assertEquals(before + 1, (int) edt(() -> user.getIndex(travel)));

		// delete: a word, then both groups with their words
		select(animals);
		selectRow("Katze");
		Action deleteWord = action(DeleteEntriesAction.class);
		TestApp.later(() -> deleteWord.actionPerformed(null));
		BrowseFixture.choose(0);
		waitFor(() -> entry("Katze") == null, "word deleted");
		deleteGroup(animals, true);
		deleteGroup(travel, true);
		assertNull(entry("Eisenbahnzug"));
	}

	/** The tab "Duplikate" lists user words with the same Russian text, stress marks aside. */
	@Test
	void duplicatesTabListsEqualWordsAndFollowsDeletion() {
		edt(() -> {
			WordStore.addEntry(WordStore.getUserGroup(), WordStore.createEntry("к{о}т", "Kater", 2));
			WordStore.addEntry(WordStore.getUserGroup(), WordStore.createEntry("кот", "Katzenmann", 2));
			WordStore.addEntry(WordStore.getUserGroup(), WordStore.createEntry("кошка", "Hauskatze", 2));
			WordStore.notifyChanged(true, true);
		});
		BrowseFixture.run(MainWindow.dictionaryAction);
		select(edt(() -> WordStore.getUserGroup()));
		edt(() -> page.tabbedPane.setSelectedIndex(1));
		assertEquals(Arrays.asList("Kater", "Katzenmann"), sortedCopy(shownWords()));

		selectRow("Kater");
		Action deleteWord = action(DeleteEntriesAction.class);
		TestApp.later(() -> deleteWord.actionPerformed(null));
		BrowseFixture.choose(0);
		waitFor(() -> entry("Kater") == null, "word deleted");
		edt(() -> page.tabbedPane.setSelectedIndex(1));
		assertEquals(Arrays.asList(), shownWords());

		edt(() -> {
			java.util.Vector<Entry> rest = new java.util.Vector<>(Arrays.asList(entry("Katzenmann"), entry("Hauskatze")));
			WordStore.removeEntries(rest);
			WordStore.notifyChanged(true, true);
		});
	}

	/** In trial mode the editor says that saving needs the licensed version. */
	@Test
	void trialModeShowsTheSavingNotice() {
		BrowseFixture.run(MainWindow.dictionaryAction);
		assertTrue(edt(() -> Starter.settings.isZeroOrOne()));
		assertTrue(edt(() -> BrowseFixture.labels(page.getFrame()).contains("nur in der lizenzierten Version")));
	}

	/** A word needs both its Russian and its German text; otherwise it is not saved. */
	@Test
	void newWordWithoutGermanIsRefused() {
		BrowseFixture.run(MainWindow.dictionaryAction);
		select(edt(() -> WordStore.getUserGroup()));
		BrowseFixture.run(action(RefreshAction.class));
		List<JTextField> fields = fields();
		edt(() -> fields.get(0).setText("слово"));
		TestApp.later(() -> page.insertButton.doClick());
		BrowseFixture.choose(0);
		assertNull(entry("слово"));
		assertTrue(edt(() -> fields.get(0).isEnabled()));
		edt(() -> page.cancelNewButton.doClick());
		assertTrue(edt(() -> !fields.get(0).isEnabled()));
	}

	private static List<String> sortedCopy(List<String> words) {
		List<String> copy = new java.util.ArrayList<>(words);
		java.util.Collections.sort(copy);
		return copy;
	}
}
