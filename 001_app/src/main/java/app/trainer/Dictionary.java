package app.trainer;

import java.io.File;

import app.ui.BackgroundTask;

/**
 * Background task that saves the internal dictionary as an archive to file; the glass pane goes
 * away when it ends.
 */
final class Dictionary extends BackgroundTask {
   final File file;

   Dictionary(File file) {
      this.file = file;
   }

   public final Object compute() {
      return new DictionaryArchiveExporter(this);
   }

   public final void onFinished() {
      // Hides the glass pane that the callers show before starting, ending the input block.
      MainWindow.setGlassPaneVisible(false);
   }
}
