/*
 * Draws a one-pixel outline in the look-and-feel's controlShadow colour, or gray when that colour
 * is absent. Two fading shadow lines follow along the right and bottom edges. The insets reserve
 * one pixel on the top and left and three on the bottom and right.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * Thin border with a soft shadow on the right and bottom.
 */
public final class ThinShadowBorder extends AbstractBorder {
    private static final long serialVersionUID = 8819169224616816559L;
    /**
     * The same Insets instance is returned for every component.
     */
    private static final Insets borderInsets = new Insets(1, 1, 3, 3);

    @Override
    public final Insets getBorderInsets(final Component c) {
        return borderInsets;
    }

    @Override
    public final void paintBorder(final Component c, final Graphics g, final int x,
            final int y, final int w, final int h) {
        Color k;

        k = UIManager.getColor("controlShadow");
        if (k == null) {
            k = Color.GRAY;
        }

        // Alpha 170 and 70 out of 255 give the inner and outer shadow lines progressively lighter
        // shades.
        final Color c2 = new Color(k.getRed(), k.getGreen(), k.getBlue(), 170);
        final Color c4 = new Color(k.getRed(), k.getGreen(), k.getBlue(), 70);

        // Translating makes the drawing coordinates relative to the border's corner. It is undone
        // at the end so the Graphics state is left as it was received.
        g.translate(x, y);

        g.setColor(k);

        // top
        g.fillRect(0, 0, w-3, 1);

        // left
        g.fillRect(0, 0, 1, h-3);

        // right
        g.fillRect(w-3, 1, 1, h-3);

        // bottom
        g.fillRect(1, h-3, w-3, 1);

        g.setColor(c2);

        g.fillRect(w-3, 0, 1, 1);

        g.fillRect(0, h-3, 1, 1);

        g.fillRect(w-2, 1, 1, h-3);

        g.fillRect(1, h-2, w-3, 1);

        g.setColor(c4);

        g.fillRect(w-2, 0, 1, 1);

        g.fillRect(0, h-2, 1, 1);

        // corner bottom right
        g.fillRect(w-2, h-2, 1, 1);

        // The outermost shadow column stops one pixel short of the top, which softens the corner.
        g.fillRect(w-1, 1, 1, h-2);

        g.fillRect(1, h-1, w-2, 1);

        g.translate(-x, -y);
    }
}
