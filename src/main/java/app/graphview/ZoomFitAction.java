/*
 * A Swing action that asks its ActionHost to perform the FIT action, passing the context the host
 * derives from the triggering event.
 */
package app.graphview;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomFitAction extends AbstractAction {
   private final ActionHost owner;

   ZoomFitAction(ActionHost owner, String name) {
      super(name);
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.performAction(ActionHost.FIT, this.owner.contextOf(event));
   }
}
