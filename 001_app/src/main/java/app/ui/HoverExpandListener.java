package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

/**
 * Listener for expanding the virtual keyboard when the mouse hovers over it
 */
final class HoverExpandListener implements MouseListener {
	
	private FocusPopupWindow apanel;
	
	/**
	 * Constructor for the listener
	 * @param panel	instance of a FPW to resize
	 */
	HoverExpandListener(FocusPopupWindow panel) {
		super();
		
		apanel = panel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {}

	@Override
	public final void mousePressed(MouseEvent e) {}

	@Override
	public final void mouseReleased(MouseEvent e) {}

	/**
	 * Expand the keyboard panel, renew the size of the FocusPopupWindow and
	 * validate all the components
	 * 
	 * @param e
	 */
	@Override
	public final void mouseEntered(MouseEvent e) {

		// Expanding re-adds the keyboard and sizes the window to its preferred size plus an 11 px
		// title bar.
		apanel.add(apanel.keyboardPanel, BorderLayout.CENTER);
		apanel.setPreferredSize(new Dimension(apanel.keyboardPanel.getPreferredSize().width,
									apanel.keyboardPanel.getPreferredSize().height+11));
		apanel.setSize(new Dimension(apanel.keyboardPanel.getPreferredSize().width,
								apanel.keyboardPanel.getPreferredSize().height+11));
		
		apanel.validate();
		apanel.repaint();
	}

	/**
	 * Hide the virtual keyboard and renew FPW the size to normal size
	 * 
	 * @param e
	 */
	@Override
	public final void mouseExited(MouseEvent e) {
		
		// Exit events from child components also arrive here, so the panel only collapses when the
		// pointer is really outside the window.
		MouseEvent me = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, apanel);
		if(	me.getX() < 0 || me.getY() < 0 ||
			me.getX() >= apanel.getWidth() || me.getY() >= apanel.getHeight()) {
			
			// Collapsed, only the 11 px title bar stays visible, at the keyboard's width.
			apanel.remove(apanel.keyboardPanel);
			apanel.setPreferredSize(new Dimension(apanel.keyboardPanel.getPreferredSize().width,
					11));
			apanel.setSize(new Dimension(apanel.keyboardPanel.getPreferredSize().width,
										11));
			
			apanel.validate();
			apanel.repaint();
		}
	}

}
