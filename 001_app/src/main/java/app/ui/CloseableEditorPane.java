package app.ui;

import java.awt.Graphics;

import javax.swing.JEditorPane;

/**
 * A simple JEditorPane with a close button (an X in a box in the right upper corner).
 */
final class CloseableEditorPane extends JEditorPane
{
    private static final long serialVersionUID = -7380508505112985033L;
    private boolean showCloseButton;

    /**
     * The CloseableEditorPane constructor.
     * @param owner The EntryPopup that created this object.
     * @param mime  The MIME type (text/plain or text/html).
     * @param text  The text to render.
     * @param closeButton Show the close button?
     */
    CloseableEditorPane(EntryPopup owner, String mime, String text, boolean closeButton)
    {
        super(mime, text);
        this.showCloseButton = closeButton;
    }

    /**
     * Paint the X for closing the window.
     * @param g The graphics context to use.
     */
    @Override
    public final void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        // A box with 15px width and height:
        if (showCloseButton)
        {
            // The box sits 3 pixels from the right edge and 2 from the top; the click test in
            // DialogCloseMouseAdapter uses the same numbers.
            g.drawRect(getWidth()-15-3, 2, 15, 15);
            // The two diagonals are inset 4 pixels inside the box, forming the X.
            g.drawLine(getWidth()-15-3+4, 6, getWidth()-3-4, 13);
            g.drawLine(getWidth()-15-3+4, 13, getWidth()-3-4, 6);
        }
    }
}
