package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.Group;
import rus.data.WordStore;

class HyperlinkHandlerTest {
	private static final MainWindow app = TestApp.start();

	/**
	 * Shows the page through the action and returns its HTML pane once the given links are loaded
	 * (the pane loads its page in the background).
	 */
	private static HtmlTextPane open(Action action, BasePage page, String... expected) {
		TestApp.open(action, page);
		HtmlTextPane pane = TestApp.first(page.getFrame(), HtmlTextPane.class);
		assertNotNull(pane);
		// The pane loads in the background, so the test polls until every expected href is in its
		// document.
		TestApp.waitFor(() -> links(pane).containsAll(java.util.Arrays.asList(expected)), "links loaded");
		return pane;
	}

	/** The href of every link in the pane's document. */
	private static List<String> links(HtmlTextPane pane) {
		return TestApp.edt(() -> {
			List<String> hrefs = new ArrayList<>();
			// Any other kind of document gives an empty list.
			if (pane.getDocument() instanceof HTMLDocument)
				for (HTMLDocument.Iterator it = ((HTMLDocument) pane.getDocument()).getIterator(HTML.Tag.A); it
						.isValid(); it.next()) {
					Object href = it.getAttributes().getAttribute(HTML.Attribute.HREF);
					if (href != null)
						hrefs.add(href.toString());
				}
			return hrefs;
		});
	}

	/**
	 * The action reopens the source page after each link, so the next link is followed from there.
	 */
	private static void assertLinkOpens(HtmlTextPane pane, Action back, String href, BasePage target) {
		TestApp.followLink(pane, href);
		assertTrue(TestApp.edt(() -> app.getPage() == target), href);
		TestApp.run(back);
	}

	/** The links page opens from the Info menu's action, and its in-program links open their pages and the alphabet. */
	@Test
	void linksPageOpensAndItsLinksWork() {
		HtmlTextPane pane = open(MainWindow.linksAction, app.linksPanel, "RUS:PageDictionary",
				"RUS:ShowCyrillicLetters", "RUS:PageLearningExplanations", "RUS:WordSearch");
		List<String> hrefs = links(pane);
		// Only the hrefs named below are followed. Other links on the page are passed over.
		for (String href : hrefs) {
			if (href.equals("RUS:PageDictionary"))
				assertLinkOpens(pane, MainWindow.linksAction, href, app.dictionaryPanel);
			else if (href.equals("RUS:PageLearningExplanations"))
				assertLinkOpens(pane, MainWindow.linksAction, href, app.explanationPanel);
			else if (href.equals("RUS:WordSearch"))
				assertLinkOpens(pane, MainWindow.linksAction, href, app.wordSearchPanel);
			else if (href.equals("RUS:ShowCyrillicLetters")) {
				// The alphabet link toggles. The first follow opens the dialog and the second
				// closes it, without changing the page.
				TestApp.followLink(pane, href);
				assertTrue(TestApp.edt(CyrillicAlphabetDialog::isOpen));
				TestApp.followLink(pane, href);
				assertFalse(TestApp.edt(CyrillicAlphabetDialog::isOpen));
			}
		}
		// After all links, the links page must be showing again.
		assertTrue(TestApp.edt(() -> app.getPage() == app.linksPanel));
	}

	/**
	 * The HTML test page (task group "Test") shows bsp.html; its links open the word selection and
	 * the entry popup of "vier".
	 */
	@Test
	void htmlTestPageOpensAndItsLinksWork() {
		// the task group "Test" holds the page's only way in
		Action testHtml = TestApp.actionButton(MainWindow.getFrame().getContentPane(),
				a -> "Test HTML".equals(a.getValue(Action.NAME))).getAction();
		HtmlTextPane pane = open(testHtml, app.htmlTestPage, "RUS:WordFilter", "RUS:ShowWordDetailsExample");

		assertLinkOpens(pane, testHtml, "RUS:WordFilter", app.selectionPage);

		// Windows that existed before the link are listed, so the popup is the new dialog that
		// holds a CloseableEditorPane.
		List<Window> before = TestApp.edt(() -> java.util.Arrays.asList(Window.getWindows()));
		TestApp.followLink(pane, "RUS:ShowWordDetailsExample");
		JDialog popup = TestApp.dialogs().stream()
				.filter(d -> !before.contains(d) && TestApp.first(d, CloseableEditorPane.class) != null).findFirst().orElse(null);
		assertNotNull(popup);
		String text = TestApp.edt(() -> TestApp.first(popup, CloseableEditorPane.class).getText());
		assertTrue(text.contains("vier"), text);
		// The popup is disposed so it does not show up among TestApp.dialogs() in later tests.
		TestApp.edt(popup::dispose);
	}

	/**
	 * Links of the quick help and of group descriptions: the games' pages, the user dictionary
	 * ("RUS:WordAdminUser") and a group by its id.
	 */
	@Test
	void helpLinksOpenGamesUserDictionaryAndGroups() {
		HtmlTextPane pane = open(MainWindow.helpAction, app.helpPage, "RUS:PageGameMemory", "RUS:WordAdminUser");
		assertLinkOpens(pane, MainWindow.helpAction, "RUS:PageGameMemory", app.highscoreStore);
		// The puzzle and Sudoku links are not in the awaited list. They are expected in the same
		// document once the two awaited links are in.
		assertLinkOpens(pane, MainWindow.helpAction, "RUS:PageGamePuzzle", app.wordGridPage);
		assertLinkOpens(pane, MainWindow.helpAction, "RUS:PageGameSudoku", app.sudokuPage);
		assertLinkOpens(pane, MainWindow.helpAction, "RUS:WordAdminUser", app.dictionaryEditorPage);

		// The first entry whose group is found supplies an id for the "ID:" form of link.
		long id = TestApp.edt(() -> {
			for (Object o : WordStore.getAllEntries()) {
				Group g = WordStore.findGroup(((rus.data.Entry) o).getGroupId());
				if (g != null)
					return g.getId();
			}
			return -1L;
		});
		assertTrue(id != -1L);
		assertLinkOpens(pane, MainWindow.helpAction, "ID:" + id, app.explanationPanel);
		// a link that is neither a command, an address, an id nor a group's file changes nothing
		TestApp.followLink(pane, "kein-solcher-link.html");
		// The help page must still be the current page.
		assertEquals(app.helpPage, TestApp.edt(app::getPage));
	}
}
