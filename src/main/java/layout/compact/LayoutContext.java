package layout.compact;

import app.copy.EdgeFactory;
import app.lookup.BooleanMap;
import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import engine.geom.NodeBox;
import engine.layout.CoreLayoutGraphCopyFactory;
import engine.layout.CoreLayouter;
import engine.layout.CoreNodeHalo;
import engine.layout.OrthogonalGraph;
import graphlib.base.NodeMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import layout.orthogonal.NodeKind;
import layout.orthogonal.kind.KindWrapper;
import layout.orthogonal.step.NeighbourScan;
import layout.util.Recorder;

/**
 * What the compactor works with: the node kind, the size limit of a part, the layouter of the
 * parts and the margins per key, and the connectors, links and copies it makes.
 */
class LayoutContext
{
    /**
     * Shared zero margins for keys without an entry.
     */
    private static final CoreNodeHalo NO_MARGINS = new CoreNodeHalo(0, 0, 0, 0);

    private final NodeKind kind;

    private final NodeBox bounds;

    private final int spareCount;

    private final boolean canGrow;

    private final int mode;

    private final CoreLayouter layouter;

    /**
     * Must not be null: marginsOf reads it on every call.
     */
    private final Map<Object, CoreNodeHalo> margins;

    private final List<Object> result;

    private final LayoutInfo layoutInfo = new LayoutInfo();

    /**
     * A null result list means that the context has no result to publish.
     */
    LayoutContext(NodeKind kind, NodeBox bounds, int spareCount, boolean canGrow, int mode, CoreLayouter layouter, Map<Object, CoreNodeHalo> margins, List<Object> result)
    {
        // Collections are kept as given, not copied; result may be null.
        this.kind = kind;
        this.bounds = bounds;
        this.spareCount = spareCount;
        this.canGrow = canGrow;
        this.mode = mode;
        this.layouter = layouter;
        this.margins = margins;
        this.result = result;
    }

    NodeKind kind()
    {
        return kind;
    }

    NodeBox bounds()
    {
        return bounds;
    }

    int spareCount()
    {
        return spareCount;
    }

    boolean canGrow()
    {
        return canGrow;
    }

    int mode()
    {
        return mode;
    }

    LayoutInfo layoutInfo()
    {
        return layoutInfo;
    }

    void layout(OrthogonalGraph graph)
    {
        layouter.doLayout(graph);
    }

    CoreNodeHalo marginsOf(Object key)
    {
        // Keys missing from the map get zero margins, never null.
        return margins.getOrDefault(key, NO_MARGINS);
    }

    boolean hasResult()
    {
        // publish needs a result list, so it may be called only when this is true.
        return result != null;
    }

    void publish(List<?> parts)
    {
        result.addAll(parts);
    }

    /**
     * A connector in graph for the node: a new node with the node's box in the node's own graph.
     */
    GraphNode splitNode(OrthogonalGraph graph, EntryList edges, GraphNode node)
    {
        return addConnector(graph, node);
    }

    GraphNode addConnector(OrthogonalGraph graph, GraphNode node)
    {
        GraphNode connector = graph.addNode();
        OrthogonalGraph own = (OrthogonalGraph) node.getGraph();
        // Size and location come from the graph that owns node, which may be another graph than
        // the one the connector joins.
        graph.setSize(connector, own.size(node));
        graph.setLocation(connector, own.location(node));
        BooleanMap connectors = graph.getDataProvider(NeighbourScan.CONNECTORS);

        // A provider under the key that is not a NodeMap gets replaced by a new one, so the
        // connector can be marked.
        if (!(connectors instanceof NodeMap))
        {
            connectors = new NodeMap();
            graph.addDataProvider(NeighbourScan.CONNECTORS, connectors);
        }

        ((NodeMap) connectors).put(connector, true);
        // Records which node the connector stands for.
        layoutInfo.standFor(connector, node);

        return connector;
    }

    /**
     * Adds an edge from b to a, or from a to b when not forward, made for the given one.
     */
    GraphEdge connect(OrthogonalGraph graph, GraphNode a, GraphNode b, GraphEdge madeFor, boolean forward)
    {
        GraphEdge edge = forward ? graph.connect(b, a) : graph.connect(a, b);
        // The new edge's info points at madeFor, not at the edge itself.
        layoutInfo.infoOf(edge).edge = madeFor;

        return edge;
    }

    GraphEdge newEdge(OrthogonalGraph graph, GraphNode from, GraphNode to, GraphNode via)
    {
        return graph.connect(from, to);
    }

