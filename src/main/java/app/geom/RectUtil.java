package app.geom;

import java.awt.geom.Rectangle2D;

/**
 * Rectangle helpers.
 */
public final class RectUtil
{
    private RectUtil()
    {
    }

    /**
     * Sets dest (which may be a or b) to the union of a and b, where a rectangle of negative width
     * or height is empty and adds nothing.
     */
    public static void union(Rectangle2D a, Rectangle2D b, Rectangle2D dest)
    {
        // Checked first, so if both are empty, dest becomes b. Rectangle2D.union alone would let
        // an empty rectangle stretch the result.
        if (a.getWidth() < 0 || a.getHeight() < 0)
        {
            dest.setRect(b);
        }
        else if (b.getWidth() < 0 || b.getHeight() < 0)
        {
            dest.setRect(a);
        }
        else
        {
            Rectangle2D.union(a, b, dest);
        }
    }
}
