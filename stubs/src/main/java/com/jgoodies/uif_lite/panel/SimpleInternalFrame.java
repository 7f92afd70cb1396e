/*
 * Stand-in for com.jgoodies.uif_lite.panel.SimpleInternalFrame, which no registry serves: a panel
 * with a title bar above its content. Only the members the program calls are here.
 */
package com.jgoodies.uif_lite.panel;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class SimpleInternalFrame extends JPanel {
	private static final long serialVersionUID = 1L;
	private final JLabel titleLabel;
	private JComponent content;

	public SimpleInternalFrame(String title) {
		super(new BorderLayout());
		titleLabel = new JLabel(title);
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
		titleLabel.setOpaque(true);
		titleLabel.setBackground(UIManager.getColor("InternalFrame.activeTitleBackground"));
		titleLabel.setForeground(UIManager.getColor("InternalFrame.activeTitleForeground"));
		titleLabel.setBorder(BorderFactory.createEmptyBorder(3, 5, 3, 5));
		add(titleLabel, BorderLayout.NORTH);
		setBorder(BorderFactory.createLineBorder(UIManager.getColor("controlShadow")));
	}

	public String getTitle() {
		return titleLabel.getText();
	}

	/** Replaces the component below the title bar. */
	public void setContent(JComponent newContent) {
		if (content != null)
			remove(content);
		content = newContent;
		if (content != null)
			add(content, BorderLayout.CENTER);
		revalidate();
		repaint();
	}
}
