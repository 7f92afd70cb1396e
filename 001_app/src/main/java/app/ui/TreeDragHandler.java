/*
 * Adds drag and drop to the tree of a GroupTreePanel, acting as both the drag source and the drop
 * target. A drag starts from the selected node, which is kept in a static field so that any
 * handler instance receiving the drop can judge it. A half-transparent picture of its row may
 * follow the pointer on the window's drag layer. Drop-target callbacks accept or reject by
 * flavour, either tree nodes or entry vectors. The subclass makes the decisions and performs the
 * moves through the four abstract methods.
 */
package app.ui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public abstract class TreeDragHandler implements DragGestureListener, DragSourceListener, DropTargetListener {

	private GroupTreePanel treeHost;
	private DragSource dragSource;
	/**
	 * Static, so a drop target owned by another handler instance still sees the node the drag
	 * started from. Each new gesture replaces it, and nothing clears it after a drop.
	 */
	private static DefaultMutableTreeNode draggedNode;
	/**
	 * Parent at the start of the drag. After a successful move it is used to keep the old location
	 * expanded.
	 */
	private DefaultMutableTreeNode dragParent;
	/**
	 * dragGestureRecognized sets this preview label and the layered pane below that holds it, both
	 * static. dragDropEnd removes the label from that pane.
	 */
	private static JLabel dragPreview;
	private static JLayeredPane layeredPane;
	/**
	 * Starts true for every handler. It becomes false for good once a drag finds no JWindow,
	 * JFrame or JApplet above the tree.
	 */
	private boolean showPreview;
	/**
	 * Thin translucent bar that updateIndicator moves below the row closest to the pointer.
	 */
	private JLabel insertLine;
	private TreePath lastPath;
	/**
	 * Stays at 0,0, so the top-left corner of the preview sits exactly at the pointer.
	 */
	private Point dragOffset = new Point(0, 0);

	protected TreeDragHandler(GroupTreePanel treeHost, int dragAction, boolean previewEnabled) {
		this.treeHost = treeHost;
		showPreview = true;

		// The gesture recognizer and the drop target both use the same dragAction mask, with this
		// object as the listener.
		dragSource = new DragSource();
		dragSource.createDefaultDragGestureRecognizer(treeHost.getTree(), dragAction, this);
		new DropTarget(treeHost.getTree(), dragAction, this);

		// The system shadow colour with an alpha of 90 out of 255, which makes the bar
		// translucent.
		Color insertLineColor = new Color(
			SystemColor.controlShadow.getRed(),
			SystemColor.controlShadow.getGreen(),
			SystemColor.controlShadow.getBlue(), 90);

		insertLine = new JLabel();
		// The width is read once here, so it is 0 if the tree has not been laid out yet. The
		// height is 2 pixels.
		insertLine.setBounds(0, 0, treeHost.getTree().getWidth(), 2);
		insertLine.setBackground(insertLineColor);
		insertLine.setOpaque(true);
	}

	// ------------------------------------------------
	// D R A G   S O U R C E   A C T I O N 
	// ------------------------------------------------

	public void dragDropEnd(DragSourceDropEvent dsde) {
		// Takes the preview off the drag layer and repaints only the area it covered.
		if (showPreview) {
			layeredPane.remove(dragPreview);
			layeredPane.repaint(dragPreview.getBounds());
		}
		// If move operation, keep node expanded
		if (dsde.getDropSuccess())
			if (dsde.getDropAction() == DnDConstants.ACTION_MOVE)
				if (dragParent != null) {
					// After a successful move, re-expands the former parent and the node at its
					// new place. Copies and failed drops leave the expansion as it is.
					treeHost.getTree().expandPath(new TreePath(dragParent.getPath()));
					treeHost.getTree().expandPath(new TreePath(draggedNode.getPath()));
				}
	}

	public final void dragEnter(DragSourceDragEvent dsde) {
		int sa = dsde.getDropAction();
		// Copy and move each get their drop cursor. Any other value shows the no-drop cursor, for
		// example ACTION_COPY_OR_MOVE (3), which equals neither 1 nor 2.
		if (sa == DnDConstants.ACTION_COPY)
			dsde.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
		else if (sa == DnDConstants.ACTION_MOVE)
			dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
		else
			dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
	}

	public final void dragOver(DragSourceDragEvent dsde) {
		int sa = dsde.getDropAction();
		if (sa == DnDConstants.ACTION_COPY)
			dsde.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
		else if (sa == DnDConstants.ACTION_MOVE)
			dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
		else
			dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
	}

	public final void dropActionChanged(DragSourceDragEvent dsde) {
		int sa = dsde.getDropAction();
		if (sa == DnDConstants.ACTION_COPY)
			dsde.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
		else if (sa == DnDConstants.ACTION_MOVE)
			dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
		else
			dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
	}

	public final void dragExit(DragSourceEvent dse) {
		// Leaving the tree shows the no-drop cursor whatever action is active.
		dse.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
	}

	public final void dragGestureRecognized(DragGestureEvent dge) {
		// No drag starts while the panel is disabled or when nothing is selected.
		if (!treeHost.isEnabled())
			return;

		TreePath path = treeHost.getTree().getSelectionPath();
		if (path == null)
			return;
		// Only the node at the end of the first selection path is dragged.
		draggedNode = (DefaultMutableTreeNode) path.getLastPathComponent();
		dragParent = (DefaultMutableTreeNode) draggedNode.getParent();

		BufferedImage dragImage = null;
		if (showPreview) {
			Rectangle pathbounds = treeHost.getTree().getPathBounds(path);
			// Renders the row with the tree's own cell renderer, unselected and without focus, so
			// the picture matches the row apart from the selection.
			JComponent doubleBufferedComp = (JComponent) treeHost.getTree().getCellRenderer().
				getTreeCellRendererComponent(treeHost.getTree(), draggedNode, false, treeHost.getTree().isExpanded(path),
					treeHost.getModel().isLeaf(path.getLastPathComponent()), 0, false);
			doubleBufferedComp.setBounds(pathbounds);
			dragImage = new BufferedImage(doubleBufferedComp.getWidth(), doubleBufferedComp.getHeight(), BufferedImage.TYPE_INT_ARGB_PRE);
			Graphics2D g2 = dragImage.createGraphics();
			// Painting at alpha 0.5 into a premultiplied ARGB image gives the half-transparent
			// picture. Turning off opacity keeps the renderer's background out of it.
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
			doubleBufferedComp.setOpaque(false);
			doubleBufferedComp.paint(g2);
			g2.dispose();

			ImageIcon icon = new ImageIcon(dragImage);
			dragPreview = new JLabel(icon);
			dragPreview.setOpaque(false);
			dragPreview.setBounds(pathbounds);

			// The preview needs the layered pane of a JWindow, JFrame or JApplet. Any other
			// top-level container, or none, turns it off.
			Container topmost = treeHost.getTree().getTopLevelAncestor();
			if (topmost == null)
				this.showPreview = false;
			else if (topmost instanceof JWindow) {
				layeredPane = ((JWindow) treeHost.getTree().getTopLevelAncestor()).getLayeredPane();
				layeredPane.add(dragPreview, JLayeredPane.DRAG_LAYER);
			} else if (topmost instanceof JFrame) {
				layeredPane = ((JFrame) treeHost.getTree().getTopLevelAncestor()).getLayeredPane();
				layeredPane.add(dragPreview, JLayeredPane.DRAG_LAYER);
			} else if (topmost instanceof JApplet) {
				layeredPane = ((JApplet) treeHost.getTree().getTopLevelAncestor()).getLayeredPane();
				layeredPane.add(dragPreview, JLayeredPane.DRAG_LAYER);
			} else
				this.showPreview = false;
		}

		// The same image also goes to the drag system with offset 0,0. The no-drop cursor is only
		// the start value until the source callbacks replace it.
		dragSource.startDrag(dge, DragSource.DefaultMoveNoDrop, dragImage, new Point(0, 0),
			new TreeNodeTransferable(draggedNode), this);
	}

	// D R A G   S O U R C E   A C T I O N   E N D


	// ---------------------------------------------------------------
	// D R A G   T A R G E T   A C T I O N   S T A R T S
	// ---------------------------------------------------------------

	public final void dragEnter(DropTargetDragEvent dtde) {
		Point location = dtde.getLocation();
		int action = dtde.getDropAction();
		Transferable tr = dtde.getTransferable();

		// Printed on every entry of a drag into the tree.
		System.out.println("dragEnter");

		// Tree nodes are judged by the static draggedNode, not by the content of the transferable.
		if (tr.isDataFlavorSupported(TreeNodeTransferable.nodeFlavor)) {
			if (showPreview)
				updateIndicator(location, ((DropTarget) dtde.getSource()).getComponent());
			if (canDropNode(treeHost, draggedNode, action, location))
				dtde.acceptDrag(action);
			else
				dtde.rejectDrag();

		} else if (tr.isDataFlavorSupported(EntryTransferHandler.ENTRY_FLAVOR)) {
			// If reading the entry data throws, the exception is swallowed and the drag is neither
			// accepted nor rejected. The same happens for any flavour other than these two.
			try {
				Vector<?> dropFiles = (Vector<?>) tr.getTransferData(EntryTransferHandler.ENTRY_FLAVOR);
				if (canDropFiles(treeHost, dropFiles, action, location))
					dtde.acceptDrag(action);
				else
					dtde.rejectDrag();

			} catch (UnsupportedFlavorException ufe) {
				// nothing
			} catch (Exception e) {
				// nothing
			}
		}
	}

	public final void dragExit(DropTargetEvent dte) {
	}

	public final void dragOver(DropTargetDragEvent dtde) {
		Point location = dtde.getLocation();
		int action = dtde.getDropAction();
		// Asks the panel to scroll to the pointer on every move, which dragEnter does not do.
		treeHost.scrollToPoint(location);

		Transferable tr = dtde.getTransferable();

		if (tr.isDataFlavorSupported(TreeNodeTransferable.nodeFlavor)) {
			if (showPreview)
				updateIndicator(location, ((DropTarget) dtde.getSource()).getComponent());
			if (canDropNode(treeHost, draggedNode, action, location))
				dtde.acceptDrag(action);
			else
				dtde.rejectDrag();

		} else if (tr.isDataFlavorSupported(EntryTransferHandler.ENTRY_FLAVOR)) {
			try {
				Vector<?> dropFiles = (Vector<?>) tr.getTransferData(EntryTransferHandler.ENTRY_FLAVOR);
				if (canDropFiles(treeHost, dropFiles, action, location))
					dtde.acceptDrag(action);
				else
					dtde.rejectDrag();

			} catch (UnsupportedFlavorException ufe) {
				// nothing
			} catch (Exception e) {
				// nothing
			}
		}
	}

	/**
	 * Judged as in dragOver, which checks the flavour before judging the node or the files.
	 */
	public final void dropActionChanged(DropTargetDragEvent dtde) {
		dragOver(dtde);
	}

	public final void drop(DropTargetDropEvent dtde) {
		// Any exception, including one from the abstract methods, ends in the catch, which rejects
		// the drop and completes it as failed.
		try {
			int action = dtde.getDropAction();
			Transferable tr = dtde.getTransferable();
			DefaultMutableTreeNode draggedNode;
			Point location = dtde.getLocation();

			// A node flavour that fails canDropNode still falls through to the entry check below,
			// because flavour and verdict share one condition.
			if (tr.isDataFlavorSupported(TreeNodeTransferable.nodeFlavor)
				&& canDropNode(treeHost, TreeDragHandler.draggedNode, action, location)) {
				// The target is the row exactly under the pointer. Over empty space treepath is
				// null, and the resulting exception leads to the catch.
				TreePath treepath = treeHost.getTree().getPathForLocation((int) location.x, (int) location.y);
				// This local variable shadows the static field. moveNode therefore gets the node
				// from the transferable, while canDropNode above was given the static one.
				draggedNode = (DefaultMutableTreeNode) tr.getTransferData(TreeNodeTransferable.nodeFlavor);
				if (moveNode(draggedNode, (DefaultMutableTreeNode) treepath.getLastPathComponent(), action)) {
					// acceptDrop runs only after the move. If moveNode returns false, execution
					// falls through to the rejection below.
					dtde.acceptDrop(action);
					dtde.dropComplete(true);
					return;
				}
			} else if (tr.isDataFlavorSupported(EntryTransferHandler.ENTRY_FLAVOR)
				&& canDropFiles(treeHost, (Vector<?>) tr.getTransferData(EntryTransferHandler.ENTRY_FLAVOR), action, location)) {
				TreePath treepath = treeHost.getTree().getPathForLocation((int) location.x, (int) location.y);
				DefaultMutableTreeNode ziel = (DefaultMutableTreeNode) treepath.getLastPathComponent();
				if (moveFiles((Vector<?>) tr.getTransferData(EntryTransferHandler.ENTRY_FLAVOR), ziel, action)) {
					dtde.acceptDrop(action);
					dtde.dropComplete(true);
					return;
				}
			}

			dtde.rejectDrop();
			dtde.dropComplete(false);
		} catch (Exception e) {
			dtde.rejectDrop();
			dtde.dropComplete(false); // just in case
		}

	}

	private final synchronized void updateIndicator(Point loc, Component comp) {
		// Picks the nearest row even when the pointer is below the last one.
		TreePath path = treeHost.getTree().getClosestPathForLocation((int) loc.getX(), (int) loc.getY());

		if (path != lastPath)
			lastPath = path;

		// The insert point is the bottom edge of that row at x 0. A row at y 40 with height 18
		// gives 0,58 in tree coordinates before conversion.
		Rectangle parentbounds = treeHost.getTree().getPathBounds(path);

		// Converted into layeredPane coordinates because the preview is placed on that pane.
		Point locInL = SwingUtilities.convertPoint(comp, loc, layeredPane);
		dragPreview.setLocation(locInL.x - dragOffset.x, locInL.y - dragOffset.y);

		Point insert = SwingUtilities.convertPoint(
			comp,
			new Point(0, parentbounds.y + (int) parentbounds.getHeight()),
			layeredPane);

		insertLine.setLocation(insert.x, insert.y);
	}

	/**
	 * Decides whether the dragged node may land at loc for the action. It is asked on every enter,
	 * move and drop that carries the node flavour.
	 */
	public abstract boolean canDropNode(GroupTreePanel treeHost, DefaultMutableTreeNode toDrop, int action, Point loc);

	/**
	 * The same decision for a Vector of entries carried in ENTRY_FLAVOR.
	 */
	public abstract boolean canDropFiles(GroupTreePanel treeHost, Vector toDrop, int action, Point loc);

	/**
	 * Performs the node drop onto the row under the pointer. Returning true completes the drop as
	 * successful.
	 */
	public abstract boolean moveNode(DefaultMutableTreeNode serD, DefaultMutableTreeNode serZiel, int action);

	/**
	 * The same for entries. Returning false rejects the drop.
	 */
	public abstract boolean moveFiles(Vector files, DefaultMutableTreeNode serZiel, int action);

}
