package app.ui;

/**
 * Removes the listener from the window of a WindowHandle and disposes the window.
 */
final class WindowDisposer implements Runnable
{
	private WindowHandle	windowHandle	= null;

	WindowDisposer( WindowHandle windowHandle )
	{
		this.windowHandle = windowHandle;
	}

	/**
	 * The listener is removed before disposing so it gets no events from the closing window.
	 */
	public final void run()
	{
		this.windowHandle.dialog.removeWindowListener( this.windowHandle.closeListener );
		this.windowHandle.dialog.dispose();
	}
}
