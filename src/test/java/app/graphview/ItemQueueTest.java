/*
 * Checks that the node and edge queues walk a root graph and the graph nested in its group node,
 * handing each item on once. drain calls fill repeatedly and collects what lands in items until a
 * fill adds nothing. Nodes come in the order a, b, g, x, y, with the group g before its children.
 * The third test swaps the queue's pending work for a NodeIterationTask and checks only that the
 * same five nodes come out.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.view.GraphOwner;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ItemQueueTest
{
    private final GraphContext root = new GraphContext(), inner = new GraphContext();
    private final GraphNode a = root.createNode(0, 0, "a"), b = root.createNode(0, 0, "b"), g = root.createNode(0, 0, "g");
    private final GraphNode x = inner.createNode(0, 0, "x"), y = inner.createNode(0, 0, "y");
    private final GraphEdge ab = root.connect(a, b), bg = root.connect(b, g), ga = root.connect(g, a);
    private final GraphEdge xy = inner.connect(x, y);
    /**
     * Maps the group node g to the inner graph, which is how the queues reach x, y and xy.
     */
    private final GraphOwner owner = new GraphOwner(root, Map.of(g, inner));

    /**
     * Fills the source and empties its output until it has nothing more.
     */
    private static List<Object> drain(ItemSource source)
    {
        List<Object> all = new ArrayList<>();

        // The 100-round cap turns a source that never runs dry into a failing test instead of an
        // endless loop.
        for (int round = 0; round < 100; round++)
        {
            source.fill();

            if (source.items.isEmpty())
            {
                return all;
            }

            all.addAll(source.items);
            // Items are cleared after copying so the next fill starts on an empty output, and an
            // empty output then means the source is done.
            source.items.clear();
        }

        throw new AssertionError("the source never ends: " + all);
    }

    @Test
    void nodeQueueHandsOnEachNodeOnceGroupsBeforeTheirChildren()
    {
        NodeQueue queue = new NodeQueue(root, owner, 1);
        queue.reset();
        List<Object> nodes = drain(queue);
        assertEquals(List.of(a, b, g, x, y), nodes);
    }

    @Test
    void edgeQueueHandsOnEachEdgeOnceAfterBothItsEnds()
    {
        EdgeQueue queue = new EdgeQueue(root, owner, 1);
        queue.reset();
        List<Object> edges = drain(queue);
        // Each edge comes when the later of its ends is reached (order a, b, g, x, y).
        assertEquals(List.of(ab, bg, ga, xy), edges);
    }

    @Test
    void nodeIterationTaskHandsOnTheSameNodes()
    {
        NodeQueue queue = new NodeQueue(root, owner, 1);
        queue.reset();
        // Drops whatever reset queued, so the NodeIterationTask is the only pending work.
        queue.pending.clear();
        queue.pending.add(new NodeIterationTask(queue));
        List<Object> nodes = drain(queue);
        assertEquals(5, nodes.size());
        // Only the set and count are checked, so this task may hand the nodes on in another order.
        assertEquals(new HashSet<>(List.of(a, b, g, x, y)), new HashSet<>(nodes));
    }
}
