/*
 * Decides whether a dragged group node or a list of dragged items may be dropped on a
 * GroupTreePanel tree, and carries out the drop in WordStore. The two canDrop methods first select
 * the row under the pointer, or clear the selection when there is none, and then answer. moveNode
 * and moveFiles then change the store and call notifyChanged. Operation 1 accepts nodes without
 * moving them and refuses entries, operation 2 moves, and any other code is refused.
 */
package app.ui;

import java.awt.Point;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import rus.data.Entry;
import rus.data.Group;
import rus.data.WordStore;

public final class GroupDropHandler extends TreeDragHandler
{
	public GroupDropHandler( final GroupTreePanel treePanel, int operation)
		{ super( treePanel, 2, true); }


		@Override
		public final boolean canDropNode( final GroupTreePanel treePanel, DefaultMutableTreeNode source, int operation, final Point dropPoint)
		{
			TreePath targetPath;
			DefaultMutableTreeNode target;

			if( treePanel.isEnabled())
			{
				if( (targetPath = treePanel.getTree().getPathForLocation( dropPoint.x, dropPoint.y)) != null)
				{
					treePanel.getTree().setSelectionPath( targetPath);

					if( operation == 1) return true;

					if( operation == 2)
					{
						target = (DefaultMutableTreeNode)targetPath.getLastPathComponent();

						// A move is refused for the root itself, for a node dropped on the root
						// when it does not allow children, and for a drop onto its current parent,
						// which would change nothing. It is also refused for a drop onto one of
						// its own descendants, which would create a cycle.
						return (
									 (
									  !source.isRoot() &&
									  (!target.isRoot() || source.getAllowsChildren())
									 ) &&
									 target != source.getParent() &&
									 !source.isNodeDescendant( target)
									);
					}
				}
				else treePanel.getTree().setSelectionPath( null);
			}
			return false;
		}


		@Override
		public final boolean canDropFiles( final GroupTreePanel treePanel, Vector files, int operation, final Point dropPoint)
		{
			TreePath targetPath;
			Group targetNode;

			if( treePanel.isEnabled())
			{
				// Only Entry items count; if none remain, the loop below does not run and
				// operation 2 accepts the drop.
				files = GroupDropHandler.filterEntries( files);

				if( (targetPath = treePanel.getTree().getPathForLocation( dropPoint.x, dropPoint.y)) != null)
				{
					treePanel.getTree().setSelectionPath( targetPath);

					if( operation == 1) return false;

					if( operation == 2)
					{
						targetNode = (Group)targetPath.getLastPathComponent();

						// an entry cannot be dropped onto the group it already belongs to
						for( int ii=0; ii<files.size(); ++ii)
						{
							// A single entry that is already in the target group refuses the whole
							// drop.
							if( WordStore.getEntryGroupId( (Entry)files.get( ii), 6) ==
							    WordStore.getGroupId( targetNode, 6)) return false;
						}
						return true;
					}
				}
				else treePanel.getTree().setSelectionPath( null);
			}
			return false;
		}


		@Override
		public final boolean moveNode( DefaultMutableTreeNode source, DefaultMutableTreeNode target, int operation)
		{
			boolean merge;

			if( operation == 1) return true;
			if( operation == 2)
			{
				// When containsSubgroup reports a match, the user is asked to confirm a merge.
				// Declining returns false and leaves the store unchanged; accepting calls
				// moveGroup instead of reparentGroup.
				if( WordStore.containsSubgroup( (Group)source, (Group)target))
				{
					if( (merge=DialogUtils.confirm( "Frage", "Die Gruppe ist bereits an dieser Stelle vorhanden. Sollen die Gruppen zusammengefuegt werden?")) == false) return false;

					WordStore.moveGroup( (Group)source, (Group)target);
					WordStore.notifyChanged( true, false);
				}
				else
				{
					WordStore.reparentGroup( (Group)source, (Group)target);
					WordStore.notifyChanged( true, false);
				}
				return true;
			}
			return false;
		}


		@Override
		public final boolean moveFiles( Vector files, DefaultMutableTreeNode target, int operation)
		{
			Entry child;

			if( operation == 1) return false;
			if( operation == 2)
			{
				// Entries are first removed from their groups and then added to the target in list
				// order; listeners are notified once, at the end.
				files = GroupDropHandler.filterEntries( files);
				WordStore.removeEntries( files);

				for( int ii=0; ii<files.size(); ++ii)
				{
					child = (Entry)files.get( ii);
					WordStore.addEntry( (Group)target, child);
				}
				WordStore.notifyChanged( true, false);
				return true;
			}
			return false;
		}


		/**
		 * Builds a new Vector, so the caller's list is left unchanged.
		 */
		private static final Vector filterEntries( Vector files)
		{
			Vector filtered;

			filtered = new Vector( files.size());
			for( int ii=0; ii<files.size(); ++ii)
				{ if( files.get( ii) instanceof Entry) filtered.add( (Entry)files.get( ii)); }

			return filtered;
		}
	}
