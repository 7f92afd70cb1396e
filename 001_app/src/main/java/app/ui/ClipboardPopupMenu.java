/*
 * Context menu with cut, copy, paste, delete and select-all items for one text component, labelled
 * through Messages. Each item gets its own listener bound to this menu and to the target
 * component. A TextPopupMenuListener receives the component and all five items, so it can act on
 * them when the menu is shown or hidden.
 */
package app.ui;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public final class ClipboardPopupMenu extends JPopupMenu {
   private static final long serialVersionUID = 6835729748644859073L;

   public ClipboardPopupMenu(JTextComponent parent) {
      // A non-focusable menu leaves keyboard focus, and so the caret and selection, in the text
      // component while the menu is open.
      this.setFocusable(false);
      JMenuItem cutItem;
      (cutItem = new JMenuItem(Messages.translate("Component.PopupMenu.Clipboard.Cut"))).addActionListener(new CutActionListener(this, parent));
      this.add(cutItem);
      JMenuItem copyItem;
      (copyItem = new JMenuItem(Messages.translate("Component.PopupMenu.Clipboard.Copy"))).addActionListener(new CopyActionListener(this, parent));
      this.add(copyItem);
      JMenuItem pasteItem;
      (pasteItem = new JMenuItem(Messages.translate("Component.PopupMenu.Clipboard.Paste"))).addActionListener(new PasteActionListener(this, parent));
      this.add(pasteItem);
      JMenuItem deleteItem;
      (deleteItem = new JMenuItem(Messages.translate("Component.PopupMenu.Clipboard.Delete"))).addActionListener(new DeleteActionListener(this, parent));
      this.add(deleteItem);
      this.addSeparator();
      JMenuItem selectAllItem;
      (selectAllItem = new JMenuItem(Messages.translate("Component.PopupMenu.Clipboard.SelectAll"))).addActionListener(new SelectAllActionListener(this, parent));
      this.add(selectAllItem);
      // Passing the items here lets one listener work on all of them from the popup's visibility
      // events.
      this.addPopupMenuListener(new TextPopupMenuListener(this, parent, cutItem, copyItem, deleteItem, selectAllItem, pasteItem));
   }
}
