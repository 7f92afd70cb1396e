/*
 * Rescales the fade panel's three fonts from the canvas height on every resize, then repaints. The
 * title is bold at height / 12, the subtitle italic at height / 25, and body text a third of the
 * title size. A 600-pixel canvas gives 50, 24 and about 16.7.
 */
package app.ui;

import java.awt.Font;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;

final class PanelResizeListener extends ComponentAdapter {
	private FadePanel panel;
	
	PanelResizeListener(FadePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void componentResized(ComponentEvent e) {
		this.panel.titleFont = new JLabel().getFont().deriveFont(Font.BOLD, this.panel.canvas.getHeight() / 12);
		this.panel.subtitleFont = this.panel.titleFont.deriveFont(Font.ITALIC, this.panel.canvas.getHeight() / 25);
		this.panel.textFont = this.panel.titleFont.deriveFont(this.panel.titleFont.getSize2D() / 3);
		
		this.panel.canvas.repaint();
	}
}
