package app.lookup;

/**
 * Cursor over a node's out-edges or in-edges.
 */
class IncidentEdgeCursor extends NodeCursorBase implements EdgeCursor2
{
    /**
     * With in true the cursor walks the in-list, otherwise the out-list. Either way it yields the
     * edge itself.
     */
    IncidentEdgeCursor(GraphNode node, boolean in)
    {
        super(node, in);
    }

    public Object getObject()
    {
        return current;
    }

    public GraphEdge getEdge()
    {
        return current;
    }
}
