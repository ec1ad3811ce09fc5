package layout.geom;

/**
 * Space kept free around a box, on each of its four sides.
 */
public class Margins
{
    public final double top, left, bottom, right;

    public Margins(double top, double left, double bottom, double right)
    {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
