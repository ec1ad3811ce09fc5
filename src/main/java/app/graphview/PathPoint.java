/*
 * Stores one bend's mutable coordinates and selection flag; PathCalculatorImpl draws an edge's
 * polyline through these points in list order.
 */
package app.graphview;

/**
 * A bend of an edge realizer: a point that moves, and may be selected.
 */
public class PathPoint
{
    private double x, y;
    private boolean selected;
    /**
     * Fixed at construction; setLocation never changes it.
     */
    final ColorAnimator owner;

    PathPoint(ColorAnimator owner, double x, double y)
    {
        this.owner = owner;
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

    public void setLocation(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public void moveBy(double dx, double dy)
    {
        // Relative shift through setLocation: (3, 4) moved by (1, -2) lands on (4, 2).
        setLocation(x + dx, y + dy);
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
