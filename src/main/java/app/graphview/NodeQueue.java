/*
 * Item queue seeded with one GroupNodeIterator step; its head is fetched from the owner on each
 * call rather than cached.
 */
package app.graphview;

import app.graph.view.GraphOwner;
import app.lookup.GraphNode;

class NodeQueue extends ItemQueue
{
    NodeQueue(GraphContext target, GraphOwner owner, int maxItemsPerFrame)
    {
        super(target, owner, maxItemsPerFrame);
    }

    void populate()
    {
        pending.add(new GroupNodeIterator(this));
    }

    static GraphNode getHead(NodeQueue queue)
    {
        return queue.owner.nodeOf(queue.graph);
    }
}
