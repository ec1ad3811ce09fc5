/*
 * Adds wrap-around to NodeIterator for a NodeList2. Stepping past the tail lands on the head, and
 * stepping before the head lands on the tail.
 */
package app.lookup;

class NodeViewCursor extends NodeIterator implements NodeCursor2
{
    NodeViewCursor(NodeList2 list)
    {
        super(list);
    }

    public GraphNode getNode()
    {
        return (GraphNode) getObject();
    }

    public void cyclicNext()
    {
        // forward reads current.next, so the cursor must be valid when cyclicNext is called.
        forward();

        if (!valid())
        {
            toFirst();
        }
    }

    public void cyclicPrevious()
    {
        backward();

        if (!valid())
        {
            toLast();
        }
    }
}
