package graphlib.geom;

/**
 * Told by {@link Traversal} of each pair of entries whose boxes overlap.
 */
public interface Visitor
{
    /**
     * first always comes before second in the order of the set walked.
     */
    void updateEdge(Object first, Object second);
}
