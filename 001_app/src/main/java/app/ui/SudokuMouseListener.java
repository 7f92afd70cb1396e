/*
 * Reacts to clicks on the Sudoku board by reading the board's hit markers. A click either picks a
 * value in the selection field or writes the picked value into a grid cell. After any click, a
 * solved board reports the time taken and asks for a name, and leaving the board closes its open
 * dialog.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JOptionPane;

import app.trainer.MainWindow;

final class SudokuMouseListener implements MouseListener
{
    private SudokuPage sink;

    private SudokuBoard board;

    SudokuMouseListener( SudokuBoard board, SudokuPage sink )
    {
        this.board = board;
        this.sink = sink;
    }

    @Override
    public final void mouseEntered( MouseEvent paramMouseEvent )
    {
    }

    @Override
    public final void mouseExited( MouseEvent paramMouseEvent )
    {
        // counter is pushed to its largest value, and any open dialog is hidden, disposed and
        // dropped.
        board.counter = Long.MAX_VALUE;
        if ( board.dialog != null ) {
            board.dialog.setVisible( false );
            board.dialog.dispose();
            board.dialog = null;
        }
    }

    @Override
    public final void mousePressed( MouseEvent e )
    {
    }

    @Override
    public final void mouseReleased( MouseEvent paramMouseEvent )
    {
    }

    @Override
    public final void mouseClicked( MouseEvent e )
    {
        // Klick auf das Auswahlfeld.
        if ( board.markers[2] != -1 ) {
            // Clicking the selected value again clears it: with selected 4 and markers[3] 4 it
            // becomes -1, otherwise it becomes markers[3].
            board.selected = ( ( board.selected == board.markers[3] ) ? -1 : board.markers[3] );
            board.panel.repaint();
        }
        else if ( ( board.markers[0] != -1 ) && ( board.fixed[board.markers[1]][board.markers[0]] ) ) {
            // Only cells whose fixed entry is true are written, at row markers[1] and column
            // markers[0]; a cell that already holds the selected value is reset to -1.
            board.cells[board.markers[1]][board.markers[0]] = ( board.cells[board.markers[1]][board.markers[0]] == board.selected ) ? -1 : board.selected;
            board.panel.repaint();
        }

        // Rätsel gelöst: benötigte Zeit anzeigen und Namen abfragen.
        if ( board.isSolved() ) {
            // Whole seconds since startTime; 125 s is shown as minutes 2 and seconds 5, passed
            // through formatTwoDigits.
            long time = ( System.currentTimeMillis() - board.startTime ) / 1000;
            // If the user cancels the input dialog, null becomes the stored default name.
            SudokuBoard.defaultName = JOptionPane.showInputDialog( MainWindow.getFrame(), Messages.formatMessage( "Page.Games.Sudoku.Done.Congratulations", time / 60 + "", CommonUtils.formatTwoDigits( time % 60 ) ), SudokuBoard.defaultName );
            sink.startPuzzle( SudokuBoard.defaultName, (int)time );
            sink.onFinish();
        }
    }
}
