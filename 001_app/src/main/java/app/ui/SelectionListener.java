/*
 * Listener type whose single callback receives an ItemsEvent.
 */
package app.ui;

import java.util.EventListener;

public interface SelectionListener extends EventListener {
    void onItemsChanged(ItemsEvent event);
}
