package app.layout.hierarchic.incremental;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.HashMap;
import java.util.Map;

/**
 * The data record of each node and each edge of a layering. An item that has none yet gets a
 * normal one when it is asked for.
 */
public class LayoutDataProviderDelegate
{
    private final Map<GraphNode, NodeDataDelegate> nodeData = new HashMap<>();
    private final Map<GraphEdge, EdgeDataDelegate> edgeData = new HashMap<>();

    public NodeDataDelegate getNodeData(GraphNode node)
    {
        // computeIfAbsent stores the new record, so later calls return this same object and
        // changes made to it stay.
        return nodeData.computeIfAbsent(node, n -> new NodeDataDelegate(NodeDataDelegate.NORMAL));
    }

    public EdgeDataDelegate getEdgeData(GraphEdge edge)
    {
        return edgeData.computeIfAbsent(edge, e -> new EdgeDataDelegate(EdgeDataDelegate.NORMAL, null));
    }

    /**
     * Replaces any earlier record for the node and returns the one given, so a call can be
     * chained.
     */
    public NodeDataDelegate setNodeData(GraphNode node, NodeDataDelegate data)
    {
        nodeData.put(node, data);

        return data;
    }

    public EdgeDataDelegate setEdgeData(GraphEdge edge, EdgeDataDelegate data)
    {
        edgeData.put(edge, data);

        return data;
    }
}
