/*
 * Walks the same edges as BaseCursor, out-edges then in-edges, but yields the node at the other
 * end of each edge.
 */
package app.lookup;

class ItemCursor extends BaseCursor implements NodeCursor2
{
    private final GraphNode node;

    ItemCursor(GraphNode node)
    {
        super(node);
        this.node = node;
    }

    public Object getObject()
    {
        return current.getOpposite(node);
    }

    public GraphNode getNode()
    {
        return current.getOpposite(node);
    }
}
