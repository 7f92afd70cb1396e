/*
 * Paints the fade panel's current text layers, each with its own opacity from the alphas array.
 * The title sits just above the vertical middle and the second line just below it, with two
 * smaller extra lines stacked at the bottom. An optional bracketed line appears under whichever
 * main line fifthIndex selects. When highlighted is false, it draws the not-enough-words warning
 * instead.
 */
package app.ui;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.AttributedString;

import javax.swing.JPanel;

import rus.data.EntryFormatter;

final class PreviewPanel extends JPanel {
	private static final long serialVersionUID = 5826572384539944809L;
	
	private FadePanel panel;
	
	PreviewPanel(FadePanel panel) {
		super();
		
		this.panel = panel;
	}
	
	@Override
	public final void paint(Graphics g1) {
		super.paint(g1);
		
		if (!this.panel.highlighted) {
			BasePlayPanel.drawNotEnoughWords(g1, getSize());
			
			return;
		}
		
		if (this.panel.titleFont == null) {  // not ready yet
			return;
		}
		
		Graphics2D g = (Graphics2D) g1;
		
		int size;
		int unit;
		
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(this.panel.titleFont);
		g.setColor(getForeground());
		
		// Die erste Wörterlisten-Zeile zeichnen (Haupt-Text)
		if (this.panel.labels[0] != null) {
			AttributedString string;
			// Each layer sets its own composite, so one line's alpha does not carry into the next.
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.panel.alphas[0]));
			g.setFont(this.panel.titleFont);
			
			size = this.panel.titleFont.getSize();
			// A line's box is twice the font size. With a 50-point title font, unit is 100, and on
			// a 600-pixel-high panel this box spans 200 to 300, directly above the second line's
			// box at 300 to 400.
			unit = size << 1;
			
			string = EntryFormatter.attributedTextMode(this.panel.labels[0], 0, this.panel.titleFont, this.panel.currentEntry);
			
			TextLayoutUtil.layoutAttributed(string, 0, getHeight() / 2 - unit, getWidth(), unit, g, true);
			
			// The bracketed labels[4] line goes under the title when fifthIndex is 0, or under the
			// second line when it is 1. It starts 2.75 text-font sizes below the top of that box.
			if (this.panel.layerFourEnabled && this.panel.fifthIndex == 0) {
				string = EntryFormatter.attributedTextMode("[" + this.panel.labels[4] + "]", 1, this.panel.textFont, this.panel.currentEntry);
				
				g.setFont(this.panel.textFont);
				
				int y = getHeight() / 2 - unit + (int)(2.75f * this.panel.textFont.getSize());
				
				TextLayoutUtil.layoutAttributed(string, 0, y, getWidth(), unit, g, true);
			}
		}
		
		// Die zweite Wörterlisten-Zeile zeichnen (Haupt-Text)
		if (this.panel.labels[1] != null) {
			AttributedString string;
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.panel.alphas[1]));
			g.setFont(this.panel.titleFont);
			
			size = this.panel.titleFont.getSize();
			unit = size << 1;
			
			string = EntryFormatter.attributedTextMode(this.panel.labels[1], 0, this.panel.titleFont, this.panel.currentEntry);
			
			TextLayoutUtil.layoutAttributed(string, 0, getHeight()/2, getWidth(), unit, g, true);
			
			if (this.panel.layerFourEnabled && this.panel.fifthIndex == 1) {
				string = EntryFormatter.attributedTextMode("[" + this.panel.labels[4] + "]", 1, this.panel.textFont, this.panel.currentEntry);
				
				g.setFont(this.panel.textFont);
				
				int y = getHeight() / 2 + (int)(2.75f * this.panel.textFont.getSize());
				
				TextLayoutUtil.layoutAttributed(string, 0, y, getWidth(), unit, g, true);
			}
		}
		
		// Erste Zusatzzeile zeichnen
		if (this.panel.layerTwoEnabled && this.panel.labels[2] != null && this.panel.labels[2].length() > 0) {
			AttributedString string;
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.panel.alphas[2]));
			g.setFont(this.panel.subtitleFont);
			
			size = this.panel.subtitleFont.getSize();
			unit = size << 1;
			
			string = EntryFormatter.attributedTextMode(this.panel.labels[2], 0, this.panel.subtitleFont, this.panel.currentEntry);
			
			// Extra lines use twice the subtitle size as their height and stack up from the
			// bottom. A 24-point subtitle gives unit 48, placing label 2 at height minus 96 and
			// label 3 at height minus 48.
			TextLayoutUtil.layoutAttributed(string, 0, getHeight() - unit * 2, getWidth(), unit, g, true);
		}
		
		// Zweite Zusatzzeile zeichnen
		if (this.panel.layerThreeEnabled && this.panel.labels[3] != null && this.panel.labels[3].length() > 0) {
			AttributedString string;
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.panel.alphas[3]));
			g.setFont(this.panel.subtitleFont);
			
			size = this.panel.subtitleFont.getSize();
			unit = size << 1;
			
			string = EntryFormatter.attributedTextMode(this.panel.labels[3], 0, this.panel.subtitleFont, this.panel.currentEntry);
			
			TextLayoutUtil.layoutAttributed(string, 0, getHeight() - unit * 1, getWidth(), unit, g, true);
		}
	}
}
