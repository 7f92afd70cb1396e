package app.ui;

final class RepeatTask implements Runnable {
   private BasePlayPanel owner;

   RepeatTask(BasePlayPanel owner) {
      this.owner = owner;
   }

   /**
    * Does nothing while the start button is disabled (a game runs, or there are too few words).
    * Otherwise it waits the owner's delay first and stops when that wait returns false.
    */
   public final void run() {
      if (!this.owner.startButton.isEnabled()) {
         return;
      }

      if (!this.owner.waitWhileRunning(this.owner.delay)) {
         return;
      }

      // step once a second until stopped or a step reports completion
      while(this.owner.running && !this.owner.isValid() && this.owner.waitWhileRunning(1000)) {
      }
   }
}
