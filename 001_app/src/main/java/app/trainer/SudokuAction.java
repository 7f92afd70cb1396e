/*
 * Action that shows the main window's Sudoku page; the page field is read at each activation, so
 * it may be assigned after this action is built.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Spielen: Sudoku
 */
final class SudokuAction extends AbstractAction {
	private static final long serialVersionUID = 878613296853844122L;
	private MainWindow owner;
	/**
	 * Konstruktor
	 * 
	 * @param name
	 * @param owner
	 */
	SudokuAction(String name,MainWindow owner) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.setPage(owner.sudokuPage);
	}
}
