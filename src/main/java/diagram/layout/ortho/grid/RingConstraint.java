package diagram.layout.ortho.grid;

import app.lookup.GraphNode;

/**
 * On the axis of an orientation, node after lies at least min grid units beyond node before.
 */
public class RingConstraint
{
    /**
     * after comes first in the constructor, so swapping the arguments reverses the constraint.
     */
    public final GraphNode after, before;

    public final int min, weight;

    /**
     * LayoutPipeline reads only isHorizontal() of the axis, so RIGHT and LEFT act alike there.
     */
    public final Orientation axis;

    public RingConstraint(GraphNode after, GraphNode before, int min, int weight, Orientation axis)
    {
        this.after = after;
        this.before = before;
        this.min = min;
        this.weight = weight;
        this.axis = axis;
    }
}
