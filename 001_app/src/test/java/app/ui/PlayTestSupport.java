package app.ui;

import static app.trainer.TestApp.edt;
import static app.trainer.TestApp.later;
import static app.trainer.TestApp.waitFor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

/**
 * Helpers for the play page tests: open a page through its action, find components of the shown
 * page, and send key and mouse input to the listeners the program registered.
 */
final class PlayTestSupport {
	private PlayTestSupport() {
	}

	/**
	 * Opens the page through the program's action, as menu and task pane do (the actions exist
	 * once the program runs; a dialog left from its start is closed first).
	 */
	static <P extends BasePage> P open(Supplier<Action> action, Function<MainWindow, P> page) {
		MainWindow app = TestApp.start();
		TestApp.closeDialogs();
		P target = page.apply(app);
		Action a = action.get();
		later(() -> a.actionPerformed(new ActionEvent(app, ActionEvent.ACTION_PERFORMED, "")));
		waitFor(() -> edt(() -> app.getPage() == target), "page " + target.getFrame().getTitle());
		return target;
	}

	/** All showing components of the type below the container, in layout order. */
	static <T extends Component> List<T> all(Container root, Class<T> type) {
		if (!SwingUtilities.isEventDispatchThread())
			return edt(() -> all(root, type));
		List<T> found = new ArrayList<>();
		collect(root, type, found);
		return found;
	}

	private static <T extends Component> void collect(Container root, Class<T> type, List<T> found) {
		for (Component c : root.getComponents()) {
			if (!c.isShowing())
				continue;
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				collect((Container) c, type, found);
		}
	}

	/** The showing button with the text on the page; fails if there is none. */
	static AbstractButton button(BasePage page, String text) {
		AbstractButton b = edt(() -> TestApp.button(page.getFrame(), text));
		if (b == null || !edt(b::isShowing))
			throw new AssertionError("no button '" + text + "'");
		return b;
	}

	/** Clicks the button and waits for what it does, for buttons that open no modal dialog. */
	static void press(BasePage page, String text) {
		AbstractButton b = button(page, text);
		edt(() -> b.doClick());
	}

	/** Selects a radio button or sets a check box to the state, through a click when it differs. */
	static void choose(BasePage page, String text, boolean selected) {
		AbstractButton b = button(page, text);
		edt(() -> {
			if (b.isSelected() != selected)
				b.doClick();
		});
	}

	/** True if a showing label of the page contains the text. */
	static boolean shows(BasePage page, String text) {
		for (JLabel l : all(page.getFrame(), JLabel.class))
			if (l.getText() != null && l.getText().contains(text))
				return true;
		return false;
	}

	/** Reads a private field of the program, for state the page keeps to itself. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** Hands a key press to the key listeners the component has, on the event thread. */
	static void pressKey(Component c, int keyCode) {
		edt(() -> {
			KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode,
					KeyEvent.CHAR_UNDEFINED);
			for (KeyListener l : c.getKeyListeners())
				l.keyPressed(e);
		});
	}

	/** Sends a mouse event of the kind to the component at x, y, on the event thread. */
	static void mouse(Component c, int id, int x, int y) {
		edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false,
				MouseEvent.BUTTON1)));
	}

	/** Answers the showing confirmation dialog with Yes or No. */
	static void answer(boolean yes) {
		JDialog d = TestApp.dialog(Messages.translate("Dialog.Type.Information"));
		TestApp.click(d, UIManager.getString(yes ? "OptionPane.yesButtonText" : "OptionPane.noButtonText"));
		waitFor(() -> !edt(d::isShowing), "dialog closed");
	}

	/** True while any option pane dialog is showing. */
	static boolean optionPaneShowing() {
		return edt(() -> {
			for (Window w : Window.getWindows()) {
				List<JOptionPane> panes = new ArrayList<>();
				if (w instanceof JDialog && w.isShowing())
					collect((JDialog) w, JOptionPane.class, panes);
				if (!panes.isEmpty())
					return true;
			}
			return false;
		});
	}

	/** Activates the link with the text in one of the page's link panes, as a click on it does. */
	static void activateLink(BasePage page, String linkText) {
		boolean found = edt(() -> {
			for (HyperlinkTextPane pane : all(page.getFrame(), HyperlinkTextPane.class)) {
				HTMLDocument doc = (HTMLDocument) pane.getDocument();
				for (HTMLDocument.Iterator it = doc.getIterator(HTML.Tag.A); it.isValid(); it.next()) {
					String text = doc.getText(it.getStartOffset(), it.getEndOffset() - it.getStartOffset());
					if (text.equals(linkText)) {
						String href = (String) it.getAttributes().getAttribute(HTML.Attribute.HREF);
						pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, null, href));
						return true;
					}
				}
			}
			return false;
		});
		if (!found)
			throw new AssertionError("no link '" + linkText + "'");
	}

	/** Ends a game the test left running (after a failure), so the next test can leave the page. */
	static void finish(BasePlayPanel page) {
		if (optionPaneShowing())
			answer(false);
		edt(() -> {
			if (page.finished)
				page.onFinish();
		});
	}

	/** Field 1 (Russian) or 2 (German) of the entry without the stress braces. */
	static String word(Entry e, int field) {
		return EntryFormatter.stripBraces(WordStore.getEntryField(e, field));
	}
}
