/*
 * Wraps a Vector of entries for Swing data transfer, such as drag and drop or the clipboard. It
 * offers exactly one flavor, the one defined in EntryTransferHandler. The receiver gets the same
 * Vector object the wrapper was built with, not a copy.
 */
package app.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Vector;

public final class EntryListTransferable
  implements Transferable
{
  private Vector entries;
  
  EntryListTransferable(Vector entries)
  {
    this.entries = entries;
  }
  
  @Override
  public final DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[] { EntryTransferHandler.ENTRY_FLAVOR };
  }
  
  @Override
  public final boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return EntryTransferHandler.ENTRY_FLAVOR.equals(flavor);
  }
  
  @Override
  public final Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException
  {
    // Any other flavor is refused with UnsupportedFlavorException, as the Transferable contract
    // requires.
    if (isDataFlavorSupported(flavor)) {
      return this.entries;
    }
    throw new UnsupportedFlavorException(flavor);
  }
}
