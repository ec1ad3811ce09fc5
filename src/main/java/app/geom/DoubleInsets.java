package app.geom;

import java.awt.Insets;

/**
 * Insets in double precision: the space left free on each side of a box.
 */
public class DoubleInsets
{
    public final double left, top, right, bottom;

    public DoubleInsets(double left, double top, double right, double bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copies the int sides of AWT Insets. The argument order here is left, top, right, bottom,
     * unlike Insets' own constructor.
     */
    public DoubleInsets(Insets insets)
    {
        this(insets.left, insets.top, insets.right, insets.bottom);
    }
}
