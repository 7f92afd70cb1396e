/*
 * Builds the slideshow settings page and runs the show. Option controls report to the inherited
 * keyListener, and sliders report to a SliderChangeListener. onTick reads every control into the
 * preview FadePanel, rebuilds its entries and enables the start button only for a non-empty list.
 * onReset copies the preview settings into the display FadePanel and plays it either inside
 * resultComponent or in an undecorated, screen-sized frame. onFinish tears that down and restarts
 * the preview. The finished flag is true from onReset until onFinish.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeListener;

import app.trainer.AppSettings;
import app.trainer.ColorMode;
import app.trainer.MainWindow;

/**
 * Slideshow learning panel. It keeps two FadePanel instances: slideshow holds the settings and
 * drives the preview, and displaySlideshow plays the actual show.
 */
public final class SlideshowPanel extends BasePlayPanel {

		/**
		 * Direction of the show. onTick stores it in fifthIndex as 0 for Russian to German and 1
		 * for German to Russian. The ButtonGroup keeps one of the two selected.
		 */
		private JRadioButton rbRusToDeu;
		private JRadioButton rbDeuToRus;
		
		
		/**
		 * onTick copies each checkbox into one preview flag: note to layerTwoEnabled, example to
		 * layerThreeEnabled, transcription to layerFourEnabled, loop to layerFiveEnabled and
		 * random order to randomOrder.
		 */
		private JCheckBox chkShowNote;
		private JCheckBox chkShowExample;
		private JCheckBox chkLoop;
		private JCheckBox chkShowTranscription;
		private JCheckBox chkRandomOrder;

		/**
		 * Item order matters, because onTick maps getSelectedIndex to a ColorMode. Inserting or
		 * reordering entries changes that mapping.
		 */
		private JComboBox comboStress;
		/**
		 * Index 0 plays in this window. Indexes 1 and 2 open a fullscreen frame, and only index 2
		 * also sets the preview's inverted state.
		 */
		private JComboBox  comboDisplay;
		
		/**
		 * Durations in milliseconds. onTick rounds each one to half seconds and writes them to the
		 * preview's firstIndex, secondIndex, thirdIndex and fourthIndex, in that order.
		 */
		private JSlider    sliderRusDuration;
		private JSlider    sliderDeuDuration;
		private JSlider    sliderBothDuration;
		private JSlider    sliderPause;
		
		/**
		 * Each label shows the rounded seconds of the slider beside it and is set in onTick.
		 */
		private JLabel     labelRusSeconds;
		private JLabel     labelDeuSeconds;
		private JLabel     labelBothSeconds;
		private JLabel     labelPauseSeconds;

		/**
		 * One listener shared by all four sliders.
		 */
		private ChangeListener sliderListener;	
		
		/**
		 * Preview show that runs while this page is active. Its canvas becomes previewComponent.
		 */
		private FadePanel slideshow;	
		/**
		 * Show that plays after start. onReset gives it a copy of the preview settings.
		 */
		private FadePanel displaySlideshow;	

		/**
		 * Non-null only while a fullscreen show runs. onFinish hides it, disposes it and clears
		 * it.
		 */
		private JFrame fullscreenFrame;
		
		


		/**
		 * All components are built in getView rather than here, so the fields stay null until
		 * getView runs.
		 */
		public SlideshowPanel(MainWindow dialog) {
			super(dialog, "Lernen: W\u00f6rterdiashow");
		}

