/*
 * Renders every table cell in one fixed font, black on white and without a border. Selection and
 * focus are ignored, so selected cells look like all the others.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class FontCellRenderer extends DefaultTableCellRenderer {
    private static final long serialVersionUID = 272705527214474553L;
    private Font font;

    public FontCellRenderer(Font font) {
        this.font = font;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        this.setBorder(null);
        this.setBackground(Color.WHITE);
        this.setForeground(Color.BLACK);
        this.setFont(this.font);
        // setValue shows the value's text, or an empty string for null.
        this.setValue(value);
        return this;
    }
}
