/*
 * Paints the logo image of a LicenseInfoPanel at the top right of this panel, scaling it down to
 * the panel's height when taller.
 */
package app.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

final class ImageFitPanel extends JPanel {

		private static final long serialVersionUID = 170116753391542620L;

		private LicenseInfoPanel picture;
		
		ImageFitPanel(LicenseInfoPanel p) {
			super();
			this.picture = p;
		}

		@Override
		public final void paintComponent(Graphics g) {
			super.paintComponent(g);
			// Example: a 200x100 logo in a 60-pixel-high panel gives scale 0.6 and is drawn 120x60
			// at x = width - 120.
			if (this.picture.logoImage.getHeight(null) > getHeight()) {							
				float scale = (float) getHeight() / this.picture.logoImage.getHeight(null);
				int w = (int) (this.picture.logoImage.getWidth(null) * scale);
				int h = (int) (this.picture.logoImage.getHeight(null) * scale);
				g.drawImage(this.picture.logoImage, getWidth() -  w , 0, w, h, null, null);
			} else {
				g.drawImage(this.picture.logoImage, getWidth() -  this.picture.logoImage.getWidth(null) , 0, null);
			}					
		}
	}