    /**
     * Counts the pair on both infos; a node stands for its info.
     */
    void link(Object a, Object b)
    {
        // Linking an element with itself counts twice on its info.
        infoOf(a).links++;
        infoOf(b).links++;
    }

    private PortInfo infoOf(Object element)
    {
        // Anything that is not a PortInfo must be a GraphNode, or the cast fails.
        return element instanceof PortInfo ? (PortInfo) element : layoutInfo.infoOf((GraphNode) element);
    }

    /**
     * Hides the movable edges, and the connectors with the edges made to them, so that the walk
     * over the graph begins at its own root.
     */
    void recordEdges(OrthogonalGraph graph, Recorder recorder)
    {
        BooleanMap movable = graph.getDataProvider(KindWrapper.MOVABLE);
        NeighbourScan scan = new NeighbourScan(graph);

        // Without a movable provider no edge is recorded.
        for (EdgeCursor2 c = graph.edges(); movable != null && c.valid(); c.forward())
        {
            if (movable.getBool(c.getEdge()))
            {
                recorder.record(c.getEdge());
            }
        }

        for (GraphNode node : graph.getNodeArray())
        {
            // Skipped nodes are recorded after the movable edges.
            if (scan.isSkipped(node))
            {
                recorder.record(node);
            }
        }
    }

    /**
     * True when the box of the graph's nodes, the connectors left aside, fits the size limit.
     */
    boolean isFeasible(OrthogonalGraph graph)
    {
        NeighbourScan scan = new NeighbourScan(graph);
        // -MAX_VALUE, not MIN_VALUE, which is the smallest positive double; with these starts the
        // first counted node sets all four bounds.
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;

        for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward())
        {
            if (!scan.isSkipped(c.getNode()))
            {
                minX = Math.min(minX, graph.x(c.getNode()));
                minY = Math.min(minY, graph.y(c.getNode()));
                maxX = Math.max(maxX, graph.x(c.getNode()) + graph.width(c.getNode()));
                maxY = Math.max(maxY, graph.y(c.getNode()) + graph.height(c.getNode()));
            }
        }

        // minX > maxX only when no node was counted, so a graph of connectors alone is always
        // feasible. Example: nodes spanning 0..120 fit a width of 120 but not 119.
        return maxX - minX <= bounds.width && maxY - minY <= bounds.height || minX > maxX;
    }

    /**
     * begin, finish and commit mark the steps of the compactor's work on a graph; the context
     * keeps nothing of them.
     */
    void begin(OrthogonalGraph graph)
    {
    }

    void finish(OrthogonalGraph graph)
    {
    }

    void commit(OrthogonalGraph part)
    {
    }

    /**
     * The copy factory of the compactor: a copy gets its original's key and, with full, the
     * graph's data providers, which answer for a copy as for its original.
     */
    EdgeFactory rebuildRule(boolean full)
    {
        return new CoreLayoutGraphCopyFactory()
        {
            public GraphNode createNode(GraphBuilder owner, GraphNode node)
            {
                GraphNode copy = super.createNode(owner, node);
                // The copy takes its original's key, so key lookups give the same answer for both.
                layoutInfo.give(copy, layoutInfo.keyOf(node));

                return copy;
            }

            public GraphEdge createEdge(GraphBuilder owner, GraphNode source, GraphNode target, GraphEdge edge)
            {
                GraphEdge copy = super.createEdge(owner, source, target, edge);
                layoutInfo.give(copy, layoutInfo.keyOf(edge));

                return copy;
            }

            public void copyInto(GraphBuilder source, GraphBuilder target, Map nodes, Map edges)
            {
                Map<Object, Object> originals = new HashMap<>();
                // Inverted maps send each copy back to its original for the providers' lookups.
                nodes.forEach((original, copy) -> originals.put(copy, original));
                edges.forEach((original, copy) -> originals.put(copy, original));

                // Without full no provider is carried over.
                for (Object key : full ? source.getDataProviderKeys() : new Object[0])
                {
                    BooleanMap provider = source.getDataProvider(key);
                    // Each provider is wrapped, not copied, so later changes to the source
                    // provider show in the target.
                    target.addDataProvider(key, new BooleanMap()
                    {
                        public Object get(Object element)
                        {
                            // Elements that are not copies are looked up as themselves.
                            return provider.get(originals.getOrDefault(element, element));
                        }

                        public int getInt(Object element)
                        {
                            return provider.getInt(originals.getOrDefault(element, element));
                        }

                        public double getDouble(Object element)
                        {
                            return provider.getDouble(originals.getOrDefault(element, element));
                        }

                        public boolean getBool(Object element)
                        {
                            return provider.getBool(originals.getOrDefault(element, element));
                        }
                    });
                }
            }
        };
    }
}
