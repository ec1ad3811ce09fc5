package app.graphview;

import app.geom.PortPlacement;

/**
 * A bracket drawn beside a node box: its orientation (0 horizontal rules, else vertical), the box
 * side it stands on, its port point, the coordinates of its two ends (endA, endB) and of its back
 * line (the pivot), and the item it stands for with its two lengths.
 */
abstract class BracketEdgeBase
{
    private final byte orientation, side;
    private final PortPlacement port;
    private final double pivot;
    /**
     * Subclasses can change endA and endB; the rest of the geometry is fixed at construction.
     */
    protected double endA, endB;
    protected final Object value;
    protected final double length, len;

    /**
     * The pivot is the last argument, after the two lengths, unlike the order of the fields.
     */
    BracketEdgeBase(byte orientation, byte side, PortPlacement port, double endA, double endB, Object value, double length, double len, double pivot)
    {
        this.orientation = orientation;
        this.side = side;
        this.port = port;
        this.endA = endA;
        this.endB = endB;
        this.value = value;
        this.length = length;
        this.len = len;
        this.pivot = pivot;
    }

    byte getOrientation()
    {
        return orientation;
    }

    byte getSide()
    {
        return side;
    }

    double getPivot()
    {
        return pivot;
    }

    PortPlacement getPort()
    {
        return port;
    }
}
