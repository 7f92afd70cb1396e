package app.ui;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

import app.trainer.MainMenuBar;
import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.Group;
import rus.data.WordStore;

/**
 * Group menu builder that constructs submenues containing radiobuttons.
 */
public final class GroupMenuBuilder {

    /** The callback. */
    private InputTarget callback;

    /** The selected group. This is -2 for no group, or a group identifier otherwise. */
    long selectedGroupId = -2;

	/** The selection listener. */
	private ActionListener selectionListener;

	/**
	 * The menu item to only have something selected by default.
	 */
	private JRadioButtonMenuItem noGroupItem =
		new JRadioButtonMenuItem("Keine Gruppe");

    /**
     * Instantiates a new group menu builder.
     *
     * @param owner the owner
     * @param callback The callback to use with this menu builder
     */
    public GroupMenuBuilder(MainWindow owner, InputTarget callback) {
    	// The listener parses each item's action command back into a group id. The "no group" item
    	// therefore carries -2, the same sentinel used by selectedGroupId.
    	this.callback = callback;
    	selectionListener = new EntryIdActionListener(this);
    	noGroupItem.addActionListener(selectionListener);
    	noGroupItem.setActionCommand("-2");
    }

    /**
     * Sets the selected group. If groupID is -2, "Keine Gruppe" will be shown.
     *
     * @param groupID the new selected group
     */
    public final void setSelectedGroup(long groupID) {
    	selectedGroupId = groupID;

    	if (callback != null) {
	    	// -2 means no group is selected; any other value is looked up as a group.
	    	if (selectedGroupId == -2) {
	        	callback.setText("Keine Gruppe");
			} else {
		        callback.setText(WordStore.getGroupField(WordStore.findGroup(selectedGroupId), 9));
			}
    	}
    }

    /**
	 * Builds the menu.
	 *
	 * @param menu the menu.
	 */
	public final void buildMenu(JMenu menu) {
   		// The menu is rebuilt from scratch on every call, so that radio states reflect the current
   		// selection.
   		noGroupItem.setSelected(selectedGroupId == -2);

   		menu.removeAll();

		// Admins get the whole tree plus a "no group" entry. Other users get their own group
		// first, and then one recursive subtree for each child of it.
		if (Starter.admin) {
	   		menu.add(noGroupItem);
			menu.addSeparator();
			addGroupItems(WordStore.getRoot(), menu, 0, selectionListener, true);
		} else {
			addGroupItems(WordStore.getUserGroup(), menu, 0, selectionListener, false);

			if (WordStore.getUserGroup().getChildCount() > 0) {
				menu.addSeparator();

				for (int i = 0; i < WordStore.getUserGroup().getChildCount(); i++) {
					addGroupItems((Group) WordStore.getUserGroup().getChildAt(i), menu, 1,
						selectionListener, true);
				}
			}
		}
	}

	/**
	 * Adds the group items to the given menu.
	 *
	 * @param group the group
	 * @param menu The menu to add the items to
	 * @param depth the depth
	 * @param listener the listener
	 * @param recursive the recursive
	 */
	private void addGroupItems(Group group, JMenu menu, final int depth,
		ActionListener listener, boolean recursive) {
		// When not recursive, the group is added as a single item and its children are skipped.
		if (!recursive) {
			addGroupItem(menu, WordStore.getGroupField(group, 9),
				WordStore.getGroupId(group, 6), listener);
		} else {
			// Check if visible leaf group
			if (group.isLeaf() && isGroupVisible(group)) {
				addGroupItem(menu, WordStore.getGroupField(group, 9),
					WordStore.getGroupId(group, 6), listener);
			} else {
				for (int i = 0; i < group.getChildCount(); i++) {
					// Check if submenu for this path already exists
					JMenu nextLvl = null;

					// An existing submenu is reused if its text matches this group's name or the
					// extended-groups label, so that siblings do not produce duplicate submenus.
					for (int j = 0; j < menu.getMenuComponentCount();
						j++) {
						if ((menu.getMenuComponent(j) != null) &&
							(menu.getMenuComponent(j) instanceof JMenu)) {
							if (((JMenu) menu.getMenuComponent(j)).getText()
										 .equals(WordStore.getGroupField(
										group, 9)) ||
								(((JMenu) menu.getMenuComponent(j)).getText()
										 .equals(Messages.get(
										"Menu.Entry.Groups.Extended")))) {
								nextLvl = (JMenu) menu.getMenuComponent(j);

								break;
							}
						}
					}

					if (nextLvl == null) {
						// Children of the root are placed directly in the given menu instead of a
						// new submenu.
						if (group == WordStore.getRoot()) {
							nextLvl = menu;
						} else {
							nextLvl = MainMenuBar.createMenu(WordStore.getGroupField(
										group, 9), menu, false);
						}

						// Below the top level, a group that has children can itself be selected:
						// it is listed at the top of its own submenu, followed by a separator.
						if (depth > 0) {
							if (isGroupVisible(group)) {
								addGroupItem(nextLvl,
									WordStore.getGroupField(group, 9),
									WordStore.getGroupId(group, 6),
									listener);
							}

							nextLvl.addSeparator();
						}
					}
					addGroupItems((Group) group.getChildAt(i), nextLvl,
						depth + 1, listener, recursive);
				}
			}
		}
	}

	/**
	 * Checks if the given group should be visible: in admin mode groups of
	 * type 6 are hidden, otherwise groups of type 1 are hidden.
	 *
	 * @param g The group.
	 * @return <code>true</code>, if group is visible, <code>false</code>
	 * otherwise.
	 */
	private static boolean isGroupVisible(Group g) {
		// Type 6 groups are hidden from admins and type 1 groups from everyone else; all other
		// types are shown.
		if (Starter.admin &&
			(WordStore.getGroupType(g, 12) == 6)) {
			return false;
		}

		if (!Starter.admin &&
			(WordStore.getGroupType(g, 12) == 1)) {
			return false;
		}

		return true;
	}

	/**
	 * Method for adding a radio button menu item to the given menu.
	 *
	 * @param menu The menu to add item to.
	 * @param name The text of the menu item.
	 * @param id The group id used as action command.
	 * @param listener The listener to call when menu item is selected.
	 */
	private void addGroupItem(JMenu menu, String name, long id, ActionListener listener) {
		// The item starts selected only if its id equals the current selection. The action command
		// holds the id as a decimal string.
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(name, (id == selectedGroupId));
		item.setActionCommand("" + id);
		item.addActionListener(listener);
		menu.add(item);
	}

}
