package app.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import rus.data.EntryFormatter;

/**
 * Renders the plain text columns of a word table; like HighlightCellRenderer it shows the whole
 * entry as tool tip unless the table is compact.
 */
final class TextCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = -6125409871627380211L;
	private WordListTable settings;

	TextCellRenderer(WordListTable settings) {
		super();
		this.settings = settings;
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// Colours, font and focus border come from the default renderer.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Compact tables get null, which clears the tip left from the previous cell, because the
		// same renderer component is reused for every cell.
		setToolTipText(settings.compact ? null : EntryFormatter.renderWithTags(settings.sorter.getEntryAt(row), 3, true));
		return this;
	}
}
