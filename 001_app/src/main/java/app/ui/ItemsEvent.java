/*
 * Event that carries a Vector of items with its source; getItems returns the same Vector given to
 * the constructor, not a copy.
 */
package app.ui;

import java.util.EventObject;
import java.util.Vector;

public final class ItemsEvent extends EventObject
{

    private static final long serialVersionUID = -2108960174895149456L;

    private Vector items;

    public ItemsEvent( Object source, Vector items )
    {
        super( source );
        this.items = items;
    }

    public final Vector getItems()
    {
        return items;
    }
}
