package app.ui;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * The menu is repopulated on every selection, so its items reflect the state at opening time.
 * Deselect and cancel do nothing.
 */
final class MenuSelectionListener implements MenuListener {
    private DictionaryEditorPage owner;
    private JMenu menu;
    
    MenuSelectionListener(DictionaryEditorPage owner, JMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }
    
    // on menu selection, populate it
    @Override
    public final void menuSelected(MenuEvent e)
    {
        owner.groupMenuController.buildMenu(menu);
    }
    
    // on menu de-selection
    @Override
    public final void menuDeselected(MenuEvent e)
    {
    }
    
    /** A menu canceled event is fired when the menu would normally close,
     * such as when a menu item is selected, but is being re-shown because
     * the menu is a tear-off.
     */
    @Override
    public final void menuCanceled(MenuEvent e)
    {
    }
}
