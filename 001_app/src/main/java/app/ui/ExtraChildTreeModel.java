/*
 * Reshapes the root's children of a DefaultTreeModel, while every other node is passed straight to
 * the superclass. The flag bits select a mode for the root: one drops the last real child, one
 * shows only the user group, and the default drops one child when isRootEmpty reports the user
 * group empty. When its flag bit is set and the special group is not empty, that group is added
 * after the other children. getChildCount, getChild and getIndexOfChild apply the same rules so
 * that indexes match.
 */
package app.ui;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import rus.data.WordStore;

public final class ExtraChildTreeModel extends DefaultTreeModel{
	
	private static final long serialVersionUID = -4157950609250862872L;
	/**
	 * The 0x20 bit is tested before 0x40 and 0x40 before 0x10, so with several bits set the first
	 * one found wins, and with none set the mode is -1.
	 */
	private final int childMode;
	private final boolean lastNodeAllowed;
	private final boolean extraLastEnabled;
	
	public ExtraChildTreeModel(TreeNode node,int flags) {
		super(node);
		// display mode of the root's children, taken from the flag bits
		childMode = (flags & 0x20) != 0 ? 32 
				  : ((flags & 0x40) != 0 ? 64 
				  : ((flags & 0x10) != 0 ? 16 : -1));
		lastNodeAllowed = (flags & 0x80) != 0;
		extraLastEnabled = (flags & 0x100) != 0;
	}    		

	@Override
	public final int getIndexOfChild(Object parent, Object child) {
		if (parent != root)
			return super.getIndexOfChild(parent, child);
		
		if (childMode == 32) {
			if(extraLastEnabled && child == WordStore.findGroup(-1L))
				return super.getChildCount(parent) - 1;
			return super.getIndexOfChild(parent, child);
		}
		if (childMode == 64) {
			if(extraLastEnabled && child == WordStore.findGroup(-1L))
				return 1;
			return 0;
		} else {
			if(extraLastEnabled && child == WordStore.findGroup(-1L))
				if(isRootEmpty())
					return super.getChildCount(parent)-1;
				else
					return super.getChildCount(parent);
			else
				return super.getIndexOfChild(parent, child);
		}
	}

	@Override
	public final Object getChild(Object parent, int index) {
		if (parent != root)
			return super.getChild(parent, index);
		
		if (childMode == 32) {
			if(extraLastEnabled && !isSpecialHidden()) {
				if(index == super.getChildCount(parent)-1)
					return WordStore.findGroup(-1L);
				else
					return super.getChild(parent, index);
			}

			return super.getChild(parent, index);
		}
		if (childMode == 64) {
			if(extraLastEnabled && !isSpecialHidden()) {
				if (index == 0)
					return WordStore.getUserGroup();
				if (index == 1)
					return WordStore.findGroup(-1L);
				else
					return null;
			}
			return WordStore.getUserGroup();
		} else {
			if(extraLastEnabled && !isSpecialHidden()) {
				// When the root counts as empty one real child is dropped, so the extra node takes
				// the last real index (n - 1); otherwise it is placed one past the real children,
				// at index n.
				if(isRootEmpty()) {
					if(index == super.getChildCount(parent)-1)
						return WordStore.findGroup(-1L);
					else
						return super.getChild(parent, index);
				}
				
				if(index == super.getChildCount(parent))
					return WordStore.findGroup(-1L);
				
				else
					return super.getChild(parent, index);
			}
			return super.getChild(parent, index);
		}
	}

	

	@Override
	public final int getChildCount(Object parent) {
		if (parent != root)
			return super.getChildCount(parent);
		
		int count = super.getChildCount(parent);
		// Example for mode 32 with five real children and the extra node visible: 5 - 1 + 1 = 5,
		// and getChild returns the special group at index 4.
		if(childMode == 32)
			count -= 1;
		
		else if (childMode == 64)
			count = 1;
		else
			if(isRootEmpty())
				count -= 1;

		// isSpecialHidden is checked on every call, so the extra node appears or disappears as the
		// special group's content changes.
		if (extraLastEnabled && !isSpecialHidden())
			count += 1;

		return count;
	}
	
	private final boolean isRootEmpty() {

		// Only true when the last-node flag is set and the user group has no child nodes and
		// WordStore also reports it as empty.
		if(lastNodeAllowed && WordStore.getUserGroup().getChildCount() == 0 && WordStore.isEmptyGroup(WordStore.getUserGroup()))
			return true;
		return false;
	}

	private final static boolean isSpecialHidden() { return WordStore.isEmptyGroup(WordStore.findGroup(-1L)); }

}
