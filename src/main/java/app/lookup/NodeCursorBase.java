package app.lookup;

/**
 * Walks a node's out-edges, from its first to its last out-edge. Subclasses say what the current
 * position yields.
 */
abstract class NodeCursorBase implements PositionCursor
{
    GraphEdge current;
    private final GraphNode node;

    NodeCursorBase(GraphNode node)
    {
        this.node = node;
        toFirst();
    }

    public boolean valid()
    {
        return current != null;
    }

    public void forward()
    {
        current = current.prev2;
    }

    public void backward()
    {
        current = current.child;
    }

    public void toFirst()
    {
        current = node.firstOut;
    }

    public void toLast()
    {
        current = node.firstIn;
    }

    /**
     * Wraps around: stepping past the last out-edge restarts at the first.
     */
    public void next()
    {
        forward();

        if (!valid())
        {
            toFirst();
        }
    }

    /**
     * Wraps around the same way, through toLast().
     */
    public void previous()
    {
        backward();

        if (!valid())
        {
            toLast();
        }
    }

    public int size()
    {
        return node.outDegree();
    }
}
