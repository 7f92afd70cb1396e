/*
 * Event carrying a source and a vector of items; getItems returns that same vector unchanged.
 */
package app.ui;

import java.util.EventObject;
import java.util.Vector;

public final class ItemsEvent2 extends EventObject {
	private static final long serialVersionUID = -8568456340385387295L;
	private Vector items;

	public ItemsEvent2(Object source, Vector items) {
		super(source);
		this.items = items;
	}

	public final Vector getItems() {
		return items;
	}
}
