/*
 * Runnable that shows a puzzle dialog created with argument 0 and disposes it after setVisible
 * returns.
 */
package app.trainer;

import app.ui.PuzzleDialog;

final class DialogRunner implements Runnable {

  /**
   * Constructor.
   */
  DialogRunner(final MainWindowListener listener) {}
  
  
  @Override
  public final void run() {
    PuzzleDialog dlg = new PuzzleDialog(0);
    dlg.setVisible(true);
    dlg.dispose();
  }

}
