package app.graphview;

import java.awt.geom.Point2D;

import app.geom.PortPlacement;

/**
 * Snaps a point that an edit mode moves: constrain moves the new position and answers which axes
 * it fixed (1 x, 2 y, 3 both), isAccepted whether a position already stands where it snaps.
 */
abstract class SnapHandler
{
    /**
     * The distance within which the handler snaps.
     */
    final double radius;

    /**
     * What the mode paints while the handler snaps, or null.
     */
    final Paintable paintable;

    SnapHandler(double radius)
    {
        // Without a paintable, the mode paints nothing while this handler snaps.
        this(radius, null);
    }

    SnapHandler(double radius, Paintable paintable)
    {
        this.radius = radius;
        this.paintable = paintable;
    }

    public abstract boolean isAccepted(PortPlacement oldPosition, PortPlacement newPosition, byte modifiers);

    /**
     * Moves newPosition in place. The result names the fixed axes as bits, so 3 means 1 and 2
     * together.
     */
    public abstract byte constrain(PortPlacement oldPosition, Point2D.Double newPosition, byte modifiers);
}
