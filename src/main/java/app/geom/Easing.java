package app.geom;

import java.awt.geom.Point2D;

/**
 * Point helpers of the animations.
 */
public final class Easing
{
    private Easing()
    {
    }

    /**
     * The point as an immutable {@link PortPlacement}.
     */
    public static PortPlacement copyOf(Point2D point)
    {
        // Copies the coordinates, so later changes to point do not reach the result.
        return new PortPlacement(point.getX(), point.getY());
    }
}
