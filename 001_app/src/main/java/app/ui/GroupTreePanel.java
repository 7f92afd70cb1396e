/*
 * Shows the store's groups as a scrollable JTree, with a hidden root, and keeps each group's
 * expanded or collapsed state and the selection across reloads. A reload reads expansion into
 * expandedStates and the selected IDs from the old tree first. It then rebuilds the model,
 * reapplies expansion bottom-up, reselects the IDs whose groups still exist and drops states of
 * deleted groups. A reload asked for while the tree is hidden only sets refreshPending. Selection
 * changes reach registered listeners as an ItemsEvent2 carrying the selected group IDs.
 */
package app.ui;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import rus.data.Group;
import rus.data.WordStore;

/**
 * Stellt einen Baum mit Gruppen dar.
 */
public final class GroupTreePanel {
	
	final private JTree tree;
	final private JScrollPane scrollPane;
	private final ExtraChildTreeModel model;
	final private EventListenerList listenerList = new EventListenerList();
	// state
	private final Hashtable expandedStates = new Hashtable();
	/**
	 * IDs selected before the last reload, reduced to those whose group still exists.
	 */
	private Vector selectedIds = null;
	/**
	 * Set when a reload is asked for while the tree is hidden; reloadTree clears it.
	 */
	boolean refreshPending = false;
	boolean reloadRequested = false;
	
	//****************************************************
	//
	// Create and initialize
	//
	//****************************************************

