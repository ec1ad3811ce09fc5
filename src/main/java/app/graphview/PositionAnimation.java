/*
 * Moves a node in a straight line from where it stands at start to a fixed target point. An
 * optional listener is attached and installed for the duration and removed at end. onEnd puts the
 * node back at its starting location.
 */
package app.graphview;

import app.geom.PortPlacement;

final class PositionAnimation extends TimedAnimation {
   private final ConfigurablePainter node;
   private final PortPlacement targetPoint;
   private final Listener hook;
   private double startX;
   private double startY;

   PositionAnimation(ConfigurablePainter node, PortPlacement targetPoint, AnimationTarget target, long duration, Listener hook) {
      super(target, duration);
      this.node = node;
      this.targetPoint = targetPoint;
      this.hook = hook;
   }

   public void start() {
      // The start position is read at start, not in the constructor, so the move begins from
      // wherever the node is when the animation runs.
      this.startX = this.node.getX();
      this.startY = this.node.getY();
      if (this.hook != null) {
         this.hook.attach(this.node);
         ListenerSupport.install(this.node, this.hook);
      }

      super.start();
   }

   public void interpolate(double alpha) {
      // Alpha 0 gives the start and alpha 1 gives the target. For example, x from 10 to 30 at
      // alpha 0.25 gives 15.
      double x1 = this.startX * (1.0D - alpha) + this.targetPoint.getX() * alpha;
      double y1 = this.startY * (1.0D - alpha) + this.targetPoint.getY() * alpha;
      this.node.setLocation(x1, y1);
   }

   public void end() {
      if (this.hook != null) {
         // Teardown runs in the reverse order of start: uninstall first, then detach.
         ListenerSupport.uninstall(this.node, this.hook);
         this.hook.detach(this.node);
      }

      super.end();
   }

   /**
    * Puts the node back at the location it had when start ran.
    */
   void onEnd() {
      this.node.setLocation(this.startX, this.startY);
   }
}
