package app.trainer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import app.ui.BasePage;

/**
 * Starts the program once per test JVM, as its own main does, and offers small helpers to act on
 * the event thread. The build points user.home and the preferences at target/ (see pom.xml).
 */
public final class TestApp {
	private static final long TIMEOUT = 20000;
	/** The page the program showed right after its start. */
	public static BasePage firstPage;

	private TestApp() {
	}

	/** Starts the program on first use and waits until its window shows a page. */
	public static synchronized MainWindow start() {
		if (MainWindow.getInstance() == null) {
			Starter.main(new String[0]);
			waitFor(() -> MainWindow.getInstance() != null && MainWindow.getFrame().isShowing()
					&& MainWindow.getInstance().getPage() != null, "main window");
			firstPage = edt(() -> MainWindow.getInstance().getPage());
		}
		return MainWindow.getInstance();
	}

	/** Runs the call on the event thread and returns its result. */
	public static <T> T edt(Callable<T> call) {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> error = new AtomicReference<>();
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					result.set(call.call());
				} catch (Exception e) {
					error.set(e);
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		if (error.get() != null)
			throw new IllegalStateException(error.get());
		return result.get();
	}

	public static void edt(Runnable run) {
		edt(() -> {
			run.run();
			return null;
		});
	}

	/** Queues the work on the event thread without waiting, for work that opens a modal dialog. */
	public static void later(Runnable run) {
		SwingUtilities.invokeLater(run);
	}

	public static void waitFor(BooleanSupplier condition, String what) {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Waits for a showing dialog whose title contains the text. */
	public static JDialog dialog(String titlePart) {
		AtomicReference<JDialog> found = new AtomicReference<>();
		waitFor(() -> {
			found.set(edt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle() != null
							&& ((JDialog) w).getTitle().contains(titlePart))
						return (JDialog) w;
				return null;
			}));
			return found.get() != null;
		}, "dialog '" + titlePart + "'");
		return found.get();
	}

	/** The first button below the container whose text is the given one, or null. */
	public static AbstractButton button(Container container, String text) {
		for (Component c : container.getComponents()) {
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
			if (c instanceof Container) {
				AbstractButton b = button((Container) c, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** Clicks the button with the text inside the dialog, without waiting for what it opens. */
	public static void click(Container container, String text) {
		AbstractButton b = edt(() -> button(container, text));
		if (b == null)
			throw new AssertionError("no button '" + text + "'");
		later(b::doClick);
	}

	/** Every component of the type below the container, in tree order. */
	public static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	/**
	 * Lets queued work run (twice, so work queued by that work runs too), then closes every dialog
	 * still showing, e.g. the word of the day that opens at start.
	 */
	public static void closeDialogs() {
		edt(() -> null);
		edt(() -> null);
		edt(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					w.dispose();
		});
	}
}