	public GroupTreePanel(int flags) {
		model = WordStore.createTreeModel(flags);
		tree = new JTree(model);
		tree.setShowsRootHandles(true);
		tree.setRootVisible(false);
		tree.setCellRenderer(new GroupTreeCellRenderer(this));
		// Bit 4 wins over bit 8, so flags 12 give single selection; with neither bit set the mode
		// is -1.
		int selectMode = (flags&4)!=0 ? TreeSelectionModel.SINGLE_TREE_SELECTION :
			(flags&8)!=0 ? TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION : -1;
		// JTree installs an empty selection model for null, so getSelectionPaths returns null and
		// getSelectedIds returns null.
		if (selectMode==-1)
			tree.setSelectionModel(null); // no selection
		else {
			tree.getSelectionModel().setSelectionMode(selectMode);
		}
				
		tree.addTreeSelectionListener(new TreeSelectionHandler(this));
		tree.addMouseListener(new TreeClickHandler(this));
		tree.addHierarchyListener(new ShowingTreeListener(this));
		scrollPane = new JScrollPane(tree, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		WordStore.addGroupListener(this);
	}
	
	//****************************************************
	//
	// Reload
	//
	//****************************************************

	/**
	 * Reloads the tree if it is showing, otherwise marks a pending refresh.
	 */
	public final void refreshWhenShown() {
		if (tree.isShowing())
			reloadTree();
		else
			refreshPending = true;
	}
	
	/**
	 * Refresh: Reload tree and update selection if necessary.
	 */
	public final void refresh() {
		reloadTree();
	}
	
	/**
	 * Request a reload at the next time.
	 */
	public final void requestReload() {
		reloadRequested = true;
	}

	/**
	 * Reloads the tree and restores expansion states and selection.
	 */
	final void reloadTree()
	{
		// state
		recordExpansion((Group)model.getRoot());
		// Expansion and selection must be read before model.reload(), which rebuilds the nodes and
		// so loses the tree's current expansion.
		selectedIds = getSelectedIds();
		model.reload();
		restoreExpansion((Group)model.getRoot());
		// restore selection
		if (selectedIds!=null) {
			// exclude IDs of deleted objects
			Vector correctIds = new Vector();
			// Keeps only IDs still found in the store; for example, a selection [5, 9] where group
			// 9 was deleted becomes [5].
			for (int i=0; i<selectedIds.size(); i++)
				if (WordStore.findGroup(((Long)selectedIds.get(i)).longValue())!=null)
					correctIds.add(selectedIds.get(i));
			selectedIds = correctIds;
			selectIds(selectedIds);
		}
		// Runs last, so the map ends up holding only groups the store still has.
		pruneStates();
		refreshPending = false;
	}
	
	//****************************************************
	//
	// Public access
	//
	//****************************************************

	public final void selectId(long id) {
		Vector v = new Vector(1);
		v.add(Long.valueOf(id));
		selectIds(v);
	}

	public final void selectIds(Vector ids) {
		// A null or empty vector clears the selection.
		if (ids==null||ids.size()==0) {
			tree.setSelectionPath(null);
			return;
		}
		TreePath[] paths = new TreePath[ids.size()];
		for (int i=0; i<paths.length; i++)
			paths[i] = WordStore.getGroupPath(((Long)ids.get(i)).longValue());
		tree.setSelectionPaths(paths);
		// Scrolls to the first path only; x is set to 0 so the view scrolls to the left edge
		// rather than to the node's indent.
		Rectangle selectionBounds = tree.getPathBounds(paths[0]); // bounds of first selected item
    	if (selectionBounds!=null) {
    		selectionBounds.x = 0;
    		tree.scrollRectToVisible(selectionBounds);
    	}
	}

	public final ExtraChildTreeModel getModel() {
		return model;
	}
	
	public final JScrollPane getScrollPane() {
		return scrollPane;
	}

	public final JTree getTree() {
		return tree;
	}

	/**
	 * Liefert ID der selektierten Gruppe; nur für einfache Selektion.
	 */
	public final long getSelectedId() {
		Vector v = getSelectedIds();
		// Returns -1 when nothing is selected or selection is turned off.
		if (v==null||v.size()==0)
			return -1;
		return ((Long)v.get(0)).longValue();
	}
	
	/**
	 * Liefert selektierte Gruppe, bzw. null; nur für einfache Selektion.
	 */
	public final Group getSelectedGroup() {
		if (tree.getSelectionPath()==null)
			return null;
		return (Group)((TreePath)tree.getSelectionPath()).getLastPathComponent();
	}

	public final Vector getSelectedIds() {
		TreePath[] selectedPaths = tree.getSelectionPaths();
		if (selectedPaths==null)
			return null; 
		Vector v = new Vector(selectedPaths.length);
		for (int i=0; i<selectedPaths.length; i++)
			v.add(Long.valueOf(WordStore.getGroupId((Group)selectedPaths[i].getLastPathComponent(), 6)));
		return v;
	}

	//*********************************************************************
	//
	// event management
	//
	//*********************************************************************
	
	public final void addSelectionListener(EntrySelectionListener listener) {
		listenerList.add(EntrySelectionListener.class, listener);
	}
	
	protected final void fireSelectionChanged() {
		Object[] listeners = listenerList.getListenerList();
		// The list stores class and listener in pairs, walked from last to first; each listener
		// gets its own event with a freshly read ID vector.
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==EntrySelectionListener.class) {
				ItemsEvent2 nev = new ItemsEvent2(this, getSelectedIds());
				((EntrySelectionListener)listeners[i+1]).onSelectionChanged(nev);
			}
		}
	}

	//*********************************************************************
	//
	// States
	//
	//*********************************************************************

	/**
	 * Erinnert die Aufklappzustände für einen Teilbaum.
	 * @param group
	 */
	private final void recordExpansion(Group group) {
		// Leaves have no expansion state and are never recorded.
		if (group.isLeaf())
			return;
		// A group seen for the first time is expanded, along with every ancestor, if licensed, and
		// otherwise collapsed. Later passes store what the tree actually shows.
		if (expandedStates.get(group)==null) {
			// initialize
			if (group.licensed) {
				Group p = group;
				while (p!=null) {
					expandedStates.put(p, true);
					p = (Group)p.getParent();
				}
			} else {
				expandedStates.put(group, false);
			}
		} else
			expandedStates.put(group, tree.isExpanded(new TreePath(group.getPath())));
		for (int i=0; i<group.getChildCount(); i++)
			recordExpansion((Group)group.getChildAt(i));
	}
	
	/**
	 * Bereinigt den Aufklapp-Status von gelöschten Gruppen.
	 */
	private void pruneStates() {
		// Keys are gathered first and removed in a second loop, so the table is not changed while
		// it is being enumerated.
		Enumeration keylist = expandedStates.keys();
		Vector x = new Vector();
		while (keylist.hasMoreElements()) {
			Group key = (Group) keylist.nextElement();
			if (!WordStore.hasGroup(key))
					x.add((Object)key);
		}
		for (int j=0; j<x.size(); j++)
			expandedStates.remove(x.get(j));
	}

	/**
	 * Stellt die Aufklappzustände für einen Teilbaum wieder her.
	 * @param group Gruppe
	 */
	private final void restoreExpansion(Group group)
	{
		// Children are handled before their parent. Expanding a child also opens its ancestors,
		// and the parent's own state is applied afterwards, so a collapsed parent can still hold
		// an expanded child.
		if (!group.isLeaf())
			for (int i=0; i<group.getChildCount(); i++)
				restoreExpansion((Group)group.getChildAt(i));
		// Groups of type 3 are always expanded, whatever state was recorded.
		if (WordStore.getGroupType(group, 12) == 3) {
			tree.expandPath(new TreePath(group.getPath()));
		} else if (expandedStates.get(group)!=null) {
			if ((Boolean)expandedStates.get(group))
				tree.expandPath(new TreePath(group.getPath()));
			else
				tree.collapsePath(new TreePath(group.getPath()));
		} else {
			// Groups with no recorded state are expanded.
			tree.expandPath(new TreePath(group.getPath()));
		}
	}
	
	//*********************************************************************
	//
	// Misc
	//
	//*********************************************************************
	
	/**
	 * Vergisst die Aufklappzustände eines Knoten.
	 * @param group Gruppe
	 */
	public final void forgetGroup(Group group) {
		// The next reload treats this group as new and sets its state from scratch.
		expandedStates.remove(group);
	}
	
	public final void setPopupMenu(JPopupMenu popupMenu) {
		tree.setComponentPopupMenu(popupMenu);
	}

	public final boolean isEnabled() {
		return tree.isEnabled();
	}
	
	public final void setEnabled(boolean enabled) {
		tree.setEnabled(enabled);
		scrollPane.setEnabled(enabled);
	}

	//Create a regular padding of 20 px around the top, left, bottom and right.
	private static final Insets padding = new Insets(20, 20, 20, 20);
	public final void scrollToPoint(Point p) {
		Rectangle visibleRect = tree.getVisibleRect();
		// The visible area shrunk by 20 px on each side; for a visible area at (0, 0) of 300x200
		// this is (20, 20) with size 260x160.
		Rectangle safeRect = new Rectangle(
			visibleRect.x + padding.left,
			visibleRect.y + padding.top,
			visibleRect.width - (padding.left + padding.right),
			visibleRect.height - (padding.top + padding.bottom));
		if (!safeRect.contains(p))
		{
			// A 40x40 box around p: for p = (100, 250) it is (80, 230, 40, 40), so p ends up
			// visible with a 20 px margin.
			Rectangle bounds = new Rectangle(
			p.x - padding.left,
			p.y - padding.top,
			padding.left + padding.right,
			padding.top + padding.bottom);
			tree.scrollRectToVisible(bounds);
		}
	}
}
