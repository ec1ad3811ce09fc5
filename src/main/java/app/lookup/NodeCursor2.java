package app.lookup;

/**
 * Cursor over {@link GraphNode} objects.
 */
public interface NodeCursor2 extends PositionCursor
{
    /**
     * Returns the node object at the current position.
     */
    GraphNode getNode();

    /**
     * Advances to the next position, wrapping around if necessary.
     */
    void cyclicNext();

    /**
     * Advances to the previous position, wrapping around if necessary.
     */
    void cyclicPrevious();
}
