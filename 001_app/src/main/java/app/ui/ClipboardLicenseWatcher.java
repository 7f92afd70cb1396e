/*
 * Polls the system clipboard twice a second while the license dialog is open. When the clipboard
 * text holds a name and a license code, it fills the dialog's name and key fields, tells the user,
 * and sets the dialog's cancelled flag, which ends the loop.
 */
package app.ui;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JOptionPane;

import app.trainer.MainWindow;

final class ClipboardLicenseWatcher extends Thread
{
    private LicenseDialog3 window;
    
    ClipboardLicenseWatcher( LicenseDialog3 window )
    {
        this.window = window;
    }
    
    public final void run()
    {
        // The loop runs until the dialog's cancelled flag is set, which this thread does itself
        // after a successful paste.
        while (!window.cancelled) {
            try {
                Thread.sleep( 500 );
            }
            catch (InterruptedException e1) {}
            
            // Any failure while reading the clipboard is swallowed by the catch below, so the next
            // poll simply tries again.
            try {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                Transferable trans = clipboard.getContents(this);
                boolean hasTransferableText = (trans != null) && trans.isDataFlavorSupported(DataFlavor.stringFlavor);
                if (hasTransferableText) {
                    String text = (String)trans.getTransferData(DataFlavor.stringFlavor);
                    int startName = text.indexOf( "Name:" );
                    // The key marker is searched from the name marker onwards, so it must follow
                    // it; the check below rejects the text if any of the three markers is missing.
                    int startKey = text.indexOf( "Lizenzcode:", startName );
                    int endKey = text.indexOf( "===", startKey );
                    if ((startName != -1) && (startKey != -1) && (endKey != -1)) {
                        // The offsets 5 and 11 are the marker lengths: the text "Name: Foo
                        // Lizenzcode: K1 ===" yields the name "Foo" and the key "K1" after
                        // trimming.
                        String name = text.substring( startName + 5, startKey ).trim();
                        String key = text.substring( startKey + 11, endKey ).trim();

                        window.nameField.setText( name );
                        window.keyField.setText( key );

                        JOptionPane.showMessageDialog( MainWindow.getFrame(), "Die Lizenzierungsdaten wurden automatisch aus der Zwischenablage eingef\u00fcgt." );
                        window.cancelled = true;
                    }
                }
            }
            catch (Exception e) {}
        }
    }
}
