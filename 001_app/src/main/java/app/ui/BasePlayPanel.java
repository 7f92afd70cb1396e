/*
 * Provides the shared base for timed game pages. It lays out the word list, start button, preview,
 * statistics and the words in use, plus a separate result view with a cancel button. It also keeps
 * a top-ten highscore per game mode in the application settings. A background thread running
 * loopTask is started and stopped through setRunning, and the running flag is shared between the
 * page and that thread. Subclasses use waitWhileRunning for interruptible pauses and fill in the
 * abstract hooks for tick, stop, reset and finish.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import app.trainer.AppSettings;
import app.trainer.GameMode;
import app.trainer.MainWindow;
import rus.data.Entry;

public abstract class BasePlayPanel
extends BasePage implements CommandListener {
	protected JComponent wordList;
	protected JComponent previewComponent;
	protected JComponent statsComponent;
	protected JComponent resultComponent;
	
	protected JButton startButton;
	
	private JButton cancelButton;
	
	private JLabel[] nameLabels;
	private JLabel[] timeLabels;
	
	protected boolean finished = false;
	
	protected Vector<Entry> selectedWords;
	
	private WordListTable wordSet;
	
	protected int delay = 1000;
	
	/**
	 * Created once per panel, so every thread started by setRunning runs this same task object.
	 */
	private Runnable loopTask = new RepeatTask(this);
	private Thread loopThread;
	
	/**
	 * Setting this to false is how a run is asked to stop; waitWhileRunning polls it between its
	 * sleep slices.
	 */
	protected boolean running = false;
	
	protected final ActionListener keyListener = new ActionRelay(this);
	
	public BasePlayPanel(MainWindow w, String title) {
		super(w, title);
	}
	
	@Override
	public abstract JComponent getView();
	
	/**
	 * Subclasses must assign wordList, previewComponent, statsComponent and resultComponent before
	 * calling this, because each of them is placed into the layouts here.
	 */
	protected final JComponent buildWordPanel(String wlistBoxTitle, boolean showStartButton) {
		JLabel wlistLabel = DialogUtils.createLabel(wlistBoxTitle);
		PanelBuilder builder;
		
		startButton = new JButton("Start...");
		startButton.addActionListener(new PanelActionListener(this));
		cancelButton = new JButton("Abbrechen");
		cancelButton.addActionListener(new ButtonActionListener(this));
		
		// Creates the table that saveWords and getData use, so saveWords must not be called
		// before this method.
		wordSet = new WordListTable(788609);
		
		builder = DialogUtils.createPanelBuilder(
				"fill:300px",
				"pref, 4dlu, fill:225px",
				false);
		
		builder.addSeparator("Vorschau",
				cellConstraints.xy(1, 1));
		
		builder.add(previewComponent,
				cellConstraints.xy(1, 3));
		
		PanelBuilder wordBuilder = DialogUtils.createPanelBuilder(
				"fill:default",
				"pref, 4dlu, fill:default:grow, 2dlu, pref",
				false);
		
		wordBuilder.addSeparator("Diese Wörter werden benutzt",
				cellConstraints.xy(1, 1));
		
		wordBuilder.add(wordSet.getScrollPane(),
				cellConstraints.xy(1, 3));
		
		wordBuilder.add(new HyperlinkTextPane(this, "Hinweis: Die Wortauswahl kann $hier|RUS:showPageFilter$ angepasst werden."),
				cellConstraints.xy(1, 5));
		
		// The title spans row 1, and the start button sits right-aligned in row 3. Row 5 pairs the
		// word list with the preview, and row 7 pairs the statistics with the list of words in
		// use.
		PanelBuilder panel = DialogUtils.createPanelBuilder(
				"pref, fill:default:grow, fill:300px",
				"pref, 8dlu, pref, 8dlu, fill:pref, 10dlu, fill:default:grow",
				true);
		
		panel.add(wlistLabel,
				cellConstraints.xyw(1, 1, 3));
		
		panel.add(startButton,
				cellConstraints.xy(3, 3, "r, c"));
		
		panel.add(wordList,
				cellConstraints.xy(1, 5, "l, t"));
		
		panel.add(builder.getPanel(),
				cellConstraints.xy(3, 5, "f, f"));
		
		panel.add(statsComponent,
				cellConstraints.xy(1, 7, "l, t"));
		
		panel.add(wordBuilder.getPanel(),
				cellConstraints.xy(3, 7, "f, f"));
		
		// The result panel is built separately and handed to setAlternateContent; it holds the
		// result component and the cancel button.
		builder = DialogUtils.createPanelBuilder(
				"fill:pref:grow",
				"fill:pref:grow, 10dlu, pref",
				true);
		
		builder.add(resultComponent,
				cellConstraints.xy(1, 1));
		
		builder.add(cancelButton,
				cellConstraints.xy(1, 3, "r, c"));
		
		setAlternateContent(builder.getPanel());
		
		
		return panel.getPanel();
	}
	
	/**
	 * Hands the table a copy of selectedWords, so later edits to selectedWords do not reach the
	 * table until this is called again.
	 */
	protected final void saveWords() {
		wordSet.setEntries(new Vector<Entry>(selectedWords));
		wordSet.refresh();
	}
	
	protected final JPanel buildHighscorePanel() {
		// Creates the ten label pairs that updateHighscore writes to, so this must run before
		// updateHighscore.
		nameLabels = new JLabel[10];
		timeLabels = new JLabel[10];
		
		for (int i = 0; i < nameLabels.length; i++) {
			nameLabels[i] = new JLabel();
			timeLabels[i] = new JLabel();
		}
		
		PanelBuilder builder = DialogUtils.createPanelBuilder(
				"right:20dlu, 10dlu, 130dlu, 10dlu, pref, fill:default:grow",
				"pref, 6dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref",
				false);
		
		builder.addSeparator("Highscore-Liste",
				cellConstraints.xyw(1, 1, 6));
		
		builder.addLabel("Platz",
				cellConstraints.xy(1, 3));
		
		builder.addLabel("Name",
				cellConstraints.xy(3, 3));
		
		builder.addLabel("Benötigte Zeit",
				cellConstraints.xy(5, 3));
		
		for (int i = 0; i < 10; i++) {
			// Place i+1 goes on grid row 5 + 2i, skipping the gap rows, so place 10 lands on row
			// 23.
			builder.addLabel(""+(i+1)+".",
					cellConstraints.xy(1, 5+(i<<1)));
			
			builder.add(nameLabels[i],
					cellConstraints.xy(3, 5+(i<<1)));
			
			builder.add(timeLabels[i],
					cellConstraints.xy(5, 5+(i<<1)));
		}
		
		return builder.getPanel();
	}
	
	@SuppressWarnings("boxing")
	protected final void updateHighscore(GameMode kind, String name, int value) {
		Vector<String> values = AppSettings.getHighscoreNames(kind);
		Vector<Integer> vals = AppSettings.getHighscoreResults(kind);
		
		if (name != null) {
			if (values.size() == 0) {
				values.add(name);
				vals.add(value);
			} else {
				boolean found = false;
				
				for (int i = 0; i < vals.size(); i++) {
					if (value < vals.get(i)) {
						values.insertElementAt(name, i);
						vals.insertElementAt(value, i);
						
						found = true;
						break;
					}
				}
				
				if (!found) {
					values.add(name);
					vals.add(value);
				}
			}
			
			// Trims the list to the best ten.
			while (values.size() > 10) {
				values.remove(10);
				vals.remove(10);
			}
			
			AppSettings.setHighscoreNames(kind, values);
			AppSettings.setHighscoreResults(kind, vals);
		}
		
		for (int i = 0; i < nameLabels.length; i++) {
			nameLabels[i].setText(i >= values.size() ? "(-- kein Name --)" : values.get(i));
			// Results are shown as minutes and seconds; 125 gives 2 and 5, and the seconds pass
			// through formatTwoDigits.
			timeLabels[i].setText(i >= values.size() ? "---" : vals.get(i) / 60 + ":" + CommonUtils.formatTwoDigits(vals.get(i) % 60) + " Minuten");
		}
	}
	
	/**
	 * Does nothing when the state is unchanged. Stopping clears running first so the loop thread
	 * can see it, then blocks in join until that thread ends before calling onStop. Interruptions
	 * while waiting are ignored.
	 */
	protected final void setRunning(boolean value) {
		if (value == running) {
			return;
		}
		
		running = value;
		
		if (value) {
			loopThread = new Thread(loopTask);
			
			loopThread.start();
		} else {
			try {
				loopThread.join();
			} catch (InterruptedException e) {
			} catch (Exception e) {}
			
			onStop();
			
			loopThread = null;
		}
	}
	
	protected abstract void onStop();
	
	/**
	 * Sleeps in ten slices of dd / 10 milliseconds. It returns false as soon as running is
	 * cleared, or true if the whole wait passes. With dd 1000, a stop is noticed within about 100
	 * ms, and a zero wait returns true at once.
	 */
	protected final boolean waitWhileRunning(int dd) {
		if (dd == 0) {
			return true;
		}
		
		for (int i = 0; i < 10; i++) {
			try {
				Thread.sleep(dd / 10);
			} catch (InterruptedException e) {
			} catch (Exception e) {}
			
			if (!running) {
				return false;
			}
		}
		
		return true;
	}
	
	protected abstract void onTick();
	
	@Override
	public final void refresh() {
		onTick();
	}
	
	@Override
	public boolean enter() {
		boolean ret;
		
		ret = super.enter();
		
		return ret;
	}
	
	/**
	 * Returns the table built in buildWordPanel, or null before that method has run.
	 */
	@Override
	public final WordListTable getData() {
		return wordSet;
	}
	
	@Override
	public abstract boolean canLeave();
	
	@Override
	public abstract void reset();
	protected abstract void onReset();
	protected abstract void onFinish();
	
	protected abstract boolean isValid();
	
	/**
	 * The two calls differ only in box height, one and a half font sizes below and above the given
	 * height. The caller's colour is restored afterwards.
	 */
	public static final void drawNotEnoughWords(Graphics g, Dimension size) {
		Color col = g.getColor();
		
		g.setColor(Color.RED);
		
		TextLayoutUtil.layoutText("Nicht genug Wörter in der Wortauswahl!", 0, 0, size.width, size.height-3*g.getFont().getSize()/2, (Graphics2D) g, false);
		TextLayoutUtil.layoutText("Bitte mehr Wörter aussuchen!", 0, 0, size.width, size.height+3*g.getFont().getSize()/2, (Graphics2D) g, false);
		
		g.setColor(col);
	}
	
	@Override
	public final void onAction(String cmd) {
		if (cmd.equals("RUS:showPageFilter")) {
			app.setPage(app.selectionPage);
		}
	}
}
