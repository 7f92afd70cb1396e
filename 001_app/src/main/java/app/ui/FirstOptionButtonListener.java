/*
 * Button handler that stores the first option button as the option pane's value and hides the
 * dialog, so anyone reading the pane's value afterwards gets that button.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

final class FirstOptionButtonListener implements ActionListener
{
    private JOptionPane pane;

    private JButton[] buttons;

    private JDialog dialog;

    FirstOptionButtonListener( LicenseDialog3 window, JOptionPane pane2, JButton[] buttons2, JDialog dialog2 )
    {
        pane = pane2;
        buttons = buttons2;
        dialog = dialog2;
    }

    public final void actionPerformed( ActionEvent e )
    {
        // buttons must hold at least one element.
        pane.setValue( buttons[0] );
        dialog.setVisible( false );
    }
}
