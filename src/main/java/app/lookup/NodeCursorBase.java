package app.lookup;

/**
 * Walks a node's out-edges, or its in-edges, from the first to the last. Subclasses say what the
 * current position yields.
 */
abstract class NodeCursorBase implements PositionCursor
{
    GraphEdge current;
    private final GraphNode node;
    private final boolean in;

    NodeCursorBase(GraphNode node)
    {
        this(node, false);
    }

    NodeCursorBase(GraphNode node, boolean in)
    {
        this.node = node;
        this.in = in;
        toFirst();
    }

    public boolean valid()
    {
        return current != null;
    }

    public void forward()
    {
        // Call only while valid(). Stepping past the last edge leaves the cursor invalid.
        current = in ? current.nextIn : current.nextOut;
    }

    public void backward()
    {
        current = in ? current.prevIn : current.prevOut;
    }

    public void toFirst()
    {
        current = in ? node.firstIn : node.firstOut;
    }

    public void toLast()
    {
        current = in ? node.lastIn : node.lastOut;
    }

    /**
     * Wraps around: stepping past the last edge restarts at the first.
     */
    public void cyclicNext()
    {
        // An invalid cursor skips the step and restarts at the first edge. On a node with no such
        // edges it stays invalid.
        if (valid())
        {
            forward();
        }

        if (!valid())
        {
            toFirst();
        }
    }

    /**
     * Wraps around the same way, through toLast().
     */
    public void cyclicPrevious()
    {
        if (valid())
        {
            backward();
        }

        if (!valid())
        {
            toLast();
        }
    }

    public int size()
    {
        // Reads the node's counter, so the size holds even while the cursor is invalid.
        return in ? node.inDegree() : node.outDegree();
    }
}
