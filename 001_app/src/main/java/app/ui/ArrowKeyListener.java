/*
 * Turns left and right arrow key presses into a step request on the fade panel by setting its
 * state to -1 or 1; all other keys are ignored.
 */
package app.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class ArrowKeyListener implements KeyListener {
	private FadePanel panel;
	
	ArrowKeyListener(FadePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void keyTyped(KeyEvent e) {}
	
	@Override
	public final void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			panel.state = -1; }
		else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			panel.state = 1;
		}
	}
	
	@Override
	public final void keyReleased(KeyEvent e) {}
}
