/*
 * Tests the slideshow page: playing the selected words in order in the window, the full-screen
 * window closing on a click, the preview before the start, going back from the first word, and the
 * question asked when leaving a running show. openWith sets the direction, the loop, a fixed
 * order, the four sliders and the display before a test presses Start. The running show and the
 * preview are FadePanel fields read by reflection; labels[0] holds the shown title and labels[1]
 * the side that fades in after it. waitForTitle polls that title, since the slides change on the
 * show's own timing.
 */
package app.ui;

import static app.trainer.TestApp.edt;
import static app.trainer.TestApp.waitFor;
import static app.trainer.TestApp.field;
import static app.ui.PlayTestSupport.choose;
import static app.ui.PlayTestSupport.press;
import static app.ui.PlayTestSupport.pressKey;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.WordStore;

/**
 * The slideshow. Its player and preview (FadePanel) are no components and the page keeps them in
 * private fields, so the tests read them by reflection (TestApp.field).
 */
@ExtendWith(PlayTestSupport.EndGame.class)
class SlideshowPanelTest {
	private static final MainWindow app = TestApp.start();

	/** Opens the page with the shortest timings, the direction, loop and display given. */
	private static SlideshowPanel openWith(boolean deToRu, boolean loop, int display) {
		SlideshowPanel page = TestApp.open(MainWindow.slideshowAction, app.slideshowPanel);
		choose(page, deToRu ? "Deutsch -> Russisch" : "Russisch -> Deutsch", true);
		choose(page, "Endlosschleife", loop);
		choose(page, "Zufällige Reihenfolge", false);
		List<JSlider> sliders = TestApp.showing(page.getFrame(), JSlider.class);
		assertEquals(4, sliders.size());
		// The values go to the sliders by position, so the four sliders must keep their order on
		// the page; a different number of sliders already fails the count above.
		int[] values = {1000, 1000, 0, 0};
		edt(() -> {
			for (int i = 0; i < 4; i++)
				sliders.get(i).setValue(values[i]);
			// The display box is found by its first item "in diesem Fenster"; the tests use index
			// 0 to play in the window and 1 for full screen.
			for (JComboBox<?> c : TestApp.showing(page.getFrame(), JComboBox.class))
				if ("in diesem Fenster".equals(c.getItemAt(0)))
					c.setSelectedIndex(display);
		});
		return page;
	}

	private static String title(FadePanel show) {
		return edt(() -> show.labels[0]);
	}

	private static void waitForTitle(FadePanel show, String expected) {
		waitFor(() -> Objects.equals(title(show), expected), "slide '" + expected + "'");
	}

	@Test
	void showsTheSelectedWordsOneAfterAnotherInTheChosenDirection() {
		SlideshowPanel page = openWith(true, false, 0);
		press(page, "Start...");
		FadePanel show = field(page, "displaySlideshow");
		Vector<?> words = edt(() -> show.entries);
		// With random order switched off, the show's words must equal a fresh search with the
		// default criteria, in the same order.
		assertEquals(WordStore.searchEntries(WordStore.getDefaultCriteria().clone()), words);
		// At least three words are needed for the forward, back, automatic and final steps below.
		assertTrue(words.size() >= 3);
		assertTrue(edt(() -> show.canvas.isShowing()), "the show plays in the window");

		// German first, then the Russian word fades in
		Entry first = (Entry) words.get(0);
		waitForTitle(show, WordStore.getEntryField(first, 2));
		waitFor(() -> Objects.equals(edt(() -> show.labels[1]), WordStore.getEntryField(first, 1)), "Russian side");

		// The arrow keys go straight to the canvas's key listeners through pressKey, without
		// keyboard focus.
		pressKey(show.canvas, KeyEvent.VK_RIGHT);
		waitForTitle(show, WordStore.getEntryField((Entry) words.get(1), 2));
		pressKey(show.canvas, KeyEvent.VK_LEFT);
		waitForTitle(show, WordStore.getEntryField(first, 2));
		// and on by itself
		waitForTitle(show, WordStore.getEntryField((Entry) words.get(1), 2));

		for (int i = 2; i < words.size(); i++) {
			pressKey(show.canvas, KeyEvent.VK_RIGHT);
			waitForTitle(show, WordStore.getEntryField((Entry) words.get(i), 2));
		}
		// past the last word the show ends without the endless loop
		pressKey(show.canvas, KeyEvent.VK_RIGHT);
		// One more right arrow after the last word ends the show without the loop: the page is not
		// finished, shows its start button again, and the show is stopped.
		waitFor(() -> edt(() -> !page.finished && page.startButton.isShowing()), "end of the show");
		assertTrue(show.stopped);
	}

