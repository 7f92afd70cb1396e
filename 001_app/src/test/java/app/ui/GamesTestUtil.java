package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import app.trainer.MainWindow;
import app.trainer.TestApp;

/** Small helpers for the games and reading tests. */
final class GamesTestUtil {

	private GamesTestUtil() {
	}

	/**
	 * Starts the program (once per JVM) and closes a word-of-the-day dialog that it may have shown
	 * at start, so the test begins on the main window alone.
	 */
	static MainWindow start() {
		MainWindow app = TestApp.start();
		closeWordOfTheDay();
		return app;
	}

	/** Reads a field, also a private or static one (owner may be the class for static fields). */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		for (; type != null; type = type.getSuperclass()) {
			try {
				Field f = type.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner instanceof Class ? null : owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("no field " + name);
	}

	/** The first component of the type below root (depth first), or null. */
	static <T extends Component> T find(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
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

	/** The showing word-of-the-day dialogs. */
	static List<PuzzleDialog> wordOfTheDayDialogs() {
		return TestApp.edt(() -> {
			List<PuzzleDialog> list = new ArrayList<>();
			for (Window w : Window.getWindows())
				if (w instanceof PuzzleDialog && w.isShowing())
					list.add((PuzzleDialog) w);
			return list;
		});
	}

	/** Closes every showing word-of-the-day dialog with its close button and waits until it is gone. */
	static void closeWordOfTheDay() {
		for (PuzzleDialog d : wordOfTheDayDialogs()) {
			TestApp.click(d, Messages.lookup("Dialog.WordOfTheDay.Close"));
			TestApp.waitFor(() -> !TestApp.edt(d::isShowing), "word of the day closed");
		}
	}

	/** Waits for a showing dialog that holds a JOptionPane (message or input dialog). */
	static JDialog optionDialog() {
		JDialog[] found = new JDialog[1];
		TestApp.waitFor(() -> {
			found[0] = TestApp.edt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && find((JDialog) w, JOptionPane.class) != null)
						return (JDialog) w;
				return null;
			});
			return found[0] != null;
		}, "option dialog");
		return found[0];
	}

	/** Answers the showing input dialog with the text (its first button, OK) and waits until it is gone. */
	static void answer(String text) {
		JDialog d = optionDialog();
		AbstractButton ok = TestApp.edt(() -> {
			JTextField field = find(d, JTextField.class);
			if (field != null)
				field.setText(text);
			return find(find(d, JOptionPane.class), javax.swing.JButton.class);
		});
		TestApp.later(ok::doClick);
		TestApp.waitFor(() -> !TestApp.edt(d::isShowing), "option dialog closed");
	}

	/** The text shown by the showing option dialog's message. */
	static String optionMessage() {
		JDialog d = optionDialog();
		return TestApp.edt(() -> String.valueOf(find(d, JOptionPane.class).getMessage()));
	}

	/** Delivers a left-button mouse event of the kind id at (x, y) to the component, on the event thread. */
	static void mouse(Component c, int id, int x, int y) {
		TestApp.edt(() -> c.dispatchEvent(event(c, id, x, y)));
	}

	/** As mouse, but queued without waiting: for the event that ends a game with a dialog. */
	static void mouseLater(Component c, int id, int x, int y) {
		TestApp.later(() -> c.dispatchEvent(event(c, id, x, y)));
	}

	private static MouseEvent event(Component c, int id, int x, int y) {
		int mods = id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
		return new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, 1, false, MouseEvent.BUTTON1);
	}
}
