package app.ui;

import javax.swing.Action;
import javax.swing.ImageIcon;

import app.trainer.MainWindow;

public final class ActionUtils {
    /**
     * Helper method for filling the given action with its icon and
     * descriptions, as far as they are set.
     * 
     * @param a The action to be filled.
     * @param name The name of the action.
     * @param accel The accelerator key of the action.
     * @param icon The icon name of the action.
     * @return The filled action.
     */
    public static final Action configureAction(Action a, String name,
            String accel, String icon) {
        // These locals are fixed at -1 or null, and the name, accel and icon parameters are never
        // read. As a result none of the branches below run, and the action is returned as it was
        // passed in.
        final int keyEvent = -1;
        final int keyModifier = -1;
        final String iconFile = null;
        final String shortDesc = null;
        final String longDesc = null;

        if (iconFile != null) {
            ImageIcon ico = new ImageIcon(
                    MainWindow.class.getResource(iconFile));

            a.putValue(Action.SMALL_ICON, ico);
        }

        if (shortDesc != null) {
            a.putValue(Action.SHORT_DESCRIPTION, shortDesc);
        }

        if (longDesc != null) {
            a.putValue(Action.LONG_DESCRIPTION, longDesc);
        }

        return a;
    }
}