		@Override
		public final JComponent getView() {

			this.slideshow = new FadePanel(this.app, this, false, true);
			// These starting timings match the slider defaults below (2000, 2000 and 1000 ms), and
			// fifthIndex 0 matches the preselected Russian-to-German button. fourthIndex is first
			// set by onTick from the pause slider.
			this.slideshow.secondIndex = 2000;
			this.slideshow.firstIndex = 2000;
			this.slideshow.thirdIndex = 1000;
			this.slideshow.fifthIndex = 0;
			this.slideshow.currentEntry = AppSettings.stressMode;
			
			this.displaySlideshow = new FadePanel(this.app, this, true, false);
			
			this.rbRusToDeu = new JRadioButton("Russisch -> Deutsch", true);
			this.rbDeuToRus = new JRadioButton("Deutsch -> Russisch", false);
			ButtonGroup group = new ButtonGroup();
			group.add(this.rbRusToDeu);
			group.add(this.rbDeuToRus);
			// Every option control reports its changes to the same inherited keyListener.
			this.rbRusToDeu.addActionListener(keyListener);
			this.rbDeuToRus.addActionListener(keyListener);


			this.chkShowNote = new JCheckBox("Bemerkung anzeigen", false);
			this.chkShowExample = new JCheckBox("Beispiel anzeigen", true);
			this.chkRandomOrder = new JCheckBox("Zuf\u00e4llige Reihenfolge", false);
			this.chkShowNote.addActionListener(keyListener);
			this.chkShowExample.addActionListener(keyListener);
			this.chkRandomOrder.addActionListener(keyListener);

			this.chkLoop = new JCheckBox("Endlosschleife", true);
			this.chkLoop.addActionListener(keyListener);

			this.chkShowTranscription = new JCheckBox("Transkription anzeigen", false);
			this.chkShowTranscription.addActionListener(keyListener);
			
			this.comboStress = new JComboBox(new String[] {"wie im W\u00f6rterbuch", "farbig", "durch Akzent", "keine Markierung"});
			this.comboStress.addActionListener(keyListener);

			
			this.comboDisplay = new JComboBox(new String[] {"in diesem Fenster", "Vollbild (Abbruch durch Mausklick)", "Vollbild / Beamer (Abbruch durch Mausklick)"});
			this.comboDisplay.addActionListener(keyListener);
			// This listener must exist before the first configureSlider call, because
			// configureSlider registers it on each slider.
			this.sliderListener = new SliderChangeListener(this);
			
			// The Russian and German sliders range from 1 to 10 s. The both and pause sliders
			// range from 0 to 10 s.
			this.sliderRusDuration = new JSlider(1000, 10000, 2000);
			this.configureSlider(this.sliderRusDuration);

			this.sliderDeuDuration = new JSlider(1000, 10000, 2000);
			this.configureSlider(this.sliderDeuDuration);
			
			this.sliderBothDuration = new JSlider(0, 10000, 1000);
			this.configureSlider(this.sliderBothDuration);
			
			this.sliderPause = new JSlider(0, 10000, 0);
			this.configureSlider(this.sliderPause);
			
			this.labelRusSeconds    = new JLabel();
			this.labelDeuSeconds    = new JLabel();
			this.labelBothSeconds   = new JLabel();
			this.labelPauseSeconds  = new JLabel();
			
			// Three columns with a 10dlu gap. setColumnGroups gives columns 1 and 3 equal width,
			// so the Modus and Optionen blocks line up.
			PanelBuilder mode = DialogUtils.createPanelBuilder("pref:grow, 10dlu, pref:grow", 
					"pref, 4dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref", false);
			mode.addSeparator("Modus",                 cellConstraints.xy(1, 1));
			mode.add(this.rbRusToDeu,                  cellConstraints.xy(1, 3));
			mode.add(this.rbDeuToRus,                  cellConstraints.xy(1, 5));
			mode.addSeparator("Optionen",                 cellConstraints.xy(3, 1));
			mode.add(this.chkShowNote,                 cellConstraints.xy(3, 3));
			mode.add(this.chkShowExample,              cellConstraints.xy(3, 5));
			mode.add(this.chkShowTranscription,              cellConstraints.xy(3, 7));
			mode.add(this.chkLoop,              cellConstraints.xy(3, 9));
			mode.add(this.chkRandomOrder,              cellConstraints.xy(3, 11));
			mode.getLayout().setColumnGroups(new int[][] { { 1, 3 } });

			// Labels go in column 1, sliders in column 3 and their seconds labels in column 5. The
			// combos span columns 3 to 5 and fill them horizontally.
			PanelBuilder timeAndOptions = DialogUtils.createPanelBuilder("pref, 8dlu, pref, 6dlu, pref", 
					"pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref", false);
			timeAndOptions.addSeparator("Optionen",                cellConstraints.xyw(1, 1, 5));
			timeAndOptions.addLabel("Betonung",                     cellConstraints.xy(1, 3));			
			timeAndOptions.add(this.comboStress,                  cellConstraints.xyw(3, 3, 3, "f, d"));
			timeAndOptions.addLabel("Darstellung",                     cellConstraints.xy(1, 5));			
			timeAndOptions.add(this.comboDisplay,                  cellConstraints.xyw(3, 5, 3, "f, d"));
			timeAndOptions.addLabel("Dauer Russisch",                     cellConstraints.xy(1, 7));			
			timeAndOptions.add(this.sliderRusDuration,                  cellConstraints.xy(3, 7));
			timeAndOptions.add(this.labelRusSeconds,cellConstraints.xy(5, 7));
			timeAndOptions.addLabel("Dauer Deutsch",                     cellConstraints.xy(1, 9));			
			timeAndOptions.add(this.sliderDeuDuration,                  cellConstraints.xy(3, 9));
			timeAndOptions.add(this.labelDeuSeconds,cellConstraints.xy(5, 9));
			timeAndOptions.addLabel("Dauer beide",                     cellConstraints.xy(1, 11));			
			timeAndOptions.add(this.sliderBothDuration,                  cellConstraints.xy(3, 11));
			timeAndOptions.add(this.labelBothSeconds,cellConstraints.xy(5, 11));
			timeAndOptions.addLabel("Pause",                     cellConstraints.xy(1, 13));			
			timeAndOptions.add(this.sliderPause,                  cellConstraints.xy(3, 13));
			timeAndOptions.add(this.labelPauseSeconds,cellConstraints.xy(5, 13));

			// Hands the built parts to base-panel fields, which buildWordPanel lays out.
			// resultComponent stays empty until onReset adds the display canvas.
			this.wordList = mode.getPanel();
			this.statsComponent  = timeAndOptions.getPanel();
			this.previewComponent = this.slideshow.canvas; 
			
			this.resultComponent = new JPanel();
			this.resultComponent.setLayout(new BorderLayout());
			this.resultComponent.setBorder(BorderFactory.createEtchedBorder());
			return buildWordPanel("Mit der W\u00f6rterdiashow k\u00f6nnen Sie sich W\u00f6rter und deren Betonung einpr\u00e4gen.", true); 
		}

