package app.layout;

/**
 * Where an edge label sits along its edge: the share of the path's length from the source, 0 at
 * the source point, 1 at the target point.
 */
public final class LabelPlacement
{
    public final double ratio;

    public LabelPlacement(double ratio)
    {
        // Not range-checked. For example, 0.25 is a quarter of the path from the source.
        this.ratio = ratio;
    }
}
