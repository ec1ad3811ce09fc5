/*
 * Animates a node from its starting style toward an end style. The fill, second fill and line
 * colors blend whenever a range exists, and position and size also blend when interpolateStyle is
 * set. The start style comes from createCopy at construction. start builds the three color ranges,
 * interpolate applies them per frame, and end writes the exact end colors. onEnd restores the
 * starting values.
 */
package app.graphview;

import java.awt.Color;

final class StyleAnimation extends TimedAnimation {
   private final ConfigurablePainter startStyle;
   private final ConfigurablePainter endStyle;
   private final ConfigurablePainter node;
   private final boolean interpolateStyle;
   /**
    * Index 0 holds the fill range, 1 the second fill and 2 the line. A null entry leaves that
    * color alone. The array is null before start and after end.
    */
   private ColorRange[] colorRanges;
   private final Listener hook;

   public StyleAnimation(ConfigurablePainter node, ConfigurablePainter endStyle, boolean interpolateStyle, AnimationTarget target, long duration, Listener hook) {
      super(target, duration);
      this.hook = hook;
      // Taken in the constructor, so changes to the node before start are not part of the starting
      // style.
      this.startStyle = node.createCopy();
      this.endStyle = endStyle;
      this.node = node;
      this.interpolateStyle = interpolateStyle;
      this.colorRanges = null;
   }

   public void start() {
      Color startFill = this.startStyle.getFillColor();
      Color startFill2 = this.startStyle.getFillColor2();
      Color endFill = this.endStyle.getFillColor();
      Color endFill2 = this.endStyle.getFillColor2();
      // A second fill color only counts when the primary fill on the same side is set.
      Color fromFill2 = startFill == null ? null : startFill2;
      Color toFill2 = endFill == null ? null : endFill2;
      // If only one side has a second fill, the other side uses its primary fill in its place. For
      // example, a start fill of red with no second fill and an end second fill of green gives a
      // red-to-green second-fill range.
      if (fromFill2 != null || toFill2 != null) {
         if (fromFill2 == null) {
            fromFill2 = startFill;
         }

         if (toFill2 == null) {
            toFill2 = endFill;
         }
      }

      // between returns null when both colors are null, which interpolate checks for each entry.
      this.colorRanges = new ColorRange[]{ColorRange.between(startFill, endFill), ColorRange.between(fromFill2, toFill2), ColorRange.between(this.startStyle.getLineColor(), this.endStyle.getLineColor())};
      if (this.hook != null) {
         this.hook.attach(this.node);
         // The hook is always attached, but installed on the node only when geometry is being
         // interpolated.
         if (this.interpolateStyle) {
            ListenerSupport.install(this.node, this.hook);
         }
      }

      super.start();
   }

   public void interpolate(double alpha) {
      if (this.interpolateStyle) {
         // For example, x from 0 to 100 at alpha 0.3 gives 30. Size is blended the same way.
         this.node.setX((1.0D - alpha) * this.startStyle.getX() + alpha * this.endStyle.getX());
         this.node.setY((1.0D - alpha) * this.startStyle.getY() + alpha * this.endStyle.getY());
         this.node.setWidth((1.0D - alpha) * this.startStyle.getWidth() + alpha * this.endStyle.getWidth());
         this.node.setHeight((1.0D - alpha) * this.startStyle.getHeight() + alpha * this.endStyle.getHeight());
      }

      if (null != this.colorRanges[0]) {
         this.node.setFillColor(this.colorRanges[0].blend(alpha));
      }

      if (null != this.colorRanges[1]) {
         this.node.setFillColor2(this.colorRanges[1].blend(alpha));
      }

      if (null != this.colorRanges[2]) {
         this.node.setLineColor(this.colorRanges[2].blend(alpha));
      }

   }

   public void end() {
      if (this.hook != null) {
         if (this.interpolateStyle) {
            ListenerSupport.uninstall(this.node, this.hook);
         }

         this.hook.detach(this.node);
      }

      // interpolate must not run after this point, because it reads the now-null array.
      this.colorRanges = null;
      this.node.setFillColor(this.endStyle.getFillColor());
      this.node.setFillColor2(this.endStyle.getFillColor2());
      this.node.setLineColor(this.endStyle.getLineColor());
      super.end();
   }

   void onEnd() {
      // Geometry is restored only when it was animated. The colors are always restored.
      if (this.interpolateStyle) {
         this.node.setX(this.startStyle.getX());
         this.node.setY(this.startStyle.getY());
         this.node.setWidth(this.startStyle.getWidth());
         this.node.setHeight(this.startStyle.getHeight());
      }

      this.node.setFillColor(this.startStyle.getFillColor());
      this.node.setFillColor2(this.startStyle.getFillColor2());
      this.node.setLineColor(this.startStyle.getLineColor());
   }
}
