/*
 * Requests keyboard focus for the given component each time the component it listens to is shown;
 * with a null component it does nothing.
 */
package app.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

final class FocusOnShowListener extends ComponentAdapter
{
	private JComponent	component	= null;

	FocusOnShowListener( JComponent component )
	{
		this.component = component;
	}

	public final void componentShown( ComponentEvent e )
	{
		if ( this.component != null )
			this.component.requestFocusInWindow();
	}
}
