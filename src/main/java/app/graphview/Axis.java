package app.graphview;

import app.geom.PortPlacement;

/**
 * An edge's port: its point relative to the centre of the node realizer at that end.
 */
public class Axis
{
    private final PortPlacement offset;

    Axis(PortPlacement offset)
    {
        this.offset = offset;
    }

    /**
     * The port's absolute x for the node realizer.
     */
    public double getX(ConfigurablePainter node)
    {
        // Computed on each call, so the port follows the node when it moves; for example, centre x
        // 100 and offset 5 give 105.
        return node.getCenterX() + offset.x;
    }

    public double getY(ConfigurablePainter node)
    {
        return node.getCenterY() + offset.y;
    }
}