		private void configureSlider(JSlider slider) {
			// Major ticks fall every 1000 ms and minor ticks every 500 ms. With snapToTicks, a
			// dragged slider settles on a tick.
			slider.setMajorTickSpacing(1000);
			slider.setMinorTickSpacing(500);
			slider.setPaintLabels(false);
			slider.setPaintTicks(true);
			slider.setPaintTrack(true);
			slider.setSnapToTicks(true);
			slider.addChangeListener(sliderListener);
		}

		@Override
		protected final void onTick() {

			
			// Each slider value goes through toSeconds twice: once for its label, and once times
			// 1000 for the preview. The preview therefore always gets a multiple of 500 ms.
			// Example: 2300 shows "2.5 Sek." and stores 2500.
			this.labelRusSeconds.setText(toSeconds(this.sliderRusDuration.getValue()) + " Sek.");
			this.slideshow.firstIndex = (int) (1000 * toSeconds(this.sliderRusDuration.getValue()));
			this.labelDeuSeconds.setText(toSeconds(this.sliderDeuDuration.getValue()) + " Sek.");
			this.slideshow.secondIndex = (int) (1000 * toSeconds(this.sliderDeuDuration.getValue()));
			this.labelBothSeconds.setText(toSeconds(this.sliderBothDuration.getValue()) + " Sek.");
			this.slideshow.thirdIndex = (int) (1000 * toSeconds(this.sliderBothDuration.getValue()));
			this.labelPauseSeconds.setText(toSeconds(this.sliderPause.getValue()) + " Sek.");
			this.slideshow.fourthIndex = (int) (1000 * toSeconds(this.sliderPause.getValue()));
			
			this.slideshow.layerTwoEnabled = this.chkShowNote.isSelected();
			this.slideshow.layerThreeEnabled = this.chkShowExample.isSelected();
			this.slideshow.randomOrder = this.chkRandomOrder.isSelected();
			this.slideshow.layerFiveEnabled = this.chkLoop.isSelected();
			this.slideshow.layerFourEnabled = this.chkShowTranscription.isSelected();
			
			
			// Only the third display option (index 2) inverts.
			this.slideshow.setInverted(this.comboDisplay.getSelectedIndex() == 2);
			
			
			// Index 0 takes the global AppSettings.stressMode, and indexes 1 to 3 pick COLOR,
			// ACCENT and OFF. Any other index, including -1 for no selection, gives null.
			ColorMode colorMode = 
					this.comboStress.getSelectedIndex() == 0 ? AppSettings.stressMode :  this.comboStress.getSelectedIndex() == 1 ? ColorMode.COLOR : 
						this.comboStress.getSelectedIndex() == 2 ? ColorMode.ACCENT : this.comboStress.getSelectedIndex() == 3 ? ColorMode.OFF : null;
			this.slideshow.currentEntry = colorMode;
			this.slideshow.fifthIndex = this.rbRusToDeu.isSelected() ? 0 : 1;
			// After setEntries(null), the preview's entries list becomes selectedWords and is
			// saved. The start button and both highlight states depend on whether that list is
			// empty.
			this.slideshow.setEntries(null);
			this.selectedWords = this.slideshow.entries;
			saveWords();
			boolean enabled = (this.slideshow.entries.size()) > 0;
			this.startButton.setEnabled(enabled);
			this.displaySlideshow.setHighlighted(enabled);
			this.slideshow.setHighlighted(enabled);		
			
		}

