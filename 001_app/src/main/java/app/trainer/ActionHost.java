/*
 * Background task that wraps itself in a TaskResult and, when finished, hides the main window's
 * glass pane and refreshes the host window's current page.
 */
package app.trainer;

import app.ui.BackgroundTask;

final class ActionHost extends BackgroundTask {
   private DataUpdateTask host;

   ActionHost(DataUpdateTask host) {
      this.host = host;
   }

   @Override
   public final Object compute() {
      return new TaskResult(this);
   }

   @Override
   public final void onFinished() {
      MainWindow.setGlassPaneVisible(false);
      this.host.mainWindow.getPage().refresh();
   }
}
