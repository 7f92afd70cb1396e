package app.ui;

import static app.trainer.TestApp.edt;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

/**
 * What only the tests of the learning, training and game pages need besides TestApp: the page's
 * own buttons, key input and the clean-up of a game a failed test left running.
 */
final class PlayTestSupport {
	/**
	 * Holds only static helpers, so it is never created.
	 */
	private PlayTestSupport() {
	}

	/** The showing button with the text on the page; fails if there is none. */
	static AbstractButton button(BasePage page, String text) {
		AbstractButton b = TestApp.button(page.getFrame(), text);
		// A button that is found but not showing counts as missing too, so a click never goes to a
		// hidden page.
		if (b == null || !edt(b::isShowing))
			throw new AssertionError("no button '" + text + "'");
		return b;
	}

	/** Clicks the button and waits for what it does, for buttons that open no modal dialog. */
	static void press(BasePage page, String text) {
		AbstractButton b = button(page, text);
		// doClick runs the action on the event thread before edt returns. A modal dialog opened by
		// the action would hold up that call, so such buttons must not go through here.
		edt(() -> b.doClick());
	}

	/** Selects a radio button or sets a check box to the state, through a click when it differs. */
	static void choose(BasePage page, String text, boolean selected) {
		AbstractButton b = button(page, text);
		edt(() -> {
			// Clicking instead of setting the state runs the button's listeners, as a user's click
			// would. Clicking only on a difference keeps a check box already in the state from
			// being turned back.
			if (b.isSelected() != selected)
				b.doClick();
		});
	}

	/** Hands a key press to the key listeners the component has, on the event thread. */
	static void pressKey(Component c, int keyCode) {
		edt(() -> {
			// The event goes straight to the listeners and is not posted, so the component needs
			// no focus.
			KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode,
					KeyEvent.CHAR_UNDEFINED);
			for (KeyListener l : c.getKeyListeners())
				l.keyPressed(e);
		});
	}

	/**
	 * After each test, ends a game the test left running on the shown page (after a failure), so
	 * the next test can leave the page: declines a question still open, then finishes the game.
	 */
	static final class EndGame implements AfterEachCallback {
		@Override
		public void afterEach(ExtensionContext context) {
			// A question still open is declined with its second option (index 1) before the game
			// is ended.
			if (TestApp.dialogs().stream().anyMatch(d -> TestApp.first(d, JOptionPane.class) != null))
				TestApp.answer("", 1);
			edt(() -> {
				BasePage page = TestApp.start().getPage();
				// onFinish runs only for a play page whose finished flag is set. Other pages are
				// left as they are.
				if (page instanceof BasePlayPanel && ((BasePlayPanel) page).finished)
					((BasePlayPanel) page).onFinish();
			});
		}
	}

	/** Field 1 (Russian) or 2 (German) of the entry without the stress braces. */
	static String word(Entry e, int field) {
		return EntryFormatter.stripBraces(WordStore.getEntryField(e, field));
	}
}
