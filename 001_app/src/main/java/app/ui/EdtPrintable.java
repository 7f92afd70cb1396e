/*
 * Printable wrapper that runs each page request on the Swing event-dispatch thread and blocks the
 * printing thread until a result or a failure arrives. print posts a PrintRunner and then waits on
 * that runnable's monitor. The result and failure fields are shared between the two threads.
 */
package app.ui;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Führt das Drucken einer Seite im Event-Dispatch-Thread aus und wartet auf das Ergebnis.
 */
final class EdtPrintable implements Printable {
    Printable delegate;
    MessageFormat messageFormat;
    JLabel label;
    /**
     * -1 means "no result yet". This value is also the exit condition of the wait loop in print.
     */
    int result;
    Throwable failure;
    final WordListTable owner;

    public EdtPrintable(WordListTable owner, Printable delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
    	PrintRunner runnable = new PrintRunner(this, pageIndex, graphics, pageFormat);
    	PrintRunner runnableCopy = runnable;
        synchronized (runnable) {
            // Both fields are reset before posting, so values left over from an earlier page
            // cannot end the wait at once.
            this.result = -1;
            this.failure = null;
            SwingUtilities.invokeLater(runnableCopy);

            // This thread holds the runnable's monitor, and wait releases it while blocking. The
            // loop ends only once result is no longer -1 or failure is set. Interrupts are caught
            // and the loop simply continues.
            while (result == -1 && failure == null) {
                try {
                	runnableCopy.wait();
                } catch (InterruptedException ie) {} catch (Exception e) {
                    
                }
            }

            if (failure != null) {
                if (failure instanceof PrinterException) throw (PrinterException) failure;
                if (failure instanceof RuntimeException) throw (RuntimeException) failure;// Weiterschmeissen und Aufrufer damit auseinandersetzen lassen
                if (failure instanceof Error) throw (Error) failure;// Weiterschmeissen und Aufrufer damit auseinandersetzen lassen
                // Throwables other than these three types are checked exceptions that print cannot
                // declare, so they are wrapped.
                throw new AssertionError(failure);// Sonstige Throwables einpacken
            }
            return result;
        }
    }
}
