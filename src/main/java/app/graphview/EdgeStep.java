package app.graphview;

import java.util.BitSet;
import java.util.Iterator;

import app.lookup.GraphNode;

/**
 * Hands on the edges of a group's children (of the queue's head for null): each child's edges go
 * once the child is reached and their other end was reached before it, so that every edge comes
 * after both its ends. Then it goes down into the child if that is a group.
 */
final class EdgeStep implements Steppable
{
    private final EdgeQueue queue;
    private final Iterator nodes;
    /**
     * Node indices count within one graph, so each graph has its own visited bits.
     */
    private final BitSet outerVisited;
    private BitSet visited = new BitSet();
    private GraphNode node;
    private Steppable inEdges, outEdges;

    EdgeStep(EdgeQueue queue, GraphNode group)
    {
        this.queue = queue;
        nodes = queue.owner.children(group == null ? EdgeQueue.getHead(queue) : group);
        outerVisited = queue.visited;
    }

    public boolean step()
    {
        // This group's children count indices within their own graph, so its bits replace the
        // outer ones while it runs; finally puts them back on every return or throw.
        queue.visited = visited;

        try
        {
            // Stops as soon as items are queued, returning false so the caller takes them before
            // this step goes on.
            while (queue.items.isEmpty())
            {
                if (node == null)
                {
                    if (!nodes.hasNext())
                    {
                        // True only once every child has been handled.
                        return true;
                    }

                    node = (GraphNode) nodes.next();
                    inEdges = new EventDrainer(queue, node);
                    outEdges = new EdgeSelector(queue, null, node);
                }

                // An unfinished drainer keeps the node current; the next call resumes it.
                if (!inEdges.step() || !outEdges.step())
                {
                    return false;
                }

                // Marked only after its edges were handed on, so later siblings treat it as
                // reached.
                visited.set(node.index());

                if (queue.owner.isGroupNode(node))
                {
                    // The group's own step waits in pending, and this one yields.
                    queue.pending.add(new EdgeStep(queue, node));
                    node = null;
                    return false;
                }

                node = null;
            }

            return false;
        }
        finally
        {
            queue.visited = outerVisited;
        }
    }
}
