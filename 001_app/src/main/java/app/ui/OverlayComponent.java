/*
 * Draws extra content from a BasePage over the main window. On each paint it finds the page
 * frame's screen position relative to the main frame, then passes that offset and the page frame's
 * size to paintExtras.
 */
package app.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JFrame;

import app.trainer.MainWindow;

final class OverlayComponent extends JComponent {
   private static final long serialVersionUID = 5425817360909692174L;
   private Point ownerLocation;
   private Point componentLocation;
   private BasePage painter;

   public OverlayComponent(BasePage painter, JFrame frame) {
      super();
      this.painter = painter;
   }

   @Override
   public final void paint(Graphics g) {
      // getLocationOnScreen throws IllegalComponentStateException for a component that is not
      // showing, so nothing is drawn until the page frame is visible.
      if(this.painter.getFrame().isShowing()) {
         this.ownerLocation = MainWindow.getFrame().getLocationOnScreen();
         this.componentLocation = this.painter.getFrame().getLocationOnScreen();
         this.painter.paintExtras((Graphics2D)g, this.componentLocation.x - this.ownerLocation.x, this.componentLocation.y - this.ownerLocation.y, this.painter.getFrame().getWidth(), this.painter.getFrame().getHeight());
      }

   }
}
