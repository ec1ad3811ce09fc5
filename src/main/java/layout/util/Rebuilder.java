package layout.util;

import app.copy.EdgeFactory;
import app.lookup.EdgeCursor2;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies a part of a graph through a copy factory, in the order that GraphBuilder.createCopy
 * copies a whole graph: the graph, each node, each edge, then the data.
 */
public class Rebuilder
{
    private final EdgeFactory factory;

    public Rebuilder(EdgeFactory factory)
    {
        this.factory = factory;
    }

    /**
     * A new graph holding a copy of each given node and of each edge among them.
     */
    public GraphBuilder rebuild(GraphBuilder graph, NodeCursor2 nodes)
    {
        GraphBuilder copy = factory.createBuilder();
        Map<GraphNode, GraphNode> nodeCopies = new HashMap<>();
        Map<GraphEdge, GraphEdge> edgeCopies = new HashMap<>();
        // The graph-level copy comes before any node, as in a whole-graph copy.
        factory.copyInto(graph, copy);

        // The cursor is used up; the caller's cursor stands at its end afterwards.
        for (; nodes.valid(); nodes.forward())
        {
            // A node the cursor gives twice is copied only once.
            if (!nodeCopies.containsKey(nodes.getNode()))
            {
                nodeCopies.put(nodes.getNode(), factory.createNode(copy, nodes.getNode()));
            }
        }

        // Every edge of the source graph is checked. An edge with one end outside the given nodes
        // is not copied.
        for (EdgeCursor2 c = graph.edges(); c.valid(); c.forward())
        {
            GraphEdge edge = c.getEdge();

            if (nodeCopies.containsKey(edge.getFrom()) && nodeCopies.containsKey(edge.getTo()))
            {
                edgeCopies.put(edge, factory.createEdge(copy, nodeCopies.get(edge.getFrom()), nodeCopies.get(edge.getTo()), edge));
            }
        }

        // Data comes last, when both maps are full, so the factory can match each original to its
        // copy.
        factory.copyInto(graph, copy, nodeCopies, edgeCopies);

        return copy;
    }
}
