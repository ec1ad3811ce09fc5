/*
 * A hot-spot painter whose paintHotSpots has an empty body, so it draws nothing.
 */
package app.graphview;

import java.awt.Graphics2D;

class PaintersMap implements HotSpotPainter {
   public void paintHotSpots(ConfigurablePainter realizer, Graphics2D g2d) {
   }
}
