/*
 * Holds one thread reference. The synchronized get and clear let other threads see a cleared
 * value.
 */
package app.ui;

final class ThreadRunner {
    private Thread thread;
    
    ThreadRunner(Thread t) {
        this.thread = t;
    }
    
    final synchronized Thread getThread() {
        return thread;
    }

    final synchronized void clearThread() {
        this.thread = null;
    }

}
