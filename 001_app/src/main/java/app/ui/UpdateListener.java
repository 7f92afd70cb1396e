/*
 * Callback with a single argument-less notification method.
 */
package app.ui;

import java.util.EventListener;

 public interface UpdateListener extends EventListener {
 	public void onEvent();
 }
