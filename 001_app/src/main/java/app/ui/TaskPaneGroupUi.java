package app.ui;

import com.l2fprod.common.swing.plaf.basic.BasicTaskPaneGroupUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Task pane group look whose opaque background leaves the rounded top corners in the parent's
 * colour.
 */
public final class TaskPaneGroupUi extends BasicTaskPaneGroupUI {
	static final int titleHeight = TITLE_HEIGHT;
	static final int roundHeight = ROUND_HEIGHT;

	protected final Border createPaneBorder() {
		return new TaskPaneBorder(this);
	}

	public final void update(Graphics graphics, JComponent component) {
		if (component.isOpaque()) {
			// The whole area is painted in the parent's colour first, then the body from
			// roundHeight down in the component's own, so the corners above roundHeight stay in
			// the parent's colour.
			graphics.setColor(component.getParent().getBackground());
			graphics.fillRect(0, 0, component.getWidth(), component.getHeight());
			graphics.setColor(component.getBackground());
			graphics.fillRect(0, roundHeight, component.getWidth(), component.getHeight() - roundHeight);
		}

		this.paint(graphics, component);
	}
}
