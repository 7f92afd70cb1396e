package app.ui;

import java.util.EventObject;

/**
 * Class for passing information along the event chain
 */
public final class NotifyEvent extends EventObject {
	
	/**
	 * Carries only its source; listeners have to read any further details from that source.
	 */
	private static final long serialVersionUID = 6085716913675157110L;
	
	/**
	 * Constructor for NotifyEvent
	 * @param aSource	instance of the notified object
	 */
	public NotifyEvent(Object aSource) {
		super(aSource);
	}
}
