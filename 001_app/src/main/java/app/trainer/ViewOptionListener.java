/*
 * Applies View menu choices by matching the action command against the menu's resource keys.
 * Stress items set AppSettings.stressMode, and the two checkbox items flip their boolean settings.
 * Every change except the virtual-keyboard toggle is followed by WordStore.notifyChanged(false,
 * true).
 */
package app.trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import rus.data.WordStore;

final class ViewOptionListener implements ActionListener {
   ViewOptionListener(MainMenuBar menuBar) {
   }

   public final void actionPerformed(ActionEvent event) {
      String command = event.getActionCommand();
      if (command.equals("Dialog.Main.Menu.View.StressAsColor")) {
         AppSettings.stressMode = ColorMode.COLOR;
         WordStore.notifyChanged(false, true);
      } else if (command.equals("Dialog.Main.Menu.View.StressAsAccent")) {
         AppSettings.stressMode = ColorMode.ACCENT;
         WordStore.notifyChanged(false, true);
      } else if (command.equals("Dialog.Main.Menu.View.StressNone")) {
         AppSettings.stressMode = ColorMode.OFF;
         WordStore.notifyChanged(false, true);
      } else if (command.equals("Dialog.Main.Menu.View.ShowTranscriptionColumn")) {
         // This toggles the stored value instead of reading the checkbox state. It relies on the
         // menu item having been built from the current value when the menu opened.
         AppSettings.showTranscriptionColumn = !AppSettings.showTranscriptionColumn;
         WordStore.notifyChanged(false, true);
      } else if (command.equals("Dialog.Main.Menu.View.ShowVirtualKeyboard")) {
         AppSettings.showVirtualKeyboard = !AppSettings.showVirtualKeyboard;
      }

   }
}
