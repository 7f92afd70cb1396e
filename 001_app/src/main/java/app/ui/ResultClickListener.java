package app.ui;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The listener for clicks on the results table.<br />
 * Selects the word that has been clicked in the search results.
 */
final class ResultClickListener extends MouseAdapter {

	/** The table panel (search panel) this listener is attached to. */
	private ExplanationPanel searchPanel;

	/** The search dialog. */
	private SearchDialog dialog;

	/**
	 * Instantiates a new result click listener.
	 *
	 * @param dialog
	 *            the dialog
	 * @param searchPanel
	 *            the panel/tab
	 */
	ResultClickListener(SearchDialog dialog, ExplanationPanel searchPanel) {
		this.dialog = dialog;
		this.searchPanel = searchPanel;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mousePressed(MouseEvent ev) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseClicked(MouseEvent ev) {
		// Mouse click selects an item
		int selectedRow = dialog.resultTable.rowAtPoint(new Point(ev.getX(),
					ev.getY()));
		// rowAtPoint gives -1 when the click is below the last row. An item id of -1 marks a row
		// that does not refer to an entry.
		if (selectedRow != -1) {
				HtmlListItem item = (HtmlListItem) dialog.resultModel.getValueAt(selectedRow,
					0);
				if (item.id != -1) {
					long entryId = item.id;
					String searchWord = item.note;
					int searchPos = item.rank;

					// Find the text if the entry is already shown, else jump to the entry
					if (searchPanel.entryList.getSelectedId() == entryId) {
						searchPanel.findText(searchWord, searchPos);
					} else {
						boolean scrollingSuccessful = searchPanel.selectEntry(entryId);

						if (!scrollingSuccessful) {
						}
					}
			}
		}
	}
}
