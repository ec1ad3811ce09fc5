package app.layout.hierarchic.incremental;

/**
 * A constraint on the layer of a node: below or above a reference node by at least a distance, in
 * its layer, at the top or at the bottom. Of two that contradict each other, the one of higher
 * priority holds.
 */
public class LayerConstraintDelegate
{
    /**
     * The order matters: the layerer treats the kinds below TOP as the ones that need a reference
     * node.
     */
    static final byte BELOW = 0, ABOVE = 1, SAME_LAYER = 2, TOP = 3, BOTTOM = 4;

    final byte kind;
    final Object node, reference;
    /**
     * The distance is 0 for the same-layer, top and bottom kinds.
     */
    final int distance;
    /**
     * The priority can still change; the layerer reads it when it sorts the constraints.
     */
    private int priority;

    LayerConstraintDelegate(byte kind, Object node, Object reference, int priority, int distance)
    {
        this.kind = kind;
        this.node = node;
        this.reference = reference;
        this.priority = priority;
        this.distance = distance;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }
}
