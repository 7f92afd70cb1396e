/*
 * Custom look for collapsible task pane groups, built on the l2fprod basic UI. update paints the
 * parent's background behind the whole component and the group's own background below the rounded
 * top, so the corners blend into the container. The nested border draws the title bar as a rounded
 * shape with a square bottom, either flat in the special colour or as a vertical gradient. It then
 * outlines the bar inside a clip limited to the title. Expanded controls are drawn with
 * antialiasing switched on, and it is switched off again afterwards.
 */
package app.ui;

import com.l2fprod.common.swing.JTaskPaneGroup;
import com.l2fprod.common.swing.plaf.basic.BasicTaskPaneGroupUI;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.border.Border;

public final class TaskPaneGroupUi extends BasicTaskPaneGroupUI {
	/**
	 * Static copies of the base class title and corner heights, so the static nested border can
	 * use them without an instance.
	 */
	static final int titleHeight = TITLE_HEIGHT;
	static final int roundHeight = ROUND_HEIGHT;

	protected final Border createPaneBorder() {
		return new TaskPaneBorder(this);
	}

	public final void update(Graphics graphics, JComponent component) {
		if (component.isOpaque()) {
			// Filling the whole area with the parent colour first lets the rounded corners above
			// roundHeight show the container instead of the group background.
			graphics.setColor(component.getParent().getBackground());
			graphics.fillRect(0, 0, component.getWidth(), component.getHeight());
			graphics.setColor(component.getBackground());
			graphics.fillRect(0, roundHeight, component.getWidth(), component.getHeight() - roundHeight);
		}

		this.paint(graphics, component);
	}

	static final class TaskPaneBorder extends BasicTaskPaneGroupUI.PaneBorder
	{
	    TaskPaneBorder( TaskPaneGroupUi ui )
	    {
	        ui.super();
	    }

	    protected final void paintTitleBackground( JTaskPaneGroup group, Graphics g )
	    {
	        if ( group.isSpecial() ) {
	            g.setColor( specialTitleBackground );
	            // A round rectangle twice roundHeight tall gives rounded top corners; the fillRect
	            // then squares off its bottom from roundHeight to titleHeight. If roundHeight were
	            // 5 and titleHeight 25, that rectangle would span y 5 to 25.
	            g.fillRoundRect( 0, 0, group.getWidth(), TaskPaneGroupUi.roundHeight << 1, TaskPaneGroupUi.roundHeight, TaskPaneGroupUi.roundHeight );
	            g.fillRect( 0, TaskPaneGroupUi.roundHeight, group.getWidth(), TaskPaneGroupUi.titleHeight - TaskPaneGroupUi.roundHeight );
	        }
	        else {
	            // The previous paint is saved and restored so the gradient does not leak into
	            // later drawing with this graphics object.
	            Paint oldPaint = ( (Graphics2D)g ).getPaint();
	            GradientPaint newPaint = new GradientPaint( 0, 0, titleBackgroundGradientStart, 0, TaskPaneGroupUi.titleHeight,
	                titleBackgroundGradientEnd );
	            ( (Graphics2D)g ).setRenderingHint( RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY );
	            ( (Graphics2D)g ).setRenderingHint( RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR );
	            ( (Graphics2D)g ).setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );
	            ( (Graphics2D)g ).setPaint( newPaint );
	            g.fillRoundRect( 0, 0, group.getWidth(), TaskPaneGroupUi.roundHeight << 1, TaskPaneGroupUi.roundHeight, TaskPaneGroupUi.roundHeight );
	            g.fillRect( 0, TaskPaneGroupUi.roundHeight, group.getWidth(), TaskPaneGroupUi.titleHeight - TaskPaneGroupUi.roundHeight );
	            ( (Graphics2D)g ).setPaint( oldPaint );
	        }

	        Rectangle oldClip = g.getClipBounds();

	        // The outline is drawn roundHeight taller than the title, so clipping to the title
	        // keeps only its rounded top and sides; the bottom edge is drawn as a straight line at
	        // titleHeight - 1.
	        g.setClip( 0, 0, group.getWidth(), TaskPaneGroupUi.titleHeight );
	        g.setColor( borderColor );
	        g.drawRoundRect( 0, 0, group.getWidth() - 1, TaskPaneGroupUi.titleHeight + TaskPaneGroupUi.roundHeight, TaskPaneGroupUi.roundHeight, TaskPaneGroupUi.roundHeight );
	        g.drawLine( 0, TaskPaneGroupUi.titleHeight - 1, group.getWidth(), TaskPaneGroupUi.titleHeight - 1 );

	        g.setClip( oldClip );
	    }

	    protected final void paintExpandedControls( JTaskPaneGroup group, Graphics g, int x, int y, int width, int height )
	    {
	        ( (Graphics2D)g ).setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
	        paintOvalAroundControls( group, g, x, y, width, height );
	        g.setColor( getPaintColor( group ) );
	        paintChevronControls( group, g, x, y, width, height );
	        ( (Graphics2D)g ).setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF );
	    }

	    protected final boolean isMouseOverBorder()
	    {
	        return true;
	    }
	}
}
