package app.lookup;

/**
 * Cursor over {@link GraphEdge} objects.
 */
public interface EdgeCursor2 extends PositionCursor
{
    /**
     * Returns the edge object at the current position.
     */
    GraphEdge getEdge();

    /**
     * Advances to the next position, wrapping around if necessary.
     */
    void cyclicNext();

    /**
     * Advances to the previous position, wrapping around if necessary.
     */
    void cyclicPrevious();
}
