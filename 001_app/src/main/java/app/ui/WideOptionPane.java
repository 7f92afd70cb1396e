/*
 * Question-type option pane with the default option type, no icon and the given buttons; it wraps
 * message text at 90 characters per line instead of JOptionPane's unlimited default.
 */
package app.ui;

import javax.swing.Icon;
import javax.swing.JOptionPane;

final class WideOptionPane extends JOptionPane
{
    private static final long serialVersionUID = 4557387217925093481L;

    WideOptionPane( LicenseDialog3 window, Object optionPaneMessage, int questionMessage, int x, Icon y, Object[] licenseButtons )
    {
        super( optionPaneMessage, QUESTION_MESSAGE, DEFAULT_OPTION, null, licenseButtons );
    }

    public final int getMaxCharactersPerLineCount()
    {
        return 90;
    }
}
