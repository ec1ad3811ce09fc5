/*
 * Animates the canvas zoom and center together. Zoom is interpolated in log base 2, so equal steps
 * of progress multiply the scale by the same factor. start reads the current zoom and center. The
 * center moves linearly when the zoom does not change; otherwise its progress follows scaleAt,
 * normalized to run from 0 to 1.
 */
package app.graphview;

import app.anim.Animation;
import app.geom.PortPlacement;

import java.awt.geom.Point2D;

class ZoomAnimation implements Animation {
   /**
    * Divides natural logs to turn them into base-2 logs.
    */
   private static final double LN2 = Math.log(2.0D);
   private final double targetScale;
   private double startScale;
   private Point2D startPoint;
   private final PortPlacement targetCenter;
   private final ContentRenderer canvas;
   private final long durationMs;
   private final Listener listener;
   private double logTarget;
   private double logRatio;
   private double logStart;
   private double ratioStart;
   private double startOffset;
   private double span;
   private boolean noChange;

   public ZoomAnimation(ContentRenderer canvas, double targetScale, PortPlacement targetCenter, long durationMs, Listener listener) {
      this.targetScale = targetScale;
      this.targetCenter = targetCenter;
      this.canvas = canvas;
      this.durationMs = durationMs;
      this.listener = listener;
      this.logTarget = Math.log(targetScale);
      // logRatio is log2 of the target scale; a target of 4 gives 2.
      this.logRatio = this.logTarget / LN2;
   }

   public long getDuration() {
      return this.durationMs;
   }

   public void start() {
      this.startScale = this.canvas.getZoom();
      this.startPoint = this.canvas.getCenter();
      this.logStart = Math.log(this.startScale);
      this.ratioStart = this.logStart / LN2;
      this.startOffset = this.scaleAt(0.0D);
      this.span = this.scaleAt(1.0D) - this.startOffset;
      // Equal scales would make scaleAt divide by zero (logStart equals logTarget) and leave span
      // at 0, so a linear path handles that case.
      this.noChange = Math.abs(this.startScale - this.targetScale) < 1.0E-8D;
   }

   public void interpolate(double factor) {
      double remaining = 1.0D - factor;
      // For example, zoom 1 to 4 at factor 0.5 gives 2 to the power of 0.5 * 0 + 0.5 * 2, which is
      // zoom 2, the geometric midpoint.
      this.canvas.setZoom(Math.pow(2.0D, remaining * this.ratioStart + factor * this.logRatio));
      center:
      {
         // Without a zoom change the center moves linearly; otherwise it follows the zoom curve.
         if (this.noChange) {
            this.canvas.setCenter(remaining * this.startPoint.getX() + factor * this.targetCenter.getX(), remaining * this.startPoint.getY() + factor * this.targetCenter.getY());
            if (!ConfigurablePainter.haltFlag) {
               break center;
            }
         }

         // This is 0 at factor 0 and 1 at factor 1. For zoom 1 to 4 at factor 0.5 it gives (0.5 -
         // 1) / (0.25 - 1), about 0.67, so the center moves with the change in 1/zoom.
         double progress = (this.scaleAt(factor) - this.startOffset) / this.span;
         double rest = 1.0D - progress;
         this.canvas.setCenter(rest * this.startPoint.getX() + progress * this.targetCenter.getX(), rest * this.startPoint.getY() + progress * this.targetCenter.getY());
      }

      if (this.listener != null) {
         // The optional listener is notified after both the zoom and the center are set.
         this.listener.update();
      }

   }

   public void end() {
   }

   private double scaleAt(double progress) {
      // The exponent is minus log2 of the zoom at this progress, so the result is 1 / zoom divided
      // by the constant logStart - logTarget.
      return Math.pow(2.0D, (this.ratioStart - this.logRatio) * progress - this.ratioStart) / (this.logStart - this.logTarget);
   }
}
