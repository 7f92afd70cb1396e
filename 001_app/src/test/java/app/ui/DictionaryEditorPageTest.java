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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.Starter;
import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.Group;
import rus.data.WordStore;

class DictionaryEditorPageTest {
	/**
	 * Started once for the whole class, so the page is shared between tests and tidy() has to put
	 * it back each time.
	 */
	private static final MainWindow app = TestApp.start();
	private static final DictionaryEditorPage page = app.dictionaryEditorPage;

	@AfterEach
	void tidy() {
		TestApp.closeDialogs();
		// an unfinished word is dropped, so the page can be left without being asked
		edt(() -> {
			page.reset();
			app.setPage(app.selectionPage);
		});
	}

	/** The page's action of the type, as its button or menu holds it. */
	private static Action action(Class<? extends Action> type) {
		return TestApp.actionButton(page.getFrame(), type::isInstance).getAction();
	}

	private static void select(Group group) {
		edt(() -> page.groupTree.selectId(WordStore.getGroupId(group, 6)));
	}

	private static void selectRow(String german) {
		edt(() -> {
			WordListTable table = page.getData();
			// setRowSelectionInterval replaces the selection, so if several rows match, only the
			// last stays selected.
			for (int row = 0; row < table.getRowCount(); row++)
				if (german.equals(table.getSorter().getEntryAt(row).getGerman()))
					table.getTable().setRowSelectionInterval(row, row);
		});
	}

	private static List<String> shownWords() {
		return TestApp.german(edt(() -> page.getData().getAllEntries()));
	}

	/** Adds a group below the user dictionary's top group. */
	private static Group newGroup(String name) {
		TestApp.trigger(action(NewGroupAction.class));
		TestApp.input(name);
		// The name is typed into a dialog that is answered later, so the group is polled for
		// rather than read at once.
		waitFor(() -> userGroup(name) != null, "group " + name);
		return userGroup(name);
	}

	private static Group userGroup(String name) {
		return edt(() -> WordStore.findChildGroup(name, WordStore.getUserGroup(), false));
	}

	private static void deleteGroup(Group group, boolean withEntries) {
		select(group);
		TestApp.trigger(action(DeleteGroupAction.class));
		// The question's check box decides whether the group's words go with it, so it is set
		// before the answer.
		JCheckBox withWords = TestApp.first(TestApp.pane(""), JCheckBox.class);
		edt(() -> withWords.setSelected(withEntries));
		TestApp.answer("", 0);
		waitFor(() -> edt(() -> !WordStore.hasGroup(group)), "group deleted");
	}

