package app.graph;

import app.graphview.ConfigurablePainter;

/**
 * The leaf painter under a painter chain, with the minimum size that the chain keeps when it fits
 * itself to its content.
 */
public class BasePainter extends ConfigurablePainter
{
    /**
     * Final: set once at construction, so the minimum a chain keeps never changes afterwards.
     */
    private final double minWidth, minHeight;

    public BasePainter(double minWidth, double minHeight)
    {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    /**
     * The painter whose minimum size holds: this leaf itself.
     */
    public BasePainter getSource()
    {
        return this;
    }

    public double getMinWidth()
    {
        return minWidth;
    }

    public double getMinHeight()
    {
        return minHeight;
    }
}
