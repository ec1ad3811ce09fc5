package app.lookup;

/**
 * Cursor that returns the source node of each in-edge.
 */
class PredecessorCursor extends NodeCursorBase implements NodeCursor2
{
    PredecessorCursor(GraphNode node)
    {
        super(node, true);
    }

    public Object getObject()
    {
        // Call only while valid(). With a null current this throws NullPointerException.
        return current.from;
    }

    public GraphNode getNode()
    {
        return current.from;
    }
}
