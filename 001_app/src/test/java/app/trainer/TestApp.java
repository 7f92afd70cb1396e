package app.trainer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import app.ui.BasePage;
import rus.data.Entry;
import rus.data.Group;
import rus.data.SearchFilter;
import rus.data.WordStore;

/**
 * The tests' one shared helper. Starts the program once per test JVM, as its own main does, and
 * drives it as a user would: actions, buttons, menus, links, option panes and dialogs, all on the
 * event thread, with waits on the test thread. The build points user.home and the preferences at
 * target/ (see pom.xml).
 */
public final class TestApp {
	/**
	 * With the 50 ms poll in waitFor, 20000 ms allows about 400 checks before failing.
	 */
	private static final long TIMEOUT = 20000;
	/** The page the program showed right after its start. */
	public static BasePage firstPage;

	private TestApp() {
	}

	// ------------------------------------------------------------------ start and event thread

	/**
	 * Starts the program on first use, waits until its window shows a page and closes the word of
	 * the day that the start may show, so every test begins on the main window alone.
	 */
	public static synchronized MainWindow start() {
		// Together with synchronized, this check makes only the first call start the program;
		// later calls from any test class return the running instance.
		if (MainWindow.getInstance() == null) {
			Starter.main(new String[0]);
			// Also waits for a page, since the frame may show before its first page is set.
			waitFor(() -> MainWindow.getInstance() != null && MainWindow.getFrame().isShowing()
					&& MainWindow.getInstance().getPage() != null, "main window");
			firstPage = edt(() -> MainWindow.getInstance().getPage());
			// Waits for the word of the day only when it is enabled, so closeDialogs does not run
			// before it appears and leave it open.
			if (AppSettings.isShowWordOfTheDay())
				waitFor(() -> !dialogs().isEmpty(), "word of the day at start");
			closeDialogs();
		}
		return MainWindow.getInstance();
	}

