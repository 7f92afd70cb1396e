/*
 * Runs a print job with its attribute set and stores any Throwable in the owner's printError under
 * the shared lock. In every case it then queues a WindowDisposer for this handle on the Swing
 * event thread.
 */
package app.ui;

import java.awt.event.WindowAdapter;
import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

final class WindowHandle implements Runnable{
	final JDialog dialog; 
	final WindowAdapter closeListener;
	private PrinterJob job;
	private PrintRequestAttributeSet attributes;
	private Object lock;
	private WordListTable owner;
	
	WindowHandle(WordListTable owner, PrinterJob job, PrintRequestAttributeSet attributes, Object lock, JDialog dialog, WindowAdapter closeListener) {
		this.owner = owner;
		this.job = job;
		this.attributes = attributes;
		this.lock = lock;
		this.dialog = dialog;
		this.closeListener = closeListener;
	}
	
	public final void run() {			
		try {
			job.print(attributes);
		}
		catch(Throwable x) {						
			// The write is made under the shared lock so that a thread synchronizing on the same
			// lock sees the error.
			synchronized(lock) {
				owner.printError = x;
			}
		}
		finally {
			SwingUtilities.invokeLater(new WindowDisposer(this));
		}
	}
}
