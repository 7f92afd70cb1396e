package app.ui;

import java.awt.MouseInfo;
import java.awt.Point;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import app.trainer.MainMenuBar;
import app.trainer.MainWindow;
import rus.data.CyrillicTranslit;
import rus.data.WordStore;

/**
 * Handler for hyperlinks in htmlTextPane.
 */
final class HyperlinkHandler implements HyperlinkListener {
	/**
	 * The pane argument is not kept, so the handler has no state of its own.
	 */
	HyperlinkHandler(HtmlTextPane dialogHtmlTextPane) {
	}

	/**
	 * Handle hyperlink event.
	 * 
	 * @param e Event.
	 */
	@Override
	public final void hyperlinkUpdate(HyperlinkEvent e) {
		// Only activation acts; entered and exited events fall through with no effect.
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			// A link with no description is ignored, and this check keeps every equals and
			// startsWith call below from throwing NullPointerException.
			if (e.getDescription() == null) {
				return;
			}
			if (e.getDescription().equals("RUS:WordAdminUser")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().dictionaryEditorPage);
				return;
			}
			if (e.getDescription().equals("RUS:MenuView")) {
				// When the frame's menu bar is some other JMenuBar type, this link does nothing.
				if (MainWindow.getFrame().getJMenuBar() instanceof MainMenuBar) {
					((MainMenuBar) MainWindow.getFrame().getJMenuBar()).clickViewMenu();
				}
				return;
			}
			if (e.getDescription().equals("RUS:MenuExtrasOptions")) {
				// Actions reached from a link receive a null event, so they must not read it.
				MainWindow.optionsAction.actionPerformed(null);
				return;
			}
			if (e.getDescription().equals("RUS:WordQuickSearch")) {
				MainWindow.quickSearchAction.actionPerformed(null);
				return;
			}
			if (e.getDescription().equals("RUS:WordFilter")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().selectionPage);
				return;
			}
			if (e.getDescription().equals("RUS:WordSearch")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().wordSearchPanel);
				return;
			}
			if (e.getDescription().equals("RUS:ShowCyrillicLetters")) {
				MainWindow.cyrillicAlphabetAction.actionPerformed(null);
				return;
			}
			if (e.getDescription().equals("RUS:PageDictionary")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().dictionaryPanel);
				return;
			}
			if (e.getDescription().equals("RUS:ShowWordDetailsExample")) {
				// The popup opens at the mouse pointer's current screen position, not at the link.
				final Point location = MouseInfo.getPointerInfo().getLocation();
				MainWindow.getPopupHelper().createPopup(CyrillicTranslit.getNumberEntries()[4], location.x, location.y);
				return;
			}
			if (e.getDescription().equals("RUS:WWWRussianOnline")) {
				MainWindow.openUrl("http://www.trainer-home.example");
				return;
			}
			if (e.getDescription().equals("RUS:WWWRussianOnlineForumWords")) {
				MainWindow.forumAction.actionPerformed(null);
				return;
			}
			if (e.getDescription().equals("RUS:PageGameMemory")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().highscoreStore);
				return;
			}
			if (e.getDescription().equals("RUS:PageGamePuzzle")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().wordGridPage);
				return;
			}
			if (e.getDescription().equals("RUS:PageGameSudoku")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().sudokuPage);
				return;
			}
			if (e.getDescription().equals("RUS:PageLearningExplanations")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().explanationPanel);
				return;
			}
			if (e.getDescription().equals("RUS:PageLearningDiashow")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().slideshowPanel);
				return;
			}
			if (e.getDescription().equals("RUS:PageTrainingClassic")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().reviewPage);
				return;
			}
			if (e.getDescription().equals("RUS:PageTrainingMultipleChoice")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().toolsPage);
				return;
			}
			if (e.getDescription().equals("RUS:PageTrainingStress")) {
				MainWindow.getInstance().setPage(MainWindow.getInstance().stressTraining);
				return;
			}
			if (e.getDescription().startsWith("http://")) {
				MainWindow.openUrl(e.getDescription());
				return;
			}
			/* Internal URLs. */
			if (e.getDescription().startsWith("ID:")) {
				// -1 means no id. A suffix that fails to parse, such as ID:abc or a bare ID:,
				// leaves it at -1 and nothing is selected, and ID:-1 is skipped the same way;
				// ID:42 selects entry 42.
				long id = -1;
				try {
					id = Long.parseLong(e.getDescription().substring(3));
				}
				catch (Exception ex) {
				}
				if (id != -1) {
					MainWindow.getInstance().explanationPanel.selectEntry(id);
				}
				return;
			}
			/* Otherwise: look up the id by the description. */
			long id = WordStore.findGroupIdByFile(e.getDescription());
			// -1 from the lookup means no group matched the description.
			if (id != -1) {
				MainWindow.getInstance().explanationPanel.selectEntry(id);
			}
		}
	}
}
