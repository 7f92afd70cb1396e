/*
 * Decorates another renderer. When that renderer returns a JLabel, this adds the sort icon that
 * the SortingTableModel reports for the column, with the text placed to the left of it (2 is
 * SwingConstants.LEFT). Non-label components pass through unchanged.
 */
package app.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class IconCellRenderer implements TableCellRenderer {
   private TableCellRenderer delegate;
   private SortingTableModel iconProvider;

   public IconCellRenderer(SortingTableModel iconProvider, TableCellRenderer defaulRenderer) {
      this.iconProvider = iconProvider;
      this.delegate = defaulRenderer;
   }

   @Override
   public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      Component component;
      if((component = this.delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column)) instanceof JLabel) {
         JLabel label;
         (label = (JLabel)component).setHorizontalTextPosition(2);
         // Converting to the model index keeps the icon on the right column after the user
         // reorders columns; the icon is sized to the label's font.
         int modelColIndex = table.convertColumnIndexToModel(column);
         label.setIcon(this.iconProvider.getSortIcon(modelColIndex, label.getFont().getSize()));
      }

      return component;
   }
}
