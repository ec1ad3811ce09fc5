/*
 * Fixed sequence of placements, copied into a new array at construction, so later changes to the
 * passed list do not show.
 */
package engine.geom;

import app.geom.PortPlacement;
import java.util.List;

/**
 * Immutable list of points.
 */
public final class PointPathBox
{
    private final PortPlacement[] points;

    public PointPathBox(List<PortPlacement> points)
    {
        this.points = points.toArray(new PortPlacement[0]);
    }

    public int length()
    {
        return points.length;
    }

    public PortPlacement getPoint(int i)
    {
        // Throws ArrayIndexOutOfBoundsException outside 0 to length() - 1.
        return points[i];
    }
}
