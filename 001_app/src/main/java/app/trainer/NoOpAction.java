/*
 * Named Swing action whose actionPerformed is empty, so triggering it changes nothing.
 */
package app.trainer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class NoOpAction extends AbstractAction {
   private static final long serialVersionUID = -4310031204758591454L;

   NoOpAction(String name) {
      super(name);
   }

   public final void actionPerformed(ActionEvent event) {
   }
}
