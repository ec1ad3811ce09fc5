/*
 * Walks every edge at one node. It first follows the out-edges from firstOut along nextOut, then
 * the in-edges from firstIn along nextIn, and onSecondList records which list the current edge is
 * on. backward, toFirst and toLast move the same way in reverse, and the cursor is invalid once
 * current is null.
 */
package app.lookup;

class BaseCursor implements EdgeCursor2
{
    boolean onSecondList;
    GraphEdge current;
    private final GraphNode node;

    BaseCursor(GraphNode node)
    {
        this.node = node;
        toFirst();
    }

    public void forward()
    {
        if (!onSecondList)
        {
            // On the first list the cursor follows nextOut. When that runs out it continues on the
            // second list at firstIn.
            current = current.nextOut;

            if (current != null)
            {
                return;
            }

            // Moving onto the in-list sets onSecondList, so later steps follow nextIn and backward
            // knows to return through lastOut.
            current = node.firstIn;
            onSecondList = true;

            if (!DeferredSet.FLAG)
            {
                return;
            }
        }

        current = current.nextIn;
    }

    public void backward()
    {
        if (onSecondList)
        {
            // On the second list it steps back through prevIn. When that runs out it returns to
            // the first list at lastOut.
            current = current.prevIn;

            if (current != null)
            {
                return;
            }

            current = node.lastOut;
            onSecondList = false;

            if (!DeferredSet.FLAG)
            {
                return;
            }
        }

        current = current.prevOut;
    }

    public void toFirst()
    {
        // A node with no out-edges starts on its first in-edge. With no edges at all, current
        // stays null and the cursor is invalid.
        current = node.firstOut;

        if (current == null)
        {
            current = node.firstIn;
            onSecondList = true;

            if (!DeferredSet.FLAG)
            {
                return;
            }
        }

        onSecondList = false;
    }

    public void toLast()
    {
        current = node.lastIn;

        if (current == null)
        {
            current = node.lastOut;
            onSecondList = false;

            if (!DeferredSet.FLAG)
            {
                return;
            }
        }

        onSecondList = true;
    }

    public boolean valid()
    {
        return current != null;
    }

    public void cyclicNext()
    {
        // A valid cursor steps forward. If that runs past the last in-edge, or the cursor was
        // already invalid, it restarts at the first edge, so on a node with no edges it stays
        // invalid.
        if (valid())
        {
            forward();
        }

        if (!valid())
        {
            toFirst();
        }
    }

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

    public GraphEdge getEdge()
    {
        return current;
    }

    public Object getObject()
    {
        return current;
    }

    public int size()
    {
        // The count comes from node.degree() and does not depend on the current position.
        return node.degree();
    }
}
