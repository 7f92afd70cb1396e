package app.ui;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JDialog;

/**
 * Drag the window to move it.
 */
final class DialogDragListener extends MouseMotionAdapter
{
    private JDialog dialog;
    private EntryPopup  owner;

    /**
     * The DialogDragListener constructor.
     * @param owner  The EntryPopup instance.
     * @param dialog The dialog.
     */
    DialogDragListener(EntryPopup owner, JDialog dialog)
    {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Move the window.
     * @param e The mouse event
     */
    @Override
    public final void mouseDragged(MouseEvent e)
    {
        // The pointer is converted to screen coordinates by adding the component's screen
        // position.
        Point loc = e.getPoint();
        Component edit = e.getComponent();
        Point tfLoc = edit.getLocationOnScreen();
        Point abs = new Point(loc.x + tfLoc.x, loc.y + tfLoc.y);

        // NOTE: We must subtract the margin, since we should know the
        // correct coordinates of the dialog and not of a component
        // within the dialog. The (0/0) point of the bounds of all event
        // handlers is the top left corner of the component. Therefore, we
        // need to subtract the location, so the dialog jumps back in place...
        dialog.setLocation(abs.x-owner.marginX, abs.y-owner.marginY);
    }
}
