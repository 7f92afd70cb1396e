package app.trainer;

import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Drives the dialogs the file jobs open: the program's JFileChooser, the AWT FileDialog of the CSV
 * export and JOptionPane questions. Everything acts on the event thread; the waits run on the test
 * thread.
 */
public final class DialogDriver {

	private DialogDriver() {
	}

	/** Triggers the action as its menu item does, without waiting for the dialogs it opens. */
	public static void trigger(Action action) {
		TestApp.later(() -> action.actionPerformed(new ActionEvent(MainWindow.getFrame(), ActionEvent.ACTION_PERFORMED, "test")));
	}

	/** The first component of the type below the container, or null. */
	public static <T> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Waits for a showing window that holds a component of the type and returns that component;
	 * the newest such window wins.
	 */
	public static <T> T waitFor(Class<T> type) {
		AtomicReference<T> found = new AtomicReference<>();
		TestApp.waitFor(() -> {
			found.set(TestApp.edt(() -> {
				Window[] windows = Window.getWindows();
				for (int i = windows.length - 1; i >= 0; i--) {
					Window w = windows[i];
					if (w.isShowing() && w != MainWindow.getFrame()) {
						T c = find(w, type);
						if (c != null)
							return c;
					}
				}
				return null;
			}));
			return found.get() != null;
		}, "a window with a " + type.getSimpleName());
		return found.get();
	}

	/** Chooses the file in the program's showing file chooser and approves it. */
	public static void chooseFile(File file) {
		JFileChooser chooser = waitFor(JFileChooser.class);
		TestApp.edt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** Sets the file in the showing AWT file dialog and closes it, as the user's OK does. */
	public static void chooseInFileDialog(File file) {
		AtomicReference<FileDialog> found = new AtomicReference<>();
		TestApp.waitFor(() -> {
			found.set(TestApp.edt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof FileDialog && w.isShowing())
						return (FileDialog) w;
				return null;
			}));
			return found.get() != null;
		}, "file dialog");
		TestApp.edt(() -> {
			found.get().setDirectory(file.getParentFile().getAbsolutePath() + File.separator);
			found.get().setFile(file.getName());
			found.get().setVisible(false);
		});
	}

	/**
	 * Waits for a question or message whose text contains the part and answers it with the option
	 * of the index (0 = Ja / OK).
	 */
	public static void answer(String textPart, int option) {
		AtomicReference<JOptionPane> found = new AtomicReference<>();
		TestApp.waitFor(() -> {
			found.set(TestApp.edt(() -> {
				for (Window w : Window.getWindows())
					if (w.isShowing()) {
						JOptionPane pane = find(w, JOptionPane.class);
						if (pane != null && String.valueOf(pane.getMessage()).contains(textPart))
							return pane;
					}
				return null;
			}));
			return found.get() != null;
		}, "message '" + textPart + "'");
		JOptionPane pane = found.get();
		TestApp.edt(() -> pane.setValue(pane.getOptions() != null ? pane.getOptions()[option] : Integer.valueOf(option)));
	}

	/** True if a label of the main window (the status bar's message) shows the text. */
	public static boolean statusShows(String textPart) {
		return TestApp.edt(() -> labelShows(MainWindow.getFrame(), textPart));
	}

	/** True if a label below the container shows the text; call it on the event thread. */
	public static boolean labelShows(Container container, String textPart) {
		for (Component c : container.getComponents()) {
			if (c instanceof JLabel && ((JLabel) c).getText() != null && ((JLabel) c).getText().contains(textPart))
				return true;
			if (c instanceof Container && labelShows((Container) c, textPart))
				return true;
		}
		return false;
	}

	/** Closes the window as its close box does. */
	public static void close(Window window) {
		TestApp.edt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
	}
}
