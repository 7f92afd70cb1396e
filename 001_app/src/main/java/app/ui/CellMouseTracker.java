/*
 * Tracks the pointer over the board. Each move stamps the current time into the board's counter,
 * closes and drops any dialog the board shows, and turns the position into cell indices.
 * markers[0] and [1] give the column and row under the pointer, or -1 outside the grid. markers[2]
 * and [3] hold a column and row only in column 11 (or column 10 under variant 1); otherwise both
 * are -1. The panel is then repainted, and drags change nothing.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class CellMouseTracker implements MouseMotionListener {
   private SudokuBoard grid;

   CellMouseTracker(SudokuBoard board) {
      this.grid = board;
   }

   public final void mouseDragged(MouseEvent event) {
   }

   public final void mouseMoved(MouseEvent event) {
      this.grid.counter = System.currentTimeMillis();
      if (this.grid.dialog != null) {
         this.grid.dialog.setVisible(false);
         this.grid.dialog.dispose();
         this.grid.dialog = null;
      }

      // Integer division maps pixels to cells. Example: origin x 20, cellSize 30 and x 95 give (95
      // - 20) / 30 = 2.
      this.grid.markers[0] = (event.getX() - this.grid.originX()) / this.grid.cellSize;
      this.grid.markers[1] = (event.getY() - this.grid.originY()) / this.grid.cellSize;
      if (this.grid.markers[0] < 0 || this.grid.markers[0] >= this.grid.gridSize[0] || this.grid.markers[1] < 0 || this.grid.markers[1] >= this.grid.gridSize[1]) {
         this.grid.markers[0] = -1;
         this.grid.markers[1] = -1;
      }

      this.grid.markers[2] = (event.getX() - this.grid.originX()) / this.grid.cellSize;
      this.grid.markers[3] = (event.getY() - this.grid.originY()) / this.grid.cellSize;
      // With variant 1, columns 10 and 11 both count and are stored as 11. Otherwise only column
      // 11 counts, and in both cases the row must lie within the grid height.
      if (this.grid.variant == 1) {
         if (this.grid.markers[2] != 11 && this.grid.markers[2] != 10 || this.grid.markers[3] < 0 || this.grid.markers[3] >= this.grid.gridSize[1]) {
            this.grid.markers[2] = -1;
            this.grid.markers[3] = -1;
         } else {
            this.grid.markers[2] = 11;
         }
      } else if (this.grid.markers[2] != 11 || this.grid.markers[3] < 0 || this.grid.markers[3] >= this.grid.gridSize[1]) {
         this.grid.markers[2] = -1;
         this.grid.markers[3] = -1;
      }

      this.grid.panel.repaint();
   }
}
