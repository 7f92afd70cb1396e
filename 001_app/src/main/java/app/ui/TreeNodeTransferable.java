/*
 * Wraps one DefaultMutableTreeNode for transfer inside the same JVM, under a single local
 * object-reference flavor.
 */
package app.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;

public final class TreeNodeTransferable implements Transferable {

	public static final DataFlavor nodeFlavor = createNodeFlavor();

	private DefaultMutableTreeNode node;

	private final DataFlavor flavors[] = { nodeFlavor };

	/**
	 * The flavor is built once per class. If construction throws, the exception is swallowed and
	 * nodeFlavor is null.
	 */
	private static DataFlavor createNodeFlavor() {
		DataFlavor df = null;
		try {
			df = new DataFlavor(
					"application/x-java-jvm-local-objectref;class=javax.swing.tree.DefaultMutableTreeNode");
		} catch (ClassNotFoundException classnotfoundexception) {
		} catch (Exception exception) {
		}
		return df;
	}

	public TreeNodeTransferable(DefaultMutableTreeNode node) {
		this.node = node;
	}

	/**
	 * The flavor is compared by identity with nodeFlavor, and the stored node itself is returned.
	 * Any other flavor throws UnsupportedFlavorException.
	 */
	@Override
	public final synchronized Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException {
		if (flavor == nodeFlavor)
			return this.node;
		throw new UnsupportedFlavorException(flavor);
	}

	@Override
	public final DataFlavor[] getTransferDataFlavors() {
		return this.flavors;
	}

	@Override
	public final boolean isDataFlavorSupported(DataFlavor flavor) {
		return Arrays.asList(this.flavors).contains(flavor);
	}
}
