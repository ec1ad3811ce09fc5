/*
 * Immutable width and height pair; the public fields and the getters give the same values, and
 * nothing checks their sign.
 */
package engine.geom;

/**
 * Immutable size: a width and a height.
 */
public final class NodeBox
{
    public final double width, height;

    public NodeBox(double width, double height)
    {
        this.width = width;
        this.height = height;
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
