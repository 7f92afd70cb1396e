/*
 * Renders each table cell as an image so that parts of its text can be highlighted. It sets colors
 * and the focus border in the same way as the default renderer, takes the row's Entry from the
 * table's sorter for a tool tip, then paints a status background and the attributed text into an
 * image. That image becomes the label's icon. A value that is not a String must already be an
 * ImageIcon and is shown as it is.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

/**
 * Renders strings as pictures in order that we may highlight regions which are used in a lookup
 */
final class HighlightCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 2801590893723186212L;
	private Entry cellEntry;
	private WordListTable settings;
		
	/**
	 * Constructor
	 * @param aSettings	table whose settings are used for rendering
	 */
	public HighlightCellRenderer(WordListTable aSettings) {
		super();
		
		settings = aSettings;
	}
	
	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, 
			boolean isSelected, boolean hasFocus, int row, int column) {
		
		if(isSelected) {
			super.setForeground(table.getSelectionForeground());
			super.setBackground(table.getSelectionBackground());
		} else {
			super.setForeground(table.getForeground());
			super.setBackground(table.getBackground());
		}
		
		// set the appropriate font
		setFont(table.getFont());
		
		// The border and focus colors come from the look and feel keys used by the standard table
		// renderer, so a focused cell looks like it does in any other table.
		if (hasFocus) {
			// cell has the focus
			Border border = null;
			if (isSelected) {
				border = UIManager.getBorder("Table.focusSelectedCellHighlightBorder");
			}
			if (border == null) {
				border = UIManager.getBorder("Table.focusCellHighlightBorder");
			}
			setBorder(border);
		
			if (!isSelected && table.isCellEditable(row, column)) {
				Color col;
				if ((col = UIManager.getColor("Table.focusCellForeground")) != null) {
					super.setForeground(col);
				}
				if ((col = UIManager.getColor("Table.focusCellBackground")) != null) {
					super.setBackground(col);
				}
			}
		} else {
			setBorder(noFocusBorder);
		}

		// The row passed in is the view row, and the sorter turns it into the entry that is shown
		// there.
		cellEntry = settings.sorter.getEntryAt(row);

		// In compact mode no tool tip is set; otherwise the tool tip is the formatted entry with
		// its tags.
		if(!settings.compact) {
			
			// set tool tip for cell
			setToolTipText(EntryFormatter.renderWithTags(cellEntry,3,true));

		} else {
			setToolTipText(null);
		}
		
		/* draw string, and highlight all parts resulting from a search */

		if(value instanceof String) {			
			String str = (String)(value);	
			
			// The view column is mapped to its model index so that moving a column does not change
			// its styling: model column 0 is formatted with style 0 and every other column with
			// style 1.
			int modelColumn = table.getTableHeader()
								.getColumnModel().getColumn(column).getModelIndex();

			// The image matches the current column width and row height. Pixels that no branch
			// below fills stay transparent, so the label's own background shows through them.
			BufferedImage bi = new BufferedImage(
					table.getColumnModel().getColumn(column).getWidth()
								,table.getRowHeight(),BufferedImage.TYPE_INT_ARGB_PRE);
			
			Graphics2D g2 = bi.createGraphics();
			
			// Only the first matching case is painted: recently added (yellow), then in the
			// default search groups (green), then excluded by the default criteria (red), then
			// alternating pink and blue rows for editable tables. Selected cells skip every case
			// and keep the selection background. Example: an editable table whose row 3 matches
			// none of the first three gets blue, since 3 % 2 is 1.
			if(settings.bordered && !isSelected && cellEntry.recentlyAdded) {
				
				g2.setColor(WordListTable.colorYellow);
				g2.fillRect(0, 0, bi.getWidth(), bi.getHeight());
				
			} else if(settings.showsIcons && !isSelected && WordStore.getGroupsSearchDefault().indexOf(cellEntry) != -1 ) {
				
				g2.setColor(WordListTable.colorGreen);
				g2.fillRect(0, 0, bi.getWidth(), bi.getHeight());
				
			} else if (settings.showsIcons && !isSelected && WordStore.getDefaultCriteria().getEntriesExclude().indexOf(cellEntry) != -1 ) {
				
				g2.setColor(WordListTable.colorRed);
				g2.fillRect(0, 0, bi.getWidth(), bi.getHeight());
				
			} else if(settings.editable && !isSelected && row % 2 == 0) {	
				
				g2.setColor(WordListTable.colorPink);				
				g2.fillRect(0, 0, bi.getWidth(), bi.getHeight());
				
			} else if(settings.editable && !isSelected) {
				
				g2.setColor(WordListTable.colorBlue);
				g2.fillRect(0, 0, bi.getWidth(), bi.getHeight());
				
			} 
			// choose the text color
			g2.setColor(isSelected ? UIManager.getColor("Table.selectionForeground") : UIManager.getColor("Table.foreground"));

			int x = 0;
			// The baseline sits at the top inset plus the font ascent, so the text starts right
			// under the label's upper border.
			g2.drawString(EntryFormatter.attributedTextFull(str, ((modelColumn == 0) ? 0 : 1), table.getFont(), settings.grouped, settings.filter).getIterator(), x, getInsets().top + getFontMetrics(getFont()).getAscent());

			setValue(new ImageIcon(bi));		
		} else {
			
			// set the value
			setValue((ImageIcon)value);
			// Any value that is not a String is cast to ImageIcon and shown without a tool tip.
			setToolTipText(null);
		}
		
		// return the renderer
		return this;
	}
	
	
	/**
	 * Method for the JTable to set the image
	 * @param value	icon to attach to label
	 */
	@Override
	public final void setValue(Object value) {
		// Only icons are shown; for any other value the icon is cleared, and the label text is
		// never set.
		setIcon((value instanceof Icon) ? (Icon)value : null);
	}
}
