package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

/**
 * This MouseMotionListener is used to implement tooltips...
 */
final class ListTooltipListener implements MouseMotionListener
{
    private WordGrid grid;

    /**
     * The ListTooltipListener constructor.
     * @param wordGrid The word grid.
     */
    ListTooltipListener(WordGrid wordGrid)
    {
        this.grid = wordGrid;
    }

    /**
     * Mouse dragging is not handled.
     * @param e The mouse event.
     */
    @Override
    public final void mouseDragged(MouseEvent e)
    {
        // Ignore
    }

    /**
     * Show the tooltip for the list entry under the mouse.
     * @param e The mouse event.
     */
    @Override
    public final void mouseMoved(MouseEvent e)
    {
        // Hovering a list row shows a tooltip for the matching remaining entry, with text
        // depending on the grid mode.
        int hoverIndex = 0;

        // locationToIndex returns -1 for an empty list; then the tooltip is cleared.
        if ((hoverIndex = grid.wordList.locationToIndex(e.getPoint())) != -1)
        {
            // Mode 0 shows the rendered entry, any other mode shows field 2 of the entry.
            grid.wordList.setToolTipText((grid.mode == 0)
                             ? EntryFormatter.renderText(
                                 (Entry)grid.remainingEntries.get(hoverIndex),
                                 1)
                             : WordStore.getEntryField(
                                 (Entry)grid.remainingEntries.get(hoverIndex),
                                 2));
        }
        else
        {
            grid.wordList.setToolTipText(null);
        }
    }
}
