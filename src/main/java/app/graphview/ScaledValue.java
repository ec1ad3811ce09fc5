/*
 * Stores progress exactly as given and reports it multiplied by a fixed factor. Before any
 * setProgress the reported value is 0.
 */
package app.graphview;

import app.base.ProgressValue;

final class ScaledValue implements ProgressValue {
   private final double factor;
   private double value;

   public ScaledValue(double factor) {
      this.factor = factor;
   }

   public double value() {
      return this.value * this.factor;
   }

   public void setProgress(double progress) {
      this.value = progress;
   }
}
