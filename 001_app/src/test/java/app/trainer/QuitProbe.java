package app.trainer;

import java.awt.event.WindowEvent;

import app.ui.Messages;
import rus.data.WordStore;

/**
 * Run by QuitTest in a JVM of its own, because quitting ends the JVM: starts the program, makes an
 * unsaved change, then Datei / Beenden is declined once and closing the window is confirmed.
 * Prints what happened; the exit code is the program's own (0), or 2 when a step failed.
 */
public final class QuitProbe {
	public static void main(String[] args) {
		try {
			TestApp.start();
			TestApp.edt(() -> WordStore.addGroup(null, WordStore.createGroup("Beenden", 2)));
			TestApp.trigger(MainWindow.exitAction);
			String question = Messages.translate("Dialog.Main.Quit");
			// Option 1 declines, and the window must still be showing afterwards.
			TestApp.answer(question, 1);
			TestApp.edt(() -> null);
			System.out.println("declined, still running: " + MainWindow.getFrame().isShowing());
			TestApp.later(() -> MainWindow.getFrame().dispatchEvent(
					new WindowEvent(MainWindow.getFrame(), WindowEvent.WINDOW_CLOSING)));
			TestApp.pane(question);
			System.out.println("asked again on closing the window");
			TestApp.answer(question, 0);
			// After yes the program should end itself during this sleep; reaching the next line
			// means it did not.
			Thread.sleep(20000);
			System.out.println("still running after yes");
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// Every path that reaches this line exits with 2; an exit code of 0 can only come from the
		// program's own quit.
		System.exit(2);
	}
}
