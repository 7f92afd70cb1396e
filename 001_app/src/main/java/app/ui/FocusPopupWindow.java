/*
 * Borderless window that shows a VirtualKeyboard under a blue title strip, placed beside
 * registered input components. register attaches the shared focus listener and makes the component
 * a keyboard target. When given a container, it also adds a listener that keeps the popup with the
 * component. unregister removes the focus listener and the target again. positionNear places the
 * window relative to a reference component, using a stored container first when one exists.
 */
package app.ui;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Stroke;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.text.JTextComponent;

import app.trainer.MainWindow;

public final class FocusPopupWindow extends JWindow {
	private static final long serialVersionUID = 8363917124328161538L;

	protected int anchorX;

	protected int anchorY;

	/**
	 * Width 3, with square caps and bevel joins; the gaps in the dash pattern are 0 long, so lines
	 * draw solid.
	 */
	final Stroke dashStroke = new BasicStroke(3.0F, 2, 2, 0.0F, new float[] { 8.0F, 0.0F }, 0.0F);

	final Hashtable componentMap = new Hashtable();

	private Hashtable containerMap = new Hashtable();

	final VirtualKeyboard keyboardPanel = new VirtualKeyboard();

	private Vector components = new Vector();

	private FocusListener focusHandler = new PopupFocusListener(this);

	private MouseListener mouseHandler = new HoverExpandListener(this);

	/**
	 * The title strip is as wide as the keyboard and 11 pixels high, and it shares the hover
	 * listener with the keyboard. The window starts hidden at the screen origin.
	 */
	public FocusPopupWindow(JFrame parent) {
		super(parent);
		setLayout(new BorderLayout());
		JPanel titlePanel;
		(titlePanel = new CloseIconPanel(this)).setBackground(Color.BLUE);
		titlePanel.addMouseListener(new CloseClickListener(this));
		titlePanel.addMouseMotionListener(new DragMoveListener(this));
		titlePanel.setPreferredSize(new Dimension(this.keyboardPanel.getPreferredSize().width, 11));
		titlePanel.addMouseListener(this.mouseHandler);
		this.keyboardPanel.addMouseListener(this.mouseHandler);
		add(titlePanel, "North");
		pack();
		setLocation(0, 0);
		setVisible(false);
	}

	/**
	 * Each component is listed only once. keepVisible is stored only when setup is true, and
	 * positionNear then centers the window under that container.
	 */
	public final void register(JComponent c, Container keepVisible, boolean setup) {
		c.addFocusListener(this.focusHandler);
		if (this.components.indexOf(c) == -1) {
			this.components.add(c);
			if (keepVisible != null) {
				keepVisible.addComponentListener(new PopupFollowListener(this, c));
				if (setup)
					this.containerMap.put(c, keepVisible);
			}
			this.keyboardPanel.addTarget(c);
		}
	}

	public final void unregister(JComponent c) {
		if (this.components.indexOf(c) != -1) {
			c.removeFocusListener(this.focusHandler);
			this.components.remove(c);
			this.keyboardPanel.removeTarget(c);
		}
	}

	/**
	 * A text component puts the window 25 pixels right of its left edge and 1 pixel below it. If
	 * that would cross the screen bottom minus its inset, the window goes above instead: for y
	 * 700, height 20, window 120 and screen 800 with inset 40, 840 > 760 gives y 579. Other
	 * component types leave the window where it is.
	 */
	final void positionNear(Component reference) {
		if (this.containerMap.get(reference) != null) {
			Container c = (Container) this.containerMap.get(reference);
			setLocation(c.getLocationOnScreen().x + c.getWidth() / 2 - getWidth() / 2, c
					.getLocationOnScreen().y + c.getHeight() + 2);
		} else if (reference instanceof JTextComponent)
			setLocation(reference.getLocationOnScreen().x + 25, reference.getLocationOnScreen().y
					+ reference.getHeight() + getHeight() > MainWindow.screenBounds.height
					- MainWindow.screenInsets.bottom ? reference.getLocationOnScreen().y - getHeight() - 1
					: reference.getLocationOnScreen().y + reference.getHeight() + 1);
		else if (reference instanceof CharGridPanel)
			setLocation(reference.getLocationOnScreen().x + reference.getWidth() / 2 - getWidth()
					/ 2, reference.getLocationOnScreen().y + reference.getHeight() + getHeight() > MainWindow.screenBounds.height
					- MainWindow.screenInsets.bottom ? reference.getLocationOnScreen().y
					- getHeight() - 1 : reference.getLocationOnScreen().y + reference.getHeight()
					+ 1);
	}
}
