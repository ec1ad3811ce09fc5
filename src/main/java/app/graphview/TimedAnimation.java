/*
 * Base for animations with a duration and an optional target. start and end tell the target to
 * begin or finish. The onStart and onEnd hooks, empty here, run only when there is no target or
 * when the halt flag is set.
 */
package app.graphview;

import app.anim.Animation;

abstract class TimedAnimation implements Animation {
   AnimationTarget target;
   long duration;

   TimedAnimation(AnimationTarget target, long duration) {
      this.target = target;
      this.duration = duration;
   }

   public long getDuration() {
      return this.duration;
   }

   public void start() {
      if (this.target != null) {
         this.target.begin();
         if (!ConfigurablePainter.haltFlag) {
            return;
         }
      }

      this.onStart();
   }

   public void end() {
      if (this.target != null) {
         this.target.finish();
         if (!ConfigurablePainter.haltFlag) {
            return;
         }
      }

      this.onEnd();
   }

   void onStart() {
   }

   void onEnd() {
   }
}