	@Test
	void fullScreenShowStopsOnAClick() {
		SlideshowPanel page = openWith(false, true, 1);
		press(page, "Start...");
		FadePanel show = field(page, "displaySlideshow");
		JFrame screen = edt(() -> (JFrame) SwingUtilities.getWindowAncestor(show.canvas));
		waitFor(() -> edt(screen::isShowing), "full screen window");
		// Full screen uses its own undecorated frame, other than the main window, sized to the
		// whole screen.
		assertTrue(screen != MainWindow.getFrame() && screen.isUndecorated());
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), edt(() -> screen.getSize()));
		// From Russian to German the title shows field 1, the Russian word.
		waitForTitle(show, WordStore.getEntryField((Entry) show.entries.get(0), 1));

		// A click at any point of the canvas, here at 10,10, closes the full-screen window.
		TestApp.mouse(show.canvas, MouseEvent.MOUSE_CLICKED, 10, 10);
		waitFor(() -> edt(() -> !screen.isShowing() && !page.finished), "show closed");
		assertTrue(show.stopped);
		// Every frame other than the main window must be hidden, so no full-screen window is left
		// behind.
		for (Frame f : Frame.getFrames())
			assertFalse(f != MainWindow.getFrame() && f.isShowing(), "no other window left");
	}

	@Test
	void previewRunsWhileThePageWaits() {
		SlideshowPanel page = TestApp.open(MainWindow.slideshowAction, app.slideshowPanel);
		FadePanel preview = field(page, "slideshow");
		// The preview may show no word at first, so the test waits for a title and then for a
		// different one, which shows that it moves on.
		waitFor(() -> title(preview) != null, "preview word");
		String shown = title(preview);
		waitFor(() -> title(preview) != null && !title(preview).equals(shown), "next preview word");
	}

	/** Going back from the first word stays on it. */
	@Test
	void backOnTheFirstWordStaysThere() {
		SlideshowPanel page = openWith(false, false, 0);
		press(page, "Start...");
		FadePanel show = field(page, "displaySlideshow");
		String first = WordStore.getEntryField((Entry) show.entries.get(0), 1);
		waitForTitle(show, first);
		pressKey(show.canvas, KeyEvent.VK_LEFT);
		// index -1 would end the show's thread; the show goes on with the second word instead
		waitForTitle(show, WordStore.getEntryField((Entry) show.entries.get(1), 1));
		press(page, "Abbrechen");
		assertFalse(page.finished);
	}

	/** Leaving while a show plays needs a yes; no keeps the show. */
	@Test
	void leavingARunningShowAsksFirst() {
		SlideshowPanel page = openWith(false, true, 0);
		press(page, "Start...");
		TestApp.trigger(MainWindow.pronunciationAction);
		// Answering the leave question with option 1 keeps the show: the page stays current and
		// finished stays true.
		TestApp.answer("Diashow", 1);
		assertSame(page, edt(app::getPage));
		assertTrue(page.finished);

		TestApp.trigger(MainWindow.pronunciationAction);
		// Option 0 leaves: the stress training page of the pronunciation action takes over,
		// finished is false and the show is stopped.
		TestApp.answer("Diashow", 0);
		waitFor(() -> edt(app::getPage) == app.stressTraining, "other page");
		assertFalse(page.finished);
		assertTrue(((FadePanel) field(page, "displaySlideshow")).stopped);
	}
}
