package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JEditorPane;

/**
 * Close the window on a double click or a click on the close box.
 */
final class DialogCloseMouseAdapter extends MouseAdapter
{
    private JEditorPane pane;
    private JDialog     dialog;
    private EntryPopup      owner;

    /**
     * The DialogCloseMouseAdapter constructor.
     * @param owner  The EntryPopup instance.
     * @param pane   The editor pane.
     * @param dialog The dialog.
     */
    DialogCloseMouseAdapter(EntryPopup owner, JEditorPane pane, JDialog dialog)
    {
        super();
        this.owner = owner;
        this.pane = pane;
        this.dialog = dialog;
    }

    /**
     * Close the window.
     * @param e The mouse event
     */
    @Override
    public final void mouseClicked(MouseEvent e)
    {
        // Check if we are clicking the close button:
        boolean propagate = (e.getClickCount() == 2);
        if (!propagate)
        {
            // These bounds match the 15 pixel box drawn by CloseableEditorPane at width-18, y 2;
            // both must change together.
            boolean testX = ((e.getX() >= (pane.getWidth()-15-3)) && (e.getX() <= ((pane.getWidth()-15-3)+15)));
            boolean testY = ((e.getY() >= 2) && (e.getY() <= (2+15)));
            propagate = (testX) && (testY);
        }

        if (propagate)
        {
            dialog.setVisible(false);
            dialog.dispose();
        }
    }

    /**
     * Remember where the window was grabbed.
     * @param e The mouse event
     */
    @Override
    public final void mousePressed(MouseEvent e)
    {
        // Save the coordinates:
        owner.marginX = e.getX();
        owner.marginY = e.getY();
        dialog.getLocation();
        dialog.getLocation();
    }

    /**
     * Mouse release is not handled.
     * @param e The mouse event
     */
    @Override
    public final void mouseReleased(MouseEvent e)
    {
        // Ignore...
    }
}
