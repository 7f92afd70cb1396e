/*
 * Callback for selection changes, delivered as an ItemsEvent2.
 */
package app.ui;

import java.util.EventListener;

 public interface EntrySelectionListener extends EventListener {
   
 	public void onSelectionChanged(ItemsEvent2 e);
 }
