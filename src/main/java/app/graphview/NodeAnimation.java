/*
 * A node animation whose start captures the subject's current state in a new NodeState. It passes
 * that state to applyState, then to the state handler, then to the state observer when one is set,
 * and only then runs the base start. The constructors either take the per-axis adjusters and
 * policies directly or split them out of one CompositeAdjuster.
 */
package app.graphview;

import app.util.AxisAdjuster;
import app.util.ForceLimiter;

class NodeAnimation extends AbstractNodeAnimation {
   /**
    * The composite adjuster is split into its x and y adjusters and policies, and is also passed
    * on whole as the placement.
    */
   NodeAnimation(RelativePlacer relativePlacer, GraphContext topGraph, CompositeAdjuster placement, AnimationTarget target, long duration, Listener hook, ContentRenderer canvas) {
      this(relativePlacer, topGraph, CompositeAdjuster.xAdjusterOf(placement), CompositeAdjuster.yAdjusterOf(placement), CompositeAdjuster.xPolicyOf(placement), CompositeAdjuster.yPolicyOf(placement), placement, target, duration, hook, canvas);
   }

   NodeAnimation(RelativePlacer relativePlacer, GraphContext topGraph, AxisAdjuster xAdjuster, AxisAdjuster yAdjuster, AdjustPolicy xPolicy, AdjustPolicy yPolicy, ForceLimiter placement, AnimationTarget target, long duration, Listener hook, ContentRenderer canvas) {
      super(relativePlacer, topGraph, xAdjuster, yAdjuster, xPolicy, yPolicy, placement, target, duration, hook, canvas);
   }

   public void start() {
      // A fresh state is built on every start, so it reflects the subject as it is when the
      // animation runs, not when it was built.
      this.state = new NodeState(this.subject);
      this.applyState(this.state);
      this.stateHandler.apply(this.state);
      // The observer is optional. The handler is called without a null check.
      if (this.stateObserver != null) {
         this.stateObserver.apply(this.state);
      }

      // super.start runs last, so everything it triggers sees the state already in place.
      super.start();
   }
}
