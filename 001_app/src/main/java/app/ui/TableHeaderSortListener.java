/*
 * Cycles the sort order of a column on single clicks in the header table. A newly clicked column
 * sorts ascending, and the next click sorts it descending. A third click restores the unsorted
 * model order when showAll is set, and otherwise sorts ascending again. Sort state is read from
 * sortModel, and sorting runs through sorter.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumnModel;

final class TableHeaderSortListener extends MouseAdapter {

		private JTable table;
		private JTable headerTable;
		private SortingTableModel sorter;
		private SortingTableModel sortModel;
		
		TableHeaderSortListener(SortingTableModel model, JTable table1, JTable header, SortingTableModel sorter) {
			this.sortModel = model;
			this.table = table1;
			this.headerTable = header;
			this.sorter = sorter;
		}


		@Override
		public final void mouseClicked(MouseEvent e) {
	
			if (!this.table.isEnabled()) return;
	
			TableColumnModel model = this.headerTable.getColumnModel();
	
			int tableColumn = model.getColumnIndexAtX(e.getX());
			int modelColumn = this.headerTable.convertColumnIndexToModel(tableColumn);
	
			// A click past the last column yields -1 and is ignored.
			if(e.getClickCount() == 1 && modelColumn != -1) {
	
				// Only the primary sort key is compared.
				if ((this.sortModel.sortKeys.size() != 0) && 
						((Integer) this.sortModel.sortKeys.get(0)).intValue() == 
						modelColumn) {
	
					if (this.sortModel.ascending) {
						this.sortModel.ascending = !this.sortModel.ascending;
						this.sorter.sortByColumn(modelColumn, this.sortModel.ascending);
					} else {
						// Clears the keys, maps each view row to the same model row (3 rows give
						// 0, 1, 2) and fires a full table-changed event.
						if (this.sortModel.showAll) {
							this.sortModel.sortKeys.removeAllElements();							
							for (int i = 0; i < this.sortModel.model.getRowCount(); i++) {
								this.sortModel.viewToModel[i] = i;
							}							
							this.sortModel.tableChanged(new TableModelEvent(
									this.sortModel));
						} else {
							
	
							this.sortModel.ascending = !this.sortModel.ascending;
							this.sorter.sortByColumn(modelColumn, this.sortModel.ascending);
	
						}
					}
				} else {
					this.sortModel.ascending = true;
					this.sorter.sortByColumn(modelColumn, this.sortModel.ascending);
				}
			}
		}
	}
