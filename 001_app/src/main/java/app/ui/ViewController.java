/*
 * Contract for a controller exposing its Swing view, an active flag and refresh.
 */
package app.ui;

import javax.swing.JComponent;

public interface ViewController {

	JComponent getView();

	boolean isActive();

	void refresh();

}
