/*
 * Stand-in for com.jgoodies.uif_lite.component.UIFSplitPane, which no registry serves: a split
 * pane whose own border and divider border are removed. Only the factory the program calls is here.
 */
package com.jgoodies.uif_lite.component;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class UIFSplitPane extends JSplitPane {
	private static final long serialVersionUID = 1L;

	public UIFSplitPane(int orientation, Component left, Component right) {
		super(orientation, left, right);
	}

	/** A split pane without borders around itself and its divider. */
	public static UIFSplitPane createStrippedSplitPane(int orientation, Component left, Component right) {
		UIFSplitPane pane = new UIFSplitPane(orientation, left, right);
		pane.setBorder(BorderFactory.createEmptyBorder());
		if (pane.getUI() instanceof BasicSplitPaneUI)
			((BasicSplitPaneUI) pane.getUI()).getDivider().setBorder(BorderFactory.createEmptyBorder());
		return pane;
	}
}
