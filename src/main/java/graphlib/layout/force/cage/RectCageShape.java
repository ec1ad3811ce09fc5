/*
 * Rectangular cage shape that keeps the rectangle given to its constructor as its bounds.
 */
package graphlib.layout.force.cage;

import java.awt.geom.Rectangle2D;

/**
 * A rectangular cage shape.
 */
public class RectCageShape implements CageShape
{
    public final Rectangle2D bounds;

    public RectCageShape(Rectangle2D bounds)
    {
        this.bounds = bounds;
    }
}
