/*
 * Tests the explanations page on the trial group Zahlen: its word table, status line, shown
 * explanation, the link that opens the search, and selecting a search hit in the text. openNumbers
 * opens the page, selects the group whose id is Starter.lastSaveTime and waits until the title
 * reads Zahlen, because the title can change after selectId returns. The search dialog belongs to
 * the page and is fetched with getSearchDialog. close presses Escape on it and checks that it is
 * gone, and the after-each hook uses close for a dialog a failed test left showing.
 */
package app.ui;

import static app.trainer.TestApp.edt;
import static app.trainer.TestApp.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.Starter;
import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.Group;
import rus.data.WordStore;

class ExplanationPanelTest {

	/**
	 * The exact window title TestApp.dialog looks for; both tests use it to find the open search
	 * dialog.
	 */
	private static final String SEARCH_TITLE = "Suchen in 'Erkl\u00e4rungen und Dialoge'";

	/** Opens the page and selects the trial group "Zahlen" in its tree. */
	private static ExplanationPanel openNumbers() {
		ExplanationPanel page = TestApp.open(MainWindow.explanationsAction, TestApp.start().explanationPanel);
		// Fails early with a readable message when the id is -1, instead of selecting nothing and
		// timing out on the title.
		assertTrue(Starter.lastSaveTime != -1, "the shipped dictionary has the group Zahlen");
		edt(() -> page.entryList.selectId(Starter.lastSaveTime));
		waitFor(() -> edt(() -> "Zahlen".equals(page.titleLabel.getText())), "group title");
		return page;
	}

	/** Closes a search dialog a failed test left open. */
	@AfterEach
	void closeSearch() {
		// The null check covers a page that has no search dialog.
		SearchDialog search = edt(() -> TestApp.start().explanationPanel.getSearchDialog());
		if (search != null && edt(search::isDialogShowing))
			close(search);
	}

	private static void close(SearchDialog search) {
		TestApp.pressEscape(search.dialog);
		assertFalse(edt(search::isDialogShowing));
	}

	@Test
	void showsAGroupsExplanationAndWordsAndItsSearchLinkOpensTheSearch() {
		ExplanationPanel page = openNumbers();
		int words = 0;
		// Counts the group's words straight from the store; this is the number both the table rows
		// and the status line must reach, e.g. 10 words gives the status "Wörter in dieser Gruppe:
		// 10".
		for (Object e : WordStore.getAllEntries())
			if (((Entry) e).getGroupId() == Starter.lastSaveTime)
				words++;
		assertTrue(words > 0);
		// Copied into an effectively final variable so the lambdas below can capture it.
		int expected = words;
		// Both are polled because the table and label may be filled after the selection.
		waitFor(() -> edt(() -> page.getData().getRowCount()) == expected, "the group's words");
		waitFor(() -> edt(() -> page.statusLabel.getText()).equals("W\u00f6rter in dieser Gruppe: " + expected),
				"word count");

		TestApp.clickLink(page.getFrame(), "suchen");
		JDialog dialog = TestApp.dialog(SEARCH_TITLE);
		SearchDialog search = edt(page::getSearchDialog);
		assertNotNull(search);
		// The link must open the page's own dialog, the one getSearchDialog returns.
		assertSame(dialog, search.dialog);
		close(search);

		Group numbers = edt(() -> page.entryList.getSelectedGroup());
		assertTrue(WordStore.hasDescription(numbers, true), "the shipped group Zahlen has an explanation");
		// The explanation must be non-blank and must not be the trial placeholder text.
		String shown = edt(() -> page.textArea.getDocument().getText(0, page.textArea.getDocument().getLength()));
		assertFalse(shown.trim().isEmpty(), "explanation shown");
		assertFalse(edt(() -> page.textArea.getText()).contains("nur in der Vollversion"),
				"the trial group's own explanation");
	}

	/** A hit in the shown group selects that place of the explanation when clicked. */
	@Test
	void clickingASearchHitSelectsItInTheExplanation() {
		ExplanationPanel page = openNumbers();
		Group numbers = edt(() -> page.entryList.getSelectedGroup());
		String searchText = WordStore.getGroupField(numbers, 11);
		assertNotNull(searchText, "the group has the plain text the search runs on");
		// Looks for a run of five or more lower-case Latin or German letters in the group's plain
		// search text.
		Matcher m = Pattern.compile("[a-z\u00e4\u00f6\u00fc\u00df]{5,}").matcher(searchText);
		String word = null;
		// Takes the first such word that also occurs in the shown explanation (compared in lower
		// case); if none is found, word stays null and the next assert fails.
		while (word == null && m.find()) {
			String w = m.group();
			if (edt(() -> page.textArea.getDocument().getText(0, page.textArea.getDocument().getLength()))
					.toLowerCase().contains(w))
				word = w;
		}
		assertNotNull(word, "the explanation of Zahlen has a searchable word");
		String key = word;

		edt(page::showSearchDialog);
		SearchDialog search = edt(page::getSearchDialog);
		TestApp.dialog(SEARCH_TITLE);
		edt(() -> search.searchField.setText(key));
		// Runs the search directly rather than through a key press; the result label is then
		// polled for the found-entries line.
		edt(search::search);
		waitFor(() -> edt(() -> search.resultLabel.getText()).contains("Gefundene Eintr\u00e4ge: "), "search result");
		assertTrue(edt(() -> search.hitCount) > 0);

		// the first hit in Zahlen (the row above it names the group)
		int row = edt(() -> {
			for (int i = 0; i < search.results.size(); i++) {
				HtmlListItem item = (HtmlListItem) search.results.get(i);
				if (item.id == Starter.lastSaveTime && item.note != null && item.rank == 0)
					return i;
			}
			return -1;
		});
		assertTrue(row > 0);
		Rectangle cell = edt(() -> search.resultTable.getCellRect(row, 0, true));
		// Clicks 5 px into the cell at half its height, so the event lands inside that row's first
		// column.
		TestApp.mouse(search.resultTable, MouseEvent.MOUSE_CLICKED, cell.x + 5, cell.y + cell.height / 2);
		// Compared in lower case because the key was matched against the lower-cased text.
		assertEquals(key, edt(() -> page.textArea.getSelectedText()).toLowerCase());
		close(search);
	}
}
