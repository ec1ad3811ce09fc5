package app.graphview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

final class DragRepeatListener implements ActionListener {
   MouseEvent pendingEvent;
   int dx;
   int dy;
   private final DragScroller owner;

   DragRepeatListener(DragScroller owner) {
      this.owner = owner;
   }

   /**
    * Each tick scrolls by dx and dy divided by 3 times the zoom, in view units. dx 30 at zoom 2
    * moves 5 units. It then re-sends the last pending event as MOUSE_DRAGGED.
    */
   public void actionPerformed(ActionEvent event) {
      if (this.owner.view != null) {
         Point2D viewPoint = this.owner.view.getViewPosition();
         double zoom = this.owner.view.getZoom();
         this.owner.view.setViewPosition(viewPoint.getX() + (double)this.dx / (3.0D * zoom), viewPoint.getY() + (double)this.dy / (3.0D * zoom));
         this.owner.view.refresh();
         MouseEvent pending = this.pendingEvent;
         if (pending != null) {
            MouseEvent dragEvent = null;
            if (!DragScroller.isLegacyMouseEvents()) {
               try {
                  dragEvent = new MouseEvent(this.owner.view.getComponent(), MouseEvent.MOUSE_DRAGGED, event.getWhen(), pending.getModifiers(), pending.getX(), pending.getY(), pending.getClickCount(), pending.isPopupTrigger(), pending.getButton());
               } catch (LinkageError e) {
                  DragScroller.setLegacyMouseEvents(true);
               }
            }

            // Falls back to the MouseEvent constructor without a button argument.
            if (DragScroller.isLegacyMouseEvents()) {
               dragEvent = new MouseEvent(this.owner.view.getComponent(), MouseEvent.MOUSE_DRAGGED, 0L, pending.getModifiers(), pending.getX(), pending.getY(), pending.getClickCount(), pending.isPopupTrigger());
            }

            // The drag event is dispatched so the canvas keeps receiving drags over the newly
            // scrolled content.
            this.owner.view.getComponent().dispatchEvent(dragEvent);
         }
      }

   }
}
