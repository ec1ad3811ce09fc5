package app.graphview;

import app.graph.view.GraphOwner;
import java.util.ArrayList;
import java.util.BitSet;

/**
 * Produces items by running a stack of steppable tasks until at least one item is available.
 */
abstract class ItemQueue extends ItemSource
{
    final GraphOwner owner;

    BitSet visited;
    ArrayList pending;

    ItemQueue(GraphContext target, GraphOwner owner, int maxItemsPerFrame)
    {
        super(target, maxItemsPerFrame);
        this.owner = owner;
    }

    void reset()
    {
        items = new ArrayList();
        pending = new ArrayList();
        // Sized to the graph's node count; indices come from node index().
        visited = new BitSet(graph.nodeCount());
        populate();
    }

    void fill()
    {
        boolean altFlow = NodePainter.altFlow;
        // Works the most recently added step first, so it behaves as a stack; a step is removed
        // only when step reports it finished.
        while (items.isEmpty() && !pending.isEmpty()) {
            int lastIndex = pending.size() - 1;
            if (!((Steppable)pending.get(lastIndex)).step()) continue;
            pending.remove(lastIndex);
            if (altFlow) break;
        }
    }

    abstract void populate();
}
