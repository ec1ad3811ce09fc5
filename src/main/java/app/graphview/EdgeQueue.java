package app.graphview;

import app.graph.view.GraphOwner;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.HashSet;
import java.util.Set;

/**
 * Item queue that walks edges relative to a head node fetched from the owner.
 */
class EdgeQueue extends ItemQueue
{
    private final GraphNode head;
    /**
     * The edges handed on since the last reset: a node's edge cursor meets a self-loop twice.
     */
    private final Set handed = new HashSet();

    EdgeQueue(GraphContext target, GraphOwner owner, int maxItemsPerFrame)
    {
        super(target, owner, maxItemsPerFrame);
        // The head is fixed at construction and is not refreshed if the graph changes.
        head = owner.nodeOf(graph);
    }

    void reset()
    {
        handed.clear();
        super.reset();
    }

    void addEdge(GraphEdge edge)
    {
        if (handed.add(edge))
        {
            super.addEdge(edge);
        }
    }

    void populate()
    {
        pending.add(new EdgeStep(this, null));
    }

    static GraphNode getHead(EdgeQueue queue)
    {
        return queue.head;
    }
}