		// Rounds milliseconds to the nearest half second.
		private static double toSeconds(int n) {
			
			// n / 1000 is integer division, so result holds whole seconds and mod holds the
			// remainder. Example: 2700 gives 2 and 700, so 2.5; 2800 gives 3.0; 2200 gives 2.0.
			double result = n / 1000;
			int mod = n % 1000;
			if (mod >= 750) {
				return result + 1.0;
			}
			if (mod >= 250) {
				return result + 0.5;
			}
			return result;
		}

		@Override
		public final boolean enter() {
			// onTick runs before start so that the preview plays with the current control values.
			super.enter();

			this.onTick();
			this.slideshow.canvas.validate();
			this.slideshow.start();
			return true;
		}
		
		@Override
		public final boolean canLeave() {
			// While a show plays, leaving needs confirmation. Declining keeps the page, and
			// confirming ends the show through onFinish. Whenever leaving is allowed, the preview
			// is stopped.
			if (this.finished) {
				boolean answer = DialogUtils.confirm(Messages.translate("Dialog.Type.Information"), "Soll die laufende Diashow beendet werden?");
				if (!answer) return false;
				this.onFinish();
			}			
			this.slideshow.stop();
			return true;
		}
		
		@Override
		public final void onStop() {
		}

		@Override
		public final void reset() {
		}

		@Override
		protected final void commit() {
		}

		@Override
		protected final void onReset() {

			// Starts the show. The preview is stopped, and every timing, layer flag, color mode,
			// order setting and the inversion are copied into the display show, so it plays what
			// the preview showed.
			this.slideshow.stop();
			this.displaySlideshow.secondIndex = this.slideshow.secondIndex;
			this.displaySlideshow.firstIndex = this.slideshow.firstIndex;
			this.displaySlideshow.thirdIndex = this.slideshow.thirdIndex;
			this.displaySlideshow.fourthIndex = this.slideshow.fourthIndex;
			this.displaySlideshow.fifthIndex = this.slideshow.fifthIndex;
			this.displaySlideshow.currentEntry = this.slideshow.currentEntry;
			this.displaySlideshow.layerTwoEnabled = this.slideshow.layerTwoEnabled;
			this.displaySlideshow.layerThreeEnabled = this.slideshow.layerThreeEnabled;
			this.displaySlideshow.layerFiveEnabled = this.slideshow.layerFiveEnabled;
			this.displaySlideshow.layerFourEnabled = this.slideshow.layerFourEnabled;
			this.displaySlideshow.randomOrder = this.slideshow.randomOrder;
			this.displaySlideshow.setInverted(this.slideshow.inverted);
			// Marks the show as running. canLeave uses this to ask for confirmation, and onFinish
			// clears it.
			this.finished = true;

			
			
			// In-window mode: the display canvas goes into resultComponent, panel 1 is shown, and
			// the show runs without repeating. Fullscreen mode: an undecorated frame covers the
			// screen, and the show repeats.
			if (this.comboDisplay.getSelectedIndex() == 0) {


				this.resultComponent.add(this.displaySlideshow.canvas, BorderLayout.CENTER);
				this.resultComponent.validate();
				showPanel(1);

				this.displaySlideshow.setEntries(this.slideshow.entries);
				this.displaySlideshow.setRepeating(false);
				this.displaySlideshow.canvas.requestFocusInWindow();
				this.displaySlideshow.start();
			}

			else {
				this.fullscreenFrame = new JFrame();
				this.fullscreenFrame.setLayout(new BorderLayout());
				this.fullscreenFrame.add(this.displaySlideshow.canvas, BorderLayout.CENTER);
				this.fullscreenFrame.setUndecorated(true);
				this.fullscreenFrame.setLocation(0, 0);
				this.fullscreenFrame.setSize(Toolkit.getDefaultToolkit().getScreenSize());
				this.displaySlideshow.setRepeating(true);
				this.displaySlideshow.setEntries(this.slideshow.entries);
				this.displaySlideshow.start();
				// The frame is made visible before focus is requested, because
				// requestFocusInWindow cannot succeed for a component that is not showing.
				this.fullscreenFrame.setVisible(true);
				this.displaySlideshow.canvas.requestFocusInWindow();
			}
		}
		
		@Override
		protected final void onFinish() {
			// Clearing finished here lets canLeave skip its confirmation afterwards.
			this.displaySlideshow.stop();
			this.finished = false;
			if (this.fullscreenFrame != null) {
				this.fullscreenFrame.setVisible(false);
				this.fullscreenFrame.dispose();
				this.fullscreenFrame = null;
			}
			
			// Returns to panel 0. Removing the canvas from resultComponent lets the next onReset
			// add it again, and the preview restarts.
			showPanel(0);
			this.resultComponent.removeAll();
			this.resultComponent.validate();
			this.slideshow.start();
		}
		
		@Override
		protected final boolean isValid() {
			return false;
		}
		
}
