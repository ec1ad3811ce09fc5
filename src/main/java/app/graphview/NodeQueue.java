package app.graphview;

import u.Q.model.GraphOwner;

/**
 * Item queue whose single initial step walks the nodes.
 */
class NodeQueue extends ItemQueue
{
    NodeQueue(DisplayGraph target, GraphOwner owner, int maxItemsPerFrame)
    {
        super(target, owner, maxItemsPerFrame);
    }

    void populate()
    {
        pending.add(new NodeStep(this));
    }
}
