package app.graphview;

import app.lookup.GraphNode;

/**
 * The label step of a node in a node queue: labels are no items of a node queue, so there is
 * nothing to hand on and the step is finished at once.
 */
final class NodeLabelTask implements Steppable
{
    /**
     * Both arguments are dropped, because the task keeps no state.
     */
    NodeLabelTask(NodeQueue queue, GraphNode node)
    {
    }

    public boolean step()
    {
        return true;
    }
}
