package app.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.util.Vector;

import javax.swing.JPanel;

import rus.data.EntryFormatter;

/**
 * A custom JPanel that paints the word grid together with the
 * found words and the current selection.
 */
final class GridPanel extends JPanel
{
    private static final long serialVersionUID = -6015198583057577350L;

    private WordGrid grid;

    /**
     * The GridPanel constructor.
     * @param wordGrid The word grid over which we are displaying.
     */
    GridPanel(WordGrid wordGrid)
    {
        super();
        this.grid = wordGrid;
    }

    /**
     * Paint the game on the panel.
     * @param g The graphics2D context.
     */
    @Override
    public final void paint(Graphics g)
    {
        // Painting happens in three passes: found spans first, then the current selection, then
        // the letters, so the letters stay readable on top of the thick lines.
        super.paint(g);

        // If there are not enough words found, we display an info message.
        if (!grid.revealed)
        {
            BasePlayPanel.drawNotEnoughWords(g, getSize());
        }
        else
        {
            // Backup some settings:
            Graphics2D g2d = (Graphics2D)g;
            Font    backupFont   = g2d.getFont();
            Color   backupColor  = g2d.getColor();
            Stroke  backupStroke = g2d.getStroke();
            RenderingHints            backupHints = g2d.getRenderingHints();

            // Offsets are read once per paint so all passes use the same origin even if the panel
            // is resized meanwhile.
            int offsetX = grid.getOffsetX();
            int offsetY = grid.getOffsetY();

            // Use text antialiasing:
            g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2d.setFont(grid.font);

            char[][] gridData = grid.grid;
            Vector foundSpans = grid.foundSpans;

            // First, draw the marked fields:
            for (int i = 0; i < foundSpans.size(); i++)
            {
                // Draw this marked field:
                Integer[] span = (Integer[])foundSpans.elementAt(i);

                // Each span holds four Integers in the order startX, startY, endX, endY, all in
                // cell units.
                int startX = span[0].intValue();
                int startY = span[1].intValue();
                int endX   = span[2].intValue();
                int endY   = span[3].intValue();

                g2d.setColor(Color.YELLOW);
                // The stroke is one cell wide with round caps, so a span covers whole cells; for
                // cellSize 20 a cell at x=2 is centred at offsetX+50.
                g2d.setStroke(new BasicStroke(grid.cellSize, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
                g2d.drawLine(
                    offsetX + startX * grid.cellSize + grid.cellSize/2,
                    offsetY + startY * grid.cellSize + grid.cellSize/2,
                    offsetX + endX   * grid.cellSize + grid.cellSize/2,
                    offsetY + endY   * grid.cellSize + grid.cellSize/2);
                // Color and stroke are reset after every span so the letter pass below starts from
                // the original context.
                g2d.setColor(backupColor);
                g2d.setStroke(backupStroke);
            }

            // Also draw the selected field, if there is one:
            if (grid.selection[0] > -1)
            {
                // A selection exists only while selection[0] is not -1; the mouse listeners reset
                // all four values to -1 otherwise.
                g2d.setColor(Color.LIGHT_GRAY);
                g2d.setStroke(new BasicStroke(grid.cellSize, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
                g2d.drawLine(
                    offsetX + grid.selection[0] * grid.cellSize + grid.cellSize/2,
                    offsetY + grid.selection[1] * grid.cellSize + grid.cellSize/2,
                    offsetX + grid.selection[2] * grid.cellSize + grid.cellSize/2,
                    offsetY + grid.selection[3] * grid.cellSize + grid.cellSize/2);
                g2d.setColor(backupColor);
                g2d.setStroke(backupStroke);
            }

            // Now the letters. This is just down here, because we want the lines to be beneath them:
            for (int x = 0; x < gridData.length; x++)
            {
                // The inner bound uses the length of row 0 and the cell is read as gridData[y][x],
                // which assumes a square grid.
                for (int y = 0; y < gridData[0].length; y++)
                {
                    // Each letter box is one pixel smaller than the cell, so neighbouring letters
                    // do not touch.
                    TextLayoutUtil.layoutAttributed(EntryFormatter.attributedText(
                        "" + gridData[y][x], 0, g2d.getFont()), offsetX + grid.cellSize * x,
                            offsetY + grid.cellSize * y, grid.cellSize - 1,
                            grid.cellSize - 1, g2d, false);
                }
            }

            // Restore context properties:
            g2d.setFont(backupFont);
            g2d.setColor(backupColor);
            // The stroke was already restored inside the loops, so only font, color and hints are
            // restored here.
            g2d.setRenderingHints(backupHints);
        }
    }
}
