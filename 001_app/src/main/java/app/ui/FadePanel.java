/*
 * Runs a fade animation over four alpha layers shown on a PreviewPanel canvas. start() runs a
 * GameLoop, built with this panel, on a new thread. fadeIn, crossFade and fadeOut each change the
 * alphas array in 50 steps, repainting and sleeping 25 ms per step. stop() sets stopped and joins
 * that thread, which can end because every fade step checks getState() and returns CANCELED once
 * stopped is set. setEntries has to run before start(), which reads entries.size().
 */
package app.ui;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;

import app.trainer.ColorMode;
import app.trainer.MainWindow;
import rus.data.SearchFilter;
import rus.data.WordStore;

public final class FadePanel {

	/**
	 * Sleep in milliseconds after each fade step, so an uninterrupted fade of 50 steps lasts at
	 * least 50 × 25 = 1250 ms.
	 */
	public static final int PAUSE_INTERVAL = 25;
	private static final int FADE_STEPS = 50;

	public static final int NONE = 0;
	public static final int RUNNING = 1;
	public static final int CANCELED = 2;

	public static final int LAYER1 = 0;
	public static final int LAYER2 = 1;
	public static final int LAYER3 = 2;
	public static final int LAYER4 = 3;
	public static final int NUM_LAYERS = LAYER4 + 1;

	/**
	 * ALL_LAYERS is a layer argument for setAlpha, while FADE_OUT is a value of state checked in
	 * getState; both are -1.
	 */
	public static final int FADE_OUT = -1;
	public static final int ALL_LAYERS = -1;

	public static final int STEP_DURATION = 50;
	// Alle zehn Schritte wird der Zähler erhöht
	private static final int REPEAT_INTERVAL = 500 / STEP_DURATION;

	int firstIndex = -1;
	int secondIndex = -1;
	int thirdIndex = -1;
	int fourthIndex = -1;
	int fifthIndex = -1;

	ColorMode currentEntry = null;

	boolean highlighted = false;
	boolean layerTwoEnabled;
	boolean layerThreeEnabled;
	boolean layerFourEnabled;
	boolean layerFiveEnabled;

	Font titleFont;
	Font subtitleFont;
	Font textFont;

	boolean randomOrder;
	boolean inverted = false;

	JPanel canvas;

	final float[] alphas = new float[NUM_LAYERS];

	boolean stopped = false;

	Vector entries;
	String[] labels = new String[5];
	final SlideshowPanel data;

	final boolean animated;

	int state = NONE;
	boolean repeating;
	int tickCount;

	private Runnable animator = new GameLoop(this);
	private Thread animThread = null;

	public FadePanel(MainWindow frame, SlideshowPanel data, boolean setupMouse, boolean animated) {
		this.data = data;
		this.animated = animated;
		canvas = new PreviewPanel(this);

		canvas.setBackground(Color.BLACK);
		canvas.setForeground(Color.WHITE);
		canvas.addComponentListener(new PanelResizeListener(this));

		if (setupMouse) {
			canvas.addMouseListener(new PanelClickListener(this));
			canvas.addKeyListener(new ArrowKeyListener(this));
		}
	}

	/**
	 * A null list is loaded from the global default search criteria, shuffled when randomOrder is
	 * set; in both cases all five labels are cleared.
	 */
	final void setEntries(Vector entries) {

		if (entries != null) {
			this.entries = entries;
		} else {
			SearchFilter filter = WordStore.getDefaultCriteria().clone();
			if (randomOrder)
				filter.setShuffle(true);

			this.entries = WordStore.searchEntries(filter);
		}

		for (int t = 0; t < labels.length; t++)
			labels[t] = null;
	}

	/**
	 * Waits for the worker thread to return, which can take up to one step's pause and repaint; if
	 * the join is interrupted the exception is swallowed and animThread stays set.
	 */
	public final void stop() {
		stopped = true;

		if (animThread != null) {
			try {
				animThread.join();
				animThread = null;
			} catch (InterruptedException ie) {
			} catch (Exception ex) {}
		}

		labels[0] = labels[1] = null;
	}

	public final void start() {
		stopped = false;

		if (entries.size() == 0)
			return;

		animThread = new Thread(animator);
		animThread.start();
	}