	/** Drags the selected rows of the current table and drops them onto the group in the tree. */
	private static void dragSelectedRowsOnto(Group target) {
		edt(() -> {
			JTree tree = page.groupTree.getTree();
			// getPathBounds gives null for a path below a collapsed node, so the path is made
			// visible first.
			tree.makeVisible(WordStore.getGroupPath(WordStore.getGroupId(target, 6)));
			Rectangle bounds = tree.getPathBounds(WordStore.getGroupPath(WordStore.getGroupId(target, 6)));
			Point point = new Point(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
			javax.swing.JTable table = page.getData().getTable();
			EntryTransferHandler handler = (EntryTransferHandler) table.getTransferHandler();
			// The drop below uses ACTION_MOVE, so it only matches if the handler offers moving.
			assertEquals(TransferHandler.MOVE, handler.getSourceActions(table));
			Transferable dragged = handler.createTransferable(table);
			DropTarget dropTarget = tree.getDropTarget();
			// A drop built by hand has no real drag behind it, so getTransferable is overridden to
			// hand over what the table exported.
			dropTarget.drop(new DropTargetDropEvent(dropTarget.getDropTargetContext(), point, DnDConstants.ACTION_MOVE,
					DnDConstants.ACTION_MOVE) {
				private static final long serialVersionUID = 1L;

				@Override
				public Transferable getTransferable() {
					return dragged;
				}
			});
			// Swing calls exportDone on the source after a real drop; here it is called by hand to
			// finish the move the same way.
			handler.exportDone(table, dragged, TransferHandler.MOVE);
		});
	}

	/** The form fields in their order on the page: Russian, transcription, German, remark, example. */
	private static List<JTextField> fields() {
		return TestApp.find(page.getFrame(), JTextField.class);
	}

	/** Adds a word to the selected group as the user does: "new", type, "Einfügen". */
	private static void addWord(String russian, String german) {
		TestApp.run(action(RefreshAction.class));
		List<JTextField> fields = fields();
		edt(() -> {
			fields.get(0).setText(russian);
			fields.get(2).setText(german);
			page.insertButton.doClick();
		});
	}

	private static Entry entry(String german) {
		return edt(() -> {
			for (Object e : WordStore.getAllEntries())
				if (german.equals(((Entry) e).getGerman()))
					return (Entry) e;
			return null;
		});
	}

	@Test
	void addsEditsMovesAndDeletesUserEntriesAndGroups() {
		TestApp.open(MainWindow.dictionaryAction, page);

		// groups: new (below the user group), rename
		Group user = edt(() -> WordStore.getUserGroup());
		select(user);
		Group travel = newGroup("Reisen");
		select(user);
		Group animals = newGroup("Tiere2");
		assertEquals(user, edt(() -> animals.getParent()));
		select(animals);
		TestApp.trigger(action(RenameGroupAction2.class));
		TestApp.input("Tiere");
		waitFor(() -> edt(() -> "Tiere".equals(animals.getName())), "renamed group");

		// words: new, typed braces are not taken as text
		select(travel);
		addWord("поезд{}", "Zug");
		addWord("кошка", "Katze");
		// Sorted, because only which words are shown is checked here, not their row order.
		assertEquals(Arrays.asList("Katze", "Zug"), sortedCopy(shownWords()));
		assertEquals("поезд", edt(() -> entry("Zug").getRussian()));
		assertEquals(travel, edt(() -> WordStore.findGroup(entry("Zug").getGroupId())));

		// edit a word with a stress mark: the mark stays
		edt(() -> {
			// The stress mark is set directly in the store, so the listeners are told before the
			// page reads the word.
			WordStore.setEntryField(entry("Zug"), 1, "по{е}зд");
			WordStore.notifyChanged(true, true);
		});
		selectRow("Zug");
		TestApp.run(page.editEntryAction);
		List<JTextField> fields = fields();
		// The field shows the word without braces, yet the store keeps the mark after another
		// field is changed and applied.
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
		TestApp.run(action(MoveGroupDownAction.class));
		// Moving down raises the group's index among its siblings by exactly one.
		assertEquals(before + 1, (int) edt(() -> user.getIndex(travel)));

		// delete: a word, then both groups with their words
		select(animals);
		selectRow("Katze");
		TestApp.trigger(action(DeleteEntriesAction.class));
		TestApp.answer("", 0);
		waitFor(() -> entry("Katze") == null, "word deleted");
		// closing the question deletes nothing
		select(animals);
		TestApp.trigger(action(DeleteGroupAction.class));
		// Closing the question window counts as no answer, so the group must survive.
		TestApp.closeWindow("");
		TestApp.closeDialogs();
		assertTrue(edt(() -> WordStore.hasGroup(animals)));
		deleteGroup(animals, true);
		deleteGroup(travel, true);
		assertNull(entry("Eisenbahnzug"));
	}

	/** The tab "Duplikate" lists user words with the same Russian text, stress marks aside. */
	@Test
	void duplicatesTabListsEqualWordsAndFollowsDeletion() {
		edt(() -> {
			// The first two differ only by stress braces and so count as duplicates; the third has
			// other letters.
			WordStore.addEntry(WordStore.getUserGroup(), WordStore.createEntry("к{о}т", "Kater", 2));
			WordStore.addEntry(WordStore.getUserGroup(), WordStore.createEntry("кот", "Katzenmann", 2));
			WordStore.addEntry(WordStore.getUserGroup(), WordStore.createEntry("кошка", "Hauskatze", 2));
			WordStore.notifyChanged(true, true);
		});
		TestApp.run(MainWindow.dictionaryAction);
		select(edt(() -> WordStore.getUserGroup()));
		edt(() -> page.tabbedPane.setSelectedIndex(1));
		assertEquals(Arrays.asList("Kater", "Katzenmann"), sortedCopy(shownWords()));

		selectRow("Kater");
		TestApp.trigger(action(DeleteEntriesAction.class));
		TestApp.answer("", 0);
		waitFor(() -> entry("Kater") == null, "word deleted");
		// The tab is selected again so its list is rebuilt; with one of the two words gone, no
		// pair is left and the list is empty.
		edt(() -> page.tabbedPane.setSelectedIndex(1));
		assertEquals(Arrays.asList(), shownWords());

		// The remaining words are removed here, since tidy() only resets the page and not the
		// store.
		edt(() -> {
			java.util.Vector<Entry> rest = new java.util.Vector<>(Arrays.asList(entry("Katzenmann"), entry("Hauskatze")));
			WordStore.removeEntries(rest);
			WordStore.notifyChanged(true, true);
		});
	}

	/** After hovering a letter of the Russian word in the stress panel, typing in a shorter field works. */
	@Test
	void typingInAnotherFieldAfterHoveringAStressedLetter() {
		edt(() -> {
			WordStore.addEntry(WordStore.getUserGroup(), WordStore.createEntry("собака", "Hund", 2));
			WordStore.notifyChanged(true, true);
		});
		TestApp.run(MainWindow.dictionaryAction);
		select(edt(() -> WordStore.getUserGroup()));
		selectRow("Hund");
		TestApp.run(page.editEntryAction);
		JTextField russian = fields().get(0), remark = fields().get(3);
		BracedTextPanel stress = TestApp.field(page, "stressField");
		// The panel's layout is built after the edit starts, so the mouse cannot be moved over it
		// before then.
		waitFor(() -> edt(() -> stress.layout != null), "stress panel laid out");
		edt(() -> {
			// the pointer comes from the right onto the last vowel
			for (int x = stress.getWidth() - 1; x >= 0 && stress.highlightIndex < 1; x--)
				stress.dispatchEvent(new MouseEvent(stress, MouseEvent.MOUSE_MOVED, 0, 0, x, stress.getHeight() / 2, 0, false));
			assertTrue(stress.highlightIndex > 1);
			// Real focus changes need a shown, focused window, so the focus trackers are told
			// directly.
			focusMoves(russian, remark);
			// One character at a time through replaceSelection, as typing would insert them.
			for (char c : "bellt".toCharArray())
				remark.replaceSelection(String.valueOf(c));
		});
		assertEquals("bellt", edt(() -> remark.getText()));
		edt(() -> {
			page.reset();
			WordStore.removeEntries(new java.util.Vector<>(Arrays.asList(entry("Hund"))));
			WordStore.notifyChanged(true, true);
		});
	}

	/** Tells the stress panel's focus trackers that the focus moves from one field to the other. */
	private static void focusMoves(JTextField from, JTextField to) {
		for (FocusListener l : from.getFocusListeners())
			if (l instanceof FocusTracker)
				l.focusLost(new FocusEvent(from, FocusEvent.FOCUS_LOST, false, to));
		for (FocusListener l : to.getFocusListeners())
			if (l instanceof FocusTracker)
				l.focusGained(new FocusEvent(to, FocusEvent.FOCUS_GAINED, false, from));
	}

	/** In trial mode the editor says that saving needs the licensed version. */
	@Test
	void trialModeShowsTheSavingNotice() {
		TestApp.run(MainWindow.dictionaryAction);
		// The notice is only expected in this settings state, so the test fails here if the run is
		// not in it.
		assertTrue(edt(() -> Starter.settings.isZeroOrOne()));
		assertTrue(TestApp.shows(page.getFrame(), "nur in der lizenzierten Version"));
	}

	/** A word needs both its Russian and its German text; otherwise it is not saved. */
	@Test
	void newWordWithoutGermanIsRefused() {
		TestApp.run(MainWindow.dictionaryAction);
		select(edt(() -> WordStore.getUserGroup()));
		TestApp.run(action(RefreshAction.class));
		List<JTextField> fields = fields();
		edt(() -> fields.get(0).setText("слово"));
		// Inserting without German shows a message dialog that blocks, so the click is queued
		// instead of waited for, and answer() closes the dialog.
		TestApp.later(() -> page.insertButton.doClick());
		TestApp.answer("", 0);
		assertNull(entry("слово"));
		// After the refusal the form stays in new-word mode until the user cancels it.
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
