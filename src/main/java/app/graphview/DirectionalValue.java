/*
 * Turns progress into a value that rises from 0 to 1 when forward, or falls from 1 to 0 otherwise.
 * Before any setProgress it holds the value for progress 0.
 */
package app.graphview;

import app.base.ProgressValue;

final class DirectionalValue implements ProgressValue {
   private final boolean forward;
   private double value;

   public DirectionalValue(boolean forward) {
      this.forward = forward;
      this.value = forward ? 0.0D : 1.0D;
   }

   public double value() {
      return this.value;
   }

   public void setProgress(double progress) {
      this.value = this.forward ? progress : 1.0D - progress;
   }
}
