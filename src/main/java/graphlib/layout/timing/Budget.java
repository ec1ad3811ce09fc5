package graphlib.layout.timing;

import app.lookup.GraphBuilder;

/**
 * A time budget for a layout, in milliseconds.
 */
public class Budget
{
    private int total;

    /**
     * Adds the given time to the budget.
     */
    public void spend(int time)
    {
        total += time;
    }

    /**
     * Shares the budget among the nodes of the graph and returns each node's share.
     */
    public int distribute(GraphBuilder graph)
    {
        // Integer division rounds down, and an empty graph counts as one node. For example, 1000
        // over 3 nodes gives 333.
        return total / Math.max(1, graph.nodeCount());
    }
}
