package app.trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import app.ui.ExportWriter;
import app.ui.WordListTable;

/**
 * Rebuilds the export menu each time it opens: groups chosen in a dialog, or the entries selected
 * on the current page, written as a dictionary data file, a PHP file or a CSV file. The entry items
 * are enabled only while the page has selected entries.
 */
class UserExportListener implements MenuListener, ActionListener {
   private JMenu menu;
   private MainWindow frame;
   /** The admin's menu also offers the add-on dictionary export. */
   boolean internal = false;

   UserExportListener(MainMenuBar menuBar, JMenu menu, MainWindow frame) {
      this.menu = menu;
      this.frame = frame;
   }

   public final void menuSelected(MenuEvent event) {
      // Clearing first keeps items from piling up across repeated openings of the menu.
      this.menu.removeAll();
      // When the current page has no word table (getData null), the entry items below are
      // disabled.
      WordListTable table = this.frame.getPage().getData();
      boolean entries = table != null && table.getSelectedRowCount() > 0;
      // Group exports stay enabled on every page, since the groups are picked in a dialog, not
      // from the page.
      this.addItem("Gruppen als W\u00f6rterbuchdatei...", "groups.data", true);
      this.addItem("Gruppen als PHP-Datei...", "groups.php", true);
      if (this.internal) {
         this.addItem("Gruppen als Erweiterungs-W\u00f6rterbuch...", "groups.addon", true);
      }
      this.menu.addSeparator();
      this.addItem("Ausgew\u00e4hlte W\u00f6rter als W\u00f6rterbuchdatei...", "entries.data", entries);
      this.addItem("Ausgew\u00e4hlte W\u00f6rter als PHP-Datei...", "entries.php", entries);
      this.addItem("Ausgew\u00e4hlte W\u00f6rter als CSV-Datei...", "entries.csv", entries);
   }

   private void addItem(String text, String command, boolean enabled) {
      JMenuItem item = new JMenuItem(text);
      // actionPerformed dispatches on this command, not on the German text, so the command strings
      // here and there must match.
      item.setActionCommand(command);
      item.setEnabled(enabled);
      item.addActionListener(this);
      this.menu.add(item);
   }

   public final void actionPerformed(ActionEvent event) {
      String command = event.getActionCommand();
      // Data files are written plain, so an exported group tree opens as a user dictionary; an
      // add-on must be written with the substitution, as the add-on dialog reads it that way.
      if ("groups.data".equals(command)) {
         // The first argument picks the format: 0 dictionary data file, 1 PHP file, 2 add-on
         // dictionary.
         ExportWriter.exportFromDialog(0, false);
      } else if ("groups.php".equals(command)) {
         ExportWriter.exportFromDialog(1, false);
      } else if ("groups.addon".equals(command)) {
         ExportWriter.exportFromDialog(2, true);
      } else {
         // Only the entries.* items reach here, and they are enabled only with a selection, so the
         // page's table is expected to be present.
         Vector entries = this.frame.getPage().getData().getSelectedEntries();
         if ("entries.data".equals(command)) {
            ExportWriter.exportEntries(0, entries, false);
         } else if ("entries.php".equals(command)) {
            ExportWriter.exportEntries(1, entries, false);
         } else if ("entries.csv".equals(command)) {
            ExportWriter.exportWithDialog(entries);
         }
      }
   }

   public final void menuDeselected(MenuEvent event) {
   }

   public final void menuCanceled(MenuEvent event) {
   }
}
