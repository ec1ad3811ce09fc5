package app.graphview;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomResetAction extends AbstractAction {
   private final ActionHost owner;

   ZoomResetAction(ActionHost owner, String name) {
      super(name);
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      // Forwards action code RESET_ZOOM to the owner's performAction, together with the context the
      // owner derives from the event.
      this.owner.performAction(ActionHost.RESET_ZOOM, this.owner.contextOf(event));
   }
}
