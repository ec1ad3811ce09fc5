package graphlib.geom;

import app.geom.PortPlacement;

/**
 * Immutable rectangle: the upper left corner and the size.
 */
public final class BoxRect
{
    private final double x, y, width, height;

    public BoxRect(double x, double y, double width, double height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * True when the insides of the two rectangles meet; touching does not count.
     */
    public static boolean overlaps(BoxRect a, BoxRect b)
    {
        // The comparisons are strict, so boxes sharing only an edge do not overlap. For example, x
        // 0..10 and 10..20 fail on 10 < 10.
        return a.x < b.x + b.width && b.x < a.x + a.width && a.y < b.y + b.height && b.y < a.y + a.height;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    /**
     * The upper left corner.
     */
    public PortPlacement getPosition()
    {
        return new PortPlacement(x, y);
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }
}
