/*
 * Edge-walking queue: populate seeds the pending stack with a single EdgeStep, and the head node
 * is looked up from the owner once, after the superclass has set up graph.
 */
package app.graphview;

import app.graph.view.GraphOwner;
import app.lookup.GraphNode;

class EdgeQueue extends ItemQueue
{
    private final GraphNode head;

    EdgeQueue(GraphContext target, GraphOwner owner, int maxItemsPerFrame)
    {
        super(target, owner, maxItemsPerFrame);
        head = owner.nodeOf(graph);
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
