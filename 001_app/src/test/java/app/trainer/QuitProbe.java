package app.trainer;

import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.UIManager;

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
			TestApp.closeDialogs();
			TestApp.edt(() -> WordStore.addGroup(null, WordStore.createGroup("Beenden", 2)));
			TestApp.later(() -> MainWindow.exitAction.actionPerformed(null));
			JDialog ask = TestApp.dialog(Messages.translate("Dialog.Type.Information"));
			TestApp.click(ask, UIManager.getString("OptionPane.noButtonText"));
			TestApp.waitFor(() -> !ask.isShowing(), "question closed");
			TestApp.edt(() -> null);
			System.out.println("declined, still running: " + MainWindow.getFrame().isShowing());
			TestApp.later(() -> MainWindow.getFrame().dispatchEvent(
					new WindowEvent(MainWindow.getFrame(), WindowEvent.WINDOW_CLOSING)));
			JDialog again = TestApp.dialog(Messages.translate("Dialog.Type.Information"));
			System.out.println("asked again on closing the window");
			TestApp.click(again, UIManager.getString("OptionPane.yesButtonText"));
			Thread.sleep(20000);
			System.out.println("still running after yes");
		} catch (Throwable t) {
			t.printStackTrace();
		}
		System.exit(2);
	}
}
