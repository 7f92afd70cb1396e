/*
 * On every action, requests keyboard focus for the component held by the given InputTarget.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FocusRequestListener implements ActionListener
{
    private InputTarget owner;

    FocusRequestListener( InputTarget target )
    {
        owner = target;
    }

    public final void actionPerformed( ActionEvent e )
    {
        owner.component.requestFocus();
    }
}
