package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.Group;
import rus.data.WordStore;

/**
 * Small helpers for the window tests of the browse pages: start the program with no dialog left
 * open, answer option panes, find components and actions.
 */
final class BrowseFixture {
	private BrowseFixture() {
	}

	/** Like TestApp.edt, but also callable on the event thread itself. */
	static <T> T onEdt(Callable<T> call) {
		if (!SwingUtilities.isEventDispatchThread())
			return TestApp.edt(call);
		try {
			return call.call();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static MainWindow start() {
		MainWindow app = TestApp.start();
		closeDialogs();
		return app;
	}

	/** Closes every showing dialog, e.g. the word of the day shown at start-up. */
	static void closeDialogs() {
		TestApp.edt(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					w.dispose();
		});
	}

	/** Runs an action of the program as a menu or button would. */
	static void run(Action action) {
		TestApp.edt(() -> action.actionPerformed(new ActionEvent(MainWindow.getFrame(), ActionEvent.ACTION_PERFORMED, null)));
	}

	/** Waits for a showing option pane (message, confirm or input dialog). */
	static JOptionPane pane() {
		return pane("");
	}

	/** Waits for a showing option pane whose message holds the text. */
	static JOptionPane pane(String messagePart) {
		AtomicReference<JOptionPane> found = new AtomicReference<>();
		TestApp.waitFor(() -> {
			found.set(TestApp.edt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) {
						List<JOptionPane> panes = all((JDialog) w, JOptionPane.class,
								p -> String.valueOf(p.getMessage()).contains(messagePart));
						if (!panes.isEmpty())
							return panes.get(0);
					}
				return null;
			}));
			return found.get() != null;
		}, "option pane");
		return found.get();
	}

	/** Chooses the option with the given index in the next option pane and returns its message. */
	static String choose(int index) {
		JOptionPane p = pane();
		return TestApp.edt(() -> {
			String message = String.valueOf(p.getMessage());
			Object[] options = p.getOptions();
			p.setValue(options != null ? options[index] : Integer.valueOf(index));
			return message;
		});
	}

	/** Types the text into the next input pane and confirms it. */
	static void input(String text) {
		JOptionPane p = pane();
		TestApp.edt(() -> {
			p.setInputValue(text);
			p.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
		});
	}

	/** All components of the type below the container that pass the test. */
	static <T> List<T> all(Container container, Class<T> type, Predicate<T> test) {
		List<T> result = new ArrayList<>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c)))
				result.add(type.cast(c));
			if (c instanceof Container)
				result.addAll(all((Container) c, type, test));
		}
		return result;
	}

	/** The action of the first button below the container whose action has the given class. */
	static Action action(Container container, Class<? extends Action> type) {
		List<AbstractButton> buttons = onEdt(() -> all(container, AbstractButton.class, b -> type.isInstance(b.getAction())));
		if (buttons.isEmpty())
			throw new AssertionError("no button for " + type.getSimpleName());
		return buttons.get(0).getAction();
	}

	/** The texts of all labels below the container, joined. */
	static String labels(Container container) {
		StringBuilder sb = new StringBuilder();
		for (JLabel l : all(container, JLabel.class, l -> true))
			sb.append(l.getText()).append('\n');
		return sb.toString();
	}

	static Group group(String name) {
		return findGroup(WordStore.getRoot(), name);
	}

	private static Group findGroup(Group g, String name) {
		if (name.equals(g.getName()))
			return g;
		for (int i = 0; i < g.getChildCount(); i++) {
			Group found = findGroup((Group) g.getChildAt(i), name);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The German words of the entries, in order. */
	static List<String> german(List<?> entries) {
		List<String> result = new ArrayList<>();
		for (Object e : entries)
			result.add(((Entry) e).getGerman());
		return result;
	}

	/** Puts the word selection back to "all words", as the reset button does. */
	static void resetSelection() {
		TestApp.edt(() -> {
			WordStore.getDefaultCriteria().reset();
			WordStore.notifyChanged(false, true);
		});
	}
}
