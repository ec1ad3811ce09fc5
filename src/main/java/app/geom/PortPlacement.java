/*
 * Holds an immutable pair of double coordinates compared by value, used as bend and port points.
 */
package app.geom;

/**
 * Immutable point, equal to any point with the same coordinates.
 */
public final class PortPlacement
{
    /**
     * The origin.
     */
    public static final PortPlacement DEFAULT = new PortPlacement(0, 0);

    public final double x, y;

    public PortPlacement(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public boolean equals(Object other)
    {
        // Both coordinates must match exactly under ==.
        return other instanceof PortPlacement && ((PortPlacement) other).x == x && ((PortPlacement) other).y == y;
    }

    public int hashCode()
    {
        // Multiplying x's hash by 31 keeps swapped coordinates from usually hashing alike.
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }
}
