/*
 * Interpolates linearly between two colors, one channel at a time and alpha included. between
 * builds a range from two endpoints that may each be null, and blend returns the color at a given
 * fraction of the way from start to end.
 */
package app.graphview;

import java.awt.Color;

final class ColorRange {
   static final int RED = 0;
   static final int GREEN = 1;
   static final int BLUE = 2;
   static final int ALPHA = 3;
   /**
    * Start components in RED, GREEN, BLUE, ALPHA index order. endRgba uses the same layout.
    */
   final int[] startRgba;
   final int[] endRgba;

   public ColorRange(Color start, Color end) {
      this.startRgba = new int[]{start.getRed(), start.getGreen(), start.getBlue(), start.getAlpha()};
      this.endRgba = new int[]{end.getRed(), end.getGreen(), end.getBlue(), end.getAlpha()};
   }

   /**
    * Each channel is (1 - ratio) * start + ratio * end, truncated to int. For example, red 0 to
    * 255 at ratio 0.5 gives 127. A ratio outside 0..1 can push a channel outside 0..255, and the
    * Color constructor rejects that with IllegalArgumentException.
    */
   public Color blend(double ratio) {
      return new Color((int)((1.0D - ratio) * (double)this.startRgba[0] + ratio * (double)this.endRgba[0]), (int)((1.0D - ratio) * (double)this.startRgba[1] + ratio * (double)this.endRgba[1]), (int)((1.0D - ratio) * (double)this.startRgba[2] + ratio * (double)this.endRgba[2]), (int)((1.0D - ratio) * (double)this.startRgba[3] + ratio * (double)this.endRgba[3]));
   }

   // A missing endpoint becomes the transparent version of the other one.
   static ColorRange between(Color start, Color end) {
      if (null != start) {
         if (null != end) {
            return new ColorRange(start, end);
         } else {
            Color transparent = transparentOf(start);
            return new ColorRange(start, transparent);
         }
      } else if (null != end) {
         Color transparent = transparentOf(end);
         return new ColorRange(transparent, end);
      } else {
         // With both endpoints null there is nothing to blend, so callers must handle a null
         // range.
         return null;
      }
   }

   private static Color transparentOf(Color color) {
      // Keeping RGB and setting alpha to zero makes the blend fade in or out without a hue shift.
      return new Color(color.getRed(), color.getGreen(), color.getBlue(), 0);
   }
}
