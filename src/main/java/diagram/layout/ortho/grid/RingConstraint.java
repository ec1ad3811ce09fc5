package diagram.layout.ortho.grid;

import app.lookup.GraphNode;

/**
 * On the axis of an orientation, node a lies at least min grid units beyond node b.
 */
public class RingConstraint
{
    public final GraphNode a, b;

    public final int min, weight;

    public final Orientation axis;

    public RingConstraint(GraphNode a, GraphNode b, int min, int weight, Orientation axis)
    {
        this.a = a;
        this.b = b;
        this.min = min;
        this.weight = weight;
        this.axis = axis;
    }
}
