/*
 * Rebuilds the View menu each time it is selected, so its items mirror the current AppSettings: a
 * transcription-column checkbox, three stress-mode radio items, and a virtual-keyboard checkbox.
 * Each item reports to the shared action listener, which applies the change. Deselect and cancel
 * events are ignored.
 */
package app.trainer;

import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

final class ViewMenuListener implements MenuListener {
   private JMenu menu;
   private ActionListener listener;

   ViewMenuListener(MainMenuBar menuBar, JMenu menu, ActionListener listener) {
      this.menu = menu;
      this.listener = listener;
   }

   public final void menuSelected(MenuEvent event) {
      // Clearing first keeps repeated openings from stacking duplicate items.
      this.menu.removeAll();
      MainMenuBar.createCheckBoxMenuItem("Dialog.Main.Menu.View.ShowTranscriptionColumn", this.menu, this.listener, true, AppSettings.showTranscriptionColumn);
      this.menu.addSeparator();
      // A fresh group on each opening makes the three stress items mutually exclusive. The item
      // whose mode equals AppSettings.stressMode starts selected.
      ButtonGroup group = new ButtonGroup();
      group.add(MainMenuBar.createRadioMenuItem("Dialog.Main.Menu.View.StressAsColor", this.menu, this.listener, true, AppSettings.stressMode == ColorMode.COLOR));
      group.add(MainMenuBar.createRadioMenuItem("Dialog.Main.Menu.View.StressAsAccent", this.menu, this.listener, true, AppSettings.stressMode == ColorMode.ACCENT));
      group.add(MainMenuBar.createRadioMenuItem("Dialog.Main.Menu.View.StressNone", this.menu, this.listener, true, AppSettings.stressMode == ColorMode.OFF));
      this.menu.addSeparator();
      MainMenuBar.createCheckBoxMenuItem("Dialog.Main.Menu.View.ShowVirtualKeyboard", this.menu, this.listener, true, AppSettings.showVirtualKeyboard);
   }

   public final void menuDeselected(MenuEvent event) {
   }

   public final void menuCanceled(MenuEvent event) {
   }
}
