package app.ui;

import java.awt.Point;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import rus.data.Entry;

/**
 * Class for running the tooltip timer that displays tooltips after the mouse pointer has stayed at the same position for
 * some time.
 * 
 * 
 */
final class TooltipTimer implements Runnable {
    
    /** The board panel owner. */
    private SudokuBoard owner;
    
    /**
     * Instantiates a new tooltip timer reference.
     * 
     * @param owner The actual SudokuBoard whose mouse cursor location to watch
     */
    TooltipTimer(SudokuBoard owner) {
        this.owner = owner;
    }
    
    /** {@inheritDoc} */
    @Override
    public final void run() {
        Point popupPos;
        // This loop runs forever, polling once a second, and interrupts are swallowed. The thread
        // should therefore be a daemon thread, or it will outlive the board.
        while (true) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            } catch (Exception e) {
            }
            if (owner.panel.isShowing()) {
                // A tooltip is shown only when none is already open and the pointer has rested for
                // more than 1000 ms. hoverInfo[3] holds the hovered row, with -1 meaning none.
                if (owner.dialog == null) {
                    if (System.currentTimeMillis() - owner.counter > 1000) {
                        // Show popup
                        if (owner.markers[3] > -1) {
                            popupPos = new Point();
                            // The x position is 10 cells from the origin when mode is 1, and 11
                            // cells otherwise. The y position is the top of the hovered row.
                            popupPos.x = owner.originX() + owner.cellSize * ((owner.variant == 1) ?
                                    10 : 11);
                            popupPos.y = owner.originY() + owner.cellSize * owner.markers[3];
                            // The position is converted to screen coordinates, because the popup
                            // is a top-level window.
                            SwingUtilities.convertPointToScreen(popupPos, owner.panel);
                            // This runs on this thread, not on the event dispatch thread.
                            owner.dialog = owner.popup.createPopup((Entry) owner.symbols.get(owner.markers[3]),
                                    popupPos.x, popupPos.y, false, UIManager.getColor("ToolTip.background"));
                        }
                    }
                }
            } else {
                // Not showing, hide tooltip
                if (owner.dialog != null) {
                    // A tooltip that is still open is closed once the board is no longer showing.
                    owner.dialog.setVisible(false);
                    owner.dialog.dispose();
                    owner.dialog = null;
                }
            }
            
        }
    }
    
}
