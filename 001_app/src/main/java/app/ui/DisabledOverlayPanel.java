/*
 * A fixed 300 by 225 panel that paints its normal background and, while disabled, draws the
 * not-enough-words notice over it.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

final class DisabledOverlayPanel extends JPanel
{

    private static final long serialVersionUID = 704716690863184271L;

    DisabledOverlayPanel( TrainingPage page )
    {
        setSize( 300, 225 );
        setPreferredSize( new Dimension( 300, 225 ) );
        setLayout( new BorderLayout() );
    }

    public final void paintComponent( Graphics g )
    {
        // The background is painted first so the notice lands on top of it.
        super.paintComponent( g );

        if ( !isEnabled() ) {
            BasePlayPanel.drawNotEnoughWords( g, getSize() );
        }
    }
}
