/*
 * Declares one callback that paints a painter's hot spots onto a graphics context.
 */
package app.graphview;

import java.awt.Graphics2D;

public interface HotSpotPainter {
    public void paintHotSpots(ConfigurablePainter realizer, Graphics2D graphics);
}
