/*
 * Drives the dictionary page of one shared running app through its action and tabs, checking which
 * entry each letter tab selects and that each direction's panel paints something. Every UI read
 * and change goes through edt, and tidy closes dialogs and returns to the selection page after
 * each test, so the next test starts from the same state. chooseLetter selects a tab by the first
 * letter of its title, and paints renders a panel into an offscreen image and asks
 * RecordingPrinterJob.hasInk whether anything landed.
 */
package app.ui;

import static app.trainer.TestApp.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import app.trainer.MainWindow;
import app.trainer.TestApp;
import rus.data.Entry;
import rus.data.WordStore;

class DictionaryPanelTest {
	/**
	 * One app is started for the whole class and page is read from it once, so every test works on
	 * the same panel.
	 */
	private static final MainWindow app = TestApp.start();
	private static final DictionaryPanel page = app.dictionaryPanel;

	@AfterEach
	void tidy() {
		TestApp.closeDialogs();
		edt(() -> app.setPage(app.selectionPage));
	}

	private static void chooseLetter(JTabbedPane tabs, String letter) {
		edt(() -> {
			for (int i = 0; i < tabs.getTabCount(); i++)
				if (tabs.getTitleAt(i).toUpperCase().startsWith(letter)) {
					tabs.setSelectedIndex(i);
					return;
				}
			// Reached only when no tab matched, so the test fails here instead of going on with
			// the previous tab.
			throw new AssertionError("no tab " + letter);
		});
	}

	/** Draws the page as the screen would; true if anything was drawn. */
	private static boolean paints(JPanel panel) {
		return edt(() -> {
			// The canvas is at least 400x300, so a panel that was never laid out still gets an
			// image to draw into.
			BufferedImage image = new BufferedImage(Math.max(panel.getWidth(), 400), Math.max(panel.getHeight(), 300),
					BufferedImage.TYPE_INT_RGB);
			// A panel of width 0 is sized to the canvas first, otherwise paint would have no area
			// to draw.
			if (panel.getWidth() == 0)
				panel.setSize(image.getWidth(), image.getHeight());
			panel.paint(image.getGraphics());
			return RecordingPrinterJob.hasInk(image);
		});
	}

	@Test
	void showsBothDirectionsByLetter() {
		TestApp.open(MainWindow.wordbookAction, page);

		// Russisch-Deutsch, letter Д: два comes first
		chooseLetter(page.ruTabs, "Д");
		// Reads the entry at the page's current Russian index in the sorted list; field 13 of it
		// must be два once Д is chosen.
		assertEquals("два", edt(() -> WordStore.getEntryField((Entry) DictionaryPanel.ruSorted.get(DictionaryPanel.ruCurrentIndex), 13)));
		assertTrue(paints(page.ruPanel));

		// Deutsch-Russisch, letter E: eins
		edt(() -> page.directionTabs.setSelectedIndex(1));
		chooseLetter(page.deTabs, "E");
		assertEquals("eins", edt(() -> ((Entry) DictionaryPanel.deSorted.get(DictionaryPanel.deCurrentIndex)).getGerman()));
		assertTrue(paints(page.dePanel));
		chooseLetter(page.deTabs, "S");
		assertEquals("sechs", edt(() -> ((Entry) DictionaryPanel.deSorted.get(DictionaryPanel.deCurrentIndex)).getGerman()));
	}

	/** A letter after the last Russian word has no page of its own; the page is still drawn. */
	@Test
	void letterWithoutWordsIsDrawn() {
		TestApp.run(MainWindow.wordbookAction);
		edt(() -> page.directionTabs.setSelectedIndex(0));
		chooseLetter(page.ruTabs, "Я");
		// The page keeps -1 as its current Russian index for Я, yet painting must still leave ink.
		assertEquals(-1, (int) edt(() -> DictionaryPanel.ruCurrentIndex));
		assertTrue(paints(page.ruPanel));
	}

	/** In trial mode the wordbook carries the watermark, and only while it is shown. */
	@Test
	void trialWatermarkOnlyOnThePage() {
		TestApp.run(MainWindow.wordbookAction);
		// The glass pane carries the watermark: visible while the wordbook shows, hidden again
		// after switching to word selection.
		assertTrue(edt(() -> MainWindow.getFrame().getGlassPane().isVisible()));
		TestApp.run(MainWindow.wordSelectionAction);
		assertFalse(edt(() -> MainWindow.getFrame().getGlassPane().isVisible()));
	}
}
