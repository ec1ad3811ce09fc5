package app.lookup;

/**
 * Cursor that returns the target node of the current edge.
 */
class ViewCursor extends NodeCursorBase implements NodeCursor2
{
    ViewCursor(GraphNode node)
    {
        super(node);
    }

    public Object getObject()
    {
        // Yields the target node of the current edge, not the edge itself.
        return current.to;
    }

    public GraphNode getNode()
    {
        return current.to;
    }
}