	/** Runs the call on the event thread (directly when already on it) and returns its result. */
	public static <T> T edt(Callable<T> call) {
		// Runs the call directly on the event thread, because invokeAndWait throws when called
		// from it.
		if (SwingUtilities.isEventDispatchThread()) {
			try {
				return call.call();
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Throwable> error = new AtomicReference<>();
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					result.set(call.call());
				} catch (Throwable e) {
					error.set(e);
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		if (error.get() instanceof Error)
			throw (Error) error.get();
		if (error.get() instanceof RuntimeException)
			throw (RuntimeException) error.get();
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
		// The condition runs on the test thread; callers wrap reads of components in edt.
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

	// ------------------------------------------------------------------ actions and pages

	private static ActionEvent event() {
		return new ActionEvent(MainWindow.getFrame(), ActionEvent.ACTION_PERFORMED, null);
	}

	/** Runs the program's action as its menu item or button does, and waits for it. */
	public static void run(Action action) {
		edt(() -> action.actionPerformed(event()));
	}

	/** Queues the action without waiting, for actions that open a modal dialog. */
	public static void trigger(Action action) {
		later(() -> action.actionPerformed(event()));
	}

	/** Opens the page through the program's action, as menu and task pane do, and waits for it. */
	public static <P extends BasePage> P open(Action action, P page) {
		trigger(action);
		waitFor(() -> edt(() -> MainWindow.getInstance().getPage() == page), "page " + page.getClass().getSimpleName());
		return page;
	}

	// ------------------------------------------------------------------ components

	/** Every component of the type below the container, in tree order. */
	public static <T> List<T> find(Container container, Class<T> type) {
		return edt(() -> {
			List<T> found = new ArrayList<>();
			collect(container, type, false, found);
			return found;
		});
	}

	/** Every showing component of the type below the container, in tree order. */
	public static <T> List<T> showing(Container container, Class<T> type) {
		return edt(() -> {
			List<T> found = new ArrayList<>();
			collect(container, type, true, found);
			return found;
		});
	}

	private static <T> void collect(Container container, Class<T> type, boolean showingOnly, List<T> found) {
		for (Component c : container.getComponents()) {
			if (showingOnly && !c.isShowing())
				continue;
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				collect((Container) c, type, showingOnly, found);
		}
	}

	/** The first component of the type below the container, or null. */
	public static <T> T first(Container container, Class<T> type) {
		List<T> found = find(container, type);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The first button below the container whose text is the given one, or null. */
	public static AbstractButton button(Container container, String text) {
		return edt(() -> {
			for (AbstractButton b : find(container, AbstractButton.class))
				if (text.equals(b.getText()))
					return b;
			return null;
		});
	}

	/** The first button below the container whose action passes the test; fails if there is none. */
	public static AbstractButton actionButton(Container container, Predicate<Action> test) {
		return edt(() -> {
			for (AbstractButton b : find(container, AbstractButton.class))
				if (b.getAction() != null && test.test(b.getAction()))
					return b;
			// Thrown inside edt and rethrown unchanged on the test thread, since AssertionError is
			// an Error.
			throw new AssertionError("no button for the action");
		});
	}

	/** Clicks the button with the text, without waiting for what it opens. */
	public static void click(Container container, String text) {
		AbstractButton b = button(container, text);
		if (b == null)
			throw new AssertionError("no button '" + text + "'");
		// A missing button fails at once, while the click itself is queued because it may open a
		// modal dialog.
		later(b::doClick);
	}

	/** True if a showing label below the container contains the text. */
	public static boolean shows(Container container, String text) {
		return edt(() -> {
			for (JLabel l : showing(container, JLabel.class))
				if (l.getText() != null && l.getText().contains(text))
					return true;
			return false;
		});
	}

	/** Sends a left-button mouse event of the kind to the component at x, y, and waits for it. */
	public static void mouse(Component c, int id, int x, int y) {
		edt(() -> c.dispatchEvent(mouseEvent(c, id, x, y)));
	}

	/** As mouse, but queued without waiting: for the event that ends a game with a dialog. */
	public static void mouseLater(Component c, int id, int x, int y) {
		later(() -> c.dispatchEvent(mouseEvent(c, id, x, y)));
	}

	private static MouseEvent mouseEvent(Component c, int id, int x, int y) {
		// Only drag events carry the button-1-down modifier, as a real drag would; every event has
		// a click count of 1.
		int mods = id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
		return new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, 1, false, MouseEvent.BUTTON1);
	}

	// ------------------------------------------------------------------ menus and links

	/** The menu of the main window's menu bar (or a submenu of one) with the text, or null. */
	public static JMenu menu(String text) {
		return edt(() -> {
			for (int i = 0; i < MainWindow.getFrame().getJMenuBar().getMenuCount(); i++) {
				JMenu found = menu(MainWindow.getFrame().getJMenuBar().getMenu(i), text);
				if (found != null)
					return found;
			}
			return null;
		});
	}

	private static JMenu menu(JMenu menu, String text) {
		// A null menu comes back as null, since a menu bar slot can be empty.
		if (menu == null || text.equals(menu.getText()))
			return menu;
		for (int i = 0; i < menu.getMenuComponentCount(); i++)
			if (menu.getMenuComponent(i) instanceof JMenu) {
				JMenu found = menu((JMenu) menu.getMenuComponent(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Opens the menu as the user does (its listeners fill it) and returns the item whose text or
	 * action command is the given one, or null.
	 */
	public static JMenuItem menuItem(JMenu menu, String textOrCommand) {
		return edt(() -> {
			// Deselecting first makes the selection below a change, so the menu's listeners fill
			// it even if it was already selected; it is deselected again afterwards.
			menu.setSelected(false);
			menu.setSelected(true);
			JMenuItem found = null;
			for (int i = 0; i < menu.getItemCount(); i++) {
				JMenuItem item = menu.getItem(i);
				// The loop does not stop at a match, so the last matching item wins; getItem
				// returns null for separators.
				if (item != null && (textOrCommand.equals(item.getText()) || textOrCommand.equals(item.getActionCommand())))
					found = item;
			}
			menu.setSelected(false);
			return found;
		});
	}

	/** Activates the link as a click on it does. */
	public static void followLink(JEditorPane pane, String href) {
		edt(() -> pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, null, href)));
	}

	/**
	 * Clicks the link with the text in one of the showing HTML panes below the container, without
	 * waiting for what it opens (a link may open a modal dialog).
	 */
	public static void clickLink(Container container, String linkText) {
		// The link is looked up on the event thread but followed later, since following it may
		// open a modal dialog.
		Runnable click = edt(() -> {
			for (JEditorPane pane : showing(container, JEditorPane.class)) {
				if (!(pane.getDocument() instanceof HTMLDocument))
					continue;
				HTMLDocument doc = (HTMLDocument) pane.getDocument();
				for (HTMLDocument.Iterator it = doc.getIterator(HTML.Tag.A); it.isValid(); it.next())
					if (doc.getText(it.getStartOffset(), it.getEndOffset() - it.getStartOffset()).equals(linkText)) {
						String href = (String) it.getAttributes().getAttribute(HTML.Attribute.HREF);
						return () -> followLink(pane, href);
					}
			}
			return null;
		});
		if (click == null)
			throw new AssertionError("no link '" + linkText + "'");
		later(click);
	}

	// ------------------------------------------------------------------ dialogs

	/** The showing dialogs. */
	public static List<JDialog> dialogs() {
		return edt(() -> {
			List<JDialog> found = new ArrayList<>();
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					found.add((JDialog) w);
			return found;
		});
	}

	/** Waits for a showing dialog whose title contains the text. */
	public static JDialog dialog(String titlePart) {
		AtomicReference<JDialog> found = new AtomicReference<>();
		waitFor(() -> {
			// Cleared on every poll, so each check starts a fresh search; the first match in
			// Window.getWindows order wins.
			found.set(null);
			for (JDialog d : dialogs())
				if (found.get() == null && d.getTitle() != null && d.getTitle().contains(titlePart))
					found.set(d);
			return found.get() != null;
		}, "dialog '" + titlePart + "'");
		return found.get();
	}

	/**
	 * Waits for a showing window other than the main window that holds a component of the type and
	 * returns that component; the newest such window wins.
	 */
	public static <T> T waitForWindowWith(Class<T> type) {
		AtomicReference<T> found = new AtomicReference<>();
		waitFor(() -> {
			found.set(edt(() -> {
				Window[] windows = Window.getWindows();
				// Searches from the end of Window.getWindows.
				for (int i = windows.length - 1; i >= 0; i--)
					if (windows[i].isShowing() && windows[i] != MainWindow.getFrame() && first(windows[i], type) != null)
						return first(windows[i], type);
				return null;
			}));
			return found.get() != null;
		}, "a window with a " + type.getSimpleName());
		return found.get();
	}

	/** Waits for a showing option pane (message, question or input) whose message holds the text. */
	public static JOptionPane pane(String messagePart) {
		AtomicReference<JOptionPane> found = new AtomicReference<>();
		waitFor(() -> {
			found.set(null);
			for (JDialog d : dialogs())
				for (JOptionPane p : find(d, JOptionPane.class))
					if (found.get() == null && String.valueOf(p.getMessage()).contains(messagePart))
						found.set(p);
			return found.get() != null;
		}, "option pane '" + messagePart + "'");
		return found.get();
	}

	/**
	 * Answers the next option pane whose message holds the text with the option of the index
	 * (0 = Ja / OK, 1 = Nein), waits until it is gone and returns its message.
	 */
	public static String answer(String messagePart, int option) {
		JOptionPane p = pane(messagePart);
		String message = edt(() -> {
			Object[] options = p.getOptions();
			// A pane with its own options gets the option at the index; a standard pane has no
			// options and gets the index itself as its value.
			p.setValue(options != null ? options[option] : Integer.valueOf(option));
			return String.valueOf(p.getMessage());
		});
		// Waits until the pane has gone, so the next lookup cannot find this pane again.
		waitFor(() -> !edt(p::isShowing), "option pane closed");
		return message;
	}

	/** Closes the next option pane whose message holds the text with its window's close box. */
	public static void closeWindow(String messagePart) {
		JOptionPane p = pane(messagePart);
		edt(() -> {
			Window w = SwingUtilities.getWindowAncestor(p);
			w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
		});
		waitFor(() -> !edt(p::isShowing), "option pane closed");
	}

	/** Types the text into the next input pane, confirms it and waits until it is gone. */
	public static void input(String text) {
		// An empty text matches any pane, so this takes the first option pane that is showing.
		JOptionPane p = pane("");
		edt(() -> {
			// The input value is set before the value, because setting the value closes the pane
			// and the caller then reads the input.
			p.setInputValue(text);
			p.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
		});
		waitFor(() -> !edt(p::isShowing), "input pane closed");
	}

	/** Presses Esc in the dialog: runs what its root pane binds to the key. */
	public static void pressEscape(JDialog dialog) {
		edt(() -> {
			JRootPane root = dialog.getRootPane();
			KeyStroke esc = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
			// Looks in the ancestor-of-focused map first, then in the focused-window map.
			Object key = root.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(esc);
			if (key == null)
				key = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(esc);
			if (key == null)
				throw new AssertionError("Esc is not bound in " + dialog.getTitle());
			root.getActionMap().get(key).actionPerformed(new ActionEvent(root, ActionEvent.ACTION_PERFORMED, null));
		});
	}

	/**
	 * Lets queued work run (twice, so work queued by that work runs too), then closes every dialog
	 * still showing, e.g. one a failed test left open.
	 */
	public static void closeDialogs() {
		edt(() -> null);
		edt(() -> null);
		for (JDialog d : dialogs())
			edt(d::dispose);
	}

	// ------------------------------------------------------------------ program state

	/**
	 * Reads a field, also a private or static one (the owner is the class for a static field),
	 * for state the program keeps to itself and offers no other way to reach.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		// A Class as owner means a static field, read with null as the instance.
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		// Walks up the superclasses, since getDeclaredField finds only fields the class itself
		// declares.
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

	// ------------------------------------------------------------------ dictionary data

	/** Makes a group with the program's own calls and adds it below the parent (null: the root). */
	public static Group addGroup(Group parent, String name, int type) {
		return edt(() -> {
			Group g = WordStore.createGroup(name, type);
			WordStore.addGroup(parent, g);
			return g;
		});
	}

	/** Makes an entry of the group's kind (internal or user) and adds it to the group. */
	public static Entry addEntry(Group g, String russian, String german) {
		return edt(() -> {
			// The entry kind follows the group: 1 for a group of type 1, 2 for any other.
			Entry e = WordStore.createEntry(russian, german, WordStore.getGroupType(g, 0) == 1 ? 1 : 2);
			WordStore.addEntry(g, e);
			return e;
		});
	}

	/** The entries of the group itself (not of its subgroups), as the program's search finds them. */
	public static Vector<?> entriesOf(Group g) {
		return edt(() -> {
			SearchFilter filter = new SearchFilter();
			filter.setGroup(WordStore.getGroupId(g, 6));
			// Leaves out the entries of subgroups.
			filter.setRecurse(false);
			return WordStore.searchEntries(filter);
		});
	}

	/** The German words of the entries, in order. */
	public static List<String> german(List<?> entries) {
		List<String> result = new ArrayList<>();
		for (Object e : entries)
			result.add(((Entry) e).getGerman());
		return result;
	}
}