	/**
	 * stopped outranks state: after stop() the result is CANCELED whatever state holds, and state
	 * values other than FADE_OUT and RUNNING give NONE.
	 */
	final int getState() {
		if (stopped)
			return CANCELED;

		if (state == FADE_OUT)
			return FADE_OUT;

		if (state == RUNNING)
			return RUNNING;

		return NONE;
	}

	private void tick() {
		tickCount++;
	}

	/**
	 * LAYER1 rises through c/50 = 0, 0.02, ..., 0.98 and is then set to exactly 1; with
	 * resetLabels, LAYER3 follows when layerTwoEnabled is set and LAYER4 when layerThreeEnabled is
	 * set.
	 */
	final int fadeIn(int index, boolean resetLabels) {
		for (int c = 0; c < FADE_STEPS; c++) {
			setAlpha(LAYER1, 0f + c / (float) FADE_STEPS);
			if (resetLabels) {
				if (layerTwoEnabled)
					setAlpha(LAYER3, 0f + c / (float) FADE_STEPS);
				if (layerThreeEnabled)
					setAlpha(LAYER4, 0f + c / (float) FADE_STEPS);
			}

			canvas.repaint();
			pause(PAUSE_INTERVAL);

			if (getState() != NONE)
				return getState();

			// c runs from 0 to 49 and REPEAT_INTERVAL is 10, so a full fade calls tick at c = 0,
			// 10, 20, 30 and 40.
			if (repeating && c % REPEAT_INTERVAL == 0)
				tick();
		}

		setAlpha(LAYER1, 1f);
		canvas.repaint();
		return getState();
	}

	/**
	 * LAYER2 rises and LAYER1 falls by the same 1/50 per step, so their sum stays 1 until they are
	 * set to exactly 1 and 0.
	 */
	final int crossFade(int f1, int f2) {
		for (int c = 0; c < FADE_STEPS; c++) {
			setAlpha(LAYER2, 0f + c / (float) FADE_STEPS);
			setAlpha(LAYER1, 1f - c / (float) FADE_STEPS);

			canvas.repaint();
			pause(PAUSE_INTERVAL);

			if (getState() != NONE)
				return getState();

			if (repeating && c % REPEAT_INTERVAL == 0)
				tick();
		}

		setAlpha(LAYER2, 1f);
		setAlpha(LAYER1, 0f);
		canvas.repaint();
		return getState();
	}

	private void setAlpha(int layer, float alpha) {
		if (layer != ALL_LAYERS) {
			alphas[layer] = alpha;
			return;
		}

		for (int i = 0; i < alphas.length; i++)
			alphas[i] = alpha;
	}

	final int fadeOut(int index, boolean isLayerThree) {
		for (int c = 0; c < FADE_STEPS; c++) {
			setAlpha(ALL_LAYERS, 1f - c / (float) FADE_STEPS);
			if (layerTwoEnabled)
				setAlpha(LAYER3, 1f - c / (float) FADE_STEPS);
			if (layerThreeEnabled)
				setAlpha(LAYER4, 1f - c / (float) FADE_STEPS);

			canvas.repaint();
			pause(PAUSE_INTERVAL);

			if (getState() != NONE)
				return getState();

			if (repeating && c % REPEAT_INTERVAL == 0)
				tick();
		}

		setAlpha(ALL_LAYERS, 0f);
		canvas.repaint();
		return getState();
	}

	/**
	 * Interrupts are swallowed and the sleep just ends early; the fades stop only through the
	 * stopped flag.
	 */
	static void pause(int interval) {
		try {
			Thread.sleep(interval);
		} catch (InterruptedException ie) {
		} catch (Exception e) {}
	}

	public final void setHighlighted(boolean highlighted) {

		this.highlighted = highlighted;
		canvas.repaint();
	}

	public final void setRepeating(boolean repeating) {
		this.repeating = repeating;
	}

	public final void setInverted(boolean inverted) {

		this.inverted = inverted;

		if (inverted) {
			canvas.setBackground(Color.WHITE);
			canvas.setForeground(Color.BLACK);
		} else {
			canvas.setBackground(Color.BLACK);
			canvas.setForeground(Color.WHITE);
		}
	}
}
