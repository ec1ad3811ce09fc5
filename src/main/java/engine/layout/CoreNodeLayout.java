package engine.layout;

/**
 * Box of a node in an OrthogonalGraph: the upper left corner and the size.
 */
public class CoreNodeLayout
{
    /**
     * A new node is 30 by 30 with its upper left corner at the origin.
     */
    protected double x, y, width = 30, height = 30;

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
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
