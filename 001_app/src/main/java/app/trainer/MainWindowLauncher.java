/*
 * Runnable that builds the main window around a newly created JFrame when run.
 */
package app.trainer;

import javax.swing.JFrame;

final class MainWindowLauncher implements Runnable {

  @Override
  public final void run() {
    // Create the main frame.
    MainWindow mainFrame = new MainWindow(new JFrame());
  }

}
