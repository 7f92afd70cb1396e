/*
 * Renders group tree rows as plain text without icons. Unlicensed groups are shown in a faded copy
 * of the tree's foreground colour, and selected rows use the selection colour. Unselected values
 * that are not groups keep the colour set by the default renderer.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

import rus.data.Group;

final class GroupTreeCellRenderer extends DefaultTreeCellRenderer {
	private final Color foreground;
	private final Color dimForeground;
	private final Color selectionForeground;
	
	private static final long serialVersionUID = -5964491911487661698L;
	
	GroupTreeCellRenderer(GroupTreePanel treePanel) {
		this.foreground = UIManager.getColor("Tree.foreground");
		// The same colour with alpha 75 of 255, about 30 percent opaque.
		this.dimForeground = new Color(this.foreground.getRed(), this.foreground.getGreen(), this.foreground.getBlue(), 75);
		this.selectionForeground = UIManager.getColor("Tree.selectionForeground");
	}
	
	@Override
	public final synchronized Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		
		setIcon(null);
		setDisabledIcon(null);
		
		if (selected) {
			setForeground(this.selectionForeground);
		} else if (value instanceof Group) {
			Group group = (Group) value;
			
			if (!group.licensed) {
				setForeground(this.dimForeground);
			} else {
				setForeground(this.foreground);
			}
		}
		
		return this;
	}
}
