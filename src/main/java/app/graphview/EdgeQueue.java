package app.graphview;

import u.Q.model.GraphOwner;
import app.lookup.GraphNode;

/**
 * Item queue that walks edges relative to a head node fetched from the owner.
 */
class EdgeQueue extends ItemQueue
{
    private final GraphNode head;

    EdgeQueue(DisplayGraph target, GraphOwner owner, int maxItemsPerFrame)
    {
        super(target, owner, maxItemsPerFrame);
        // The head is fixed at construction and is not refreshed if the graph changes.
        head = owner.getHead(graph);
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
