/*
 * Prints one page for an EdtPrintable and reports back through that object's fields.
 * owner.owner.printing is true while it runs, the label shows the 1-based page number, the
 * delegate's return code goes to result and any Throwable goes to failure. notifyAll on this
 * runner, in finally, wakes a thread waiting on it.
 */
package app.ui;

import java.awt.Graphics;
import java.awt.print.PageFormat;

final class PrintRunner implements Runnable
{
	private EdtPrintable owner;

	private int pageIndex;
	private Graphics graphics;
	private PageFormat pageFormat;


	PrintRunner( EdtPrintable owner, int pageIndex, Graphics graphics, PageFormat pageFormat)
	{
		this.owner = owner;
		this.pageIndex = pageIndex;
		this.graphics = graphics;
		this.pageFormat = pageFormat;
	}


	@Override
	public final synchronized void run()
	{
		this.owner.owner.printing = true;
		try
		{
			if( this.owner.label != null)
			{
				Object[] msgArgs = new Object[] { new Integer( this.pageIndex+1) };
				this.owner.label.setText( this.owner.messageFormat.format( msgArgs));
			}
			this.owner.result = this.owner.delegate.print( this.graphics, this.pageFormat, this.pageIndex);
		}
		catch( Throwable t) { this.owner.failure = t; }
		finally { this.owner.owner.printing = false; this.notifyAll(); }
	}
}
