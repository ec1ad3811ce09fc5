/*
 * Builds small graphs in one shared OrthogonalGraph, runs a Compactor over them and checks what it
 * returns. compact answers whether the graph passes the compactor's chain test and leaves the
 * graph unchanged. compactAll returns the parts, each an OrthogonalGraph, and also adds them to
 * the published list given to the LayoutContext. Part nodes are mapped back to input names through
 * the context's layoutInfo, and connectors are told apart with NeighbourScan. The helper
 * compactor() replaces the shared context on each call, and name() reads it, so the context must
 * be the one whose parts are being inspected.
 */
package layout.compact;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.EdgeCursor2;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import engine.geom.NodeBox;
import engine.layout.OrthogonalGraph;
import graphlib.base.NodeMap;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import layout.orthogonal.NodeKind;
import layout.orthogonal.kind.FixedCluster;
import layout.orthogonal.kind.FixedNode;
import layout.orthogonal.kind.KindWrapper;
import layout.orthogonal.step.LayoutStep;
import layout.orthogonal.step.NeighbourScan;
import org.junit.jupiter.api.Test;

class CompactorTest
{
    private final OrthogonalGraph graph = new OrthogonalGraph();

    /**
     * Keyed by the input nodes, not by the part nodes; name() reaches these keys through the
     * context's layoutInfo.
     */
    private final Map<GraphNode, String> names = new HashMap<>();

    /**
     * Handed to every LayoutContext as its last argument; treeWithinTheLimitIsOnePart expects it
     * to end up equal to the list compactAll returns.
     */
    private final List<Object> published = new ArrayList<>();

    /**
     * Set by compactor() and by the growth tests; name() fails with a null context, so each test
     * sets it before calling edges or nodes.
     */
    private LayoutContext context;

    /**
     * Every node starts at x = 0; tests that need a spread along x move the nodes afterwards.
     */
    private GraphNode node(String name, double y)
    {
        GraphNode node = graph.addNode();
        graph.setLocation(node, 0, y);
        names.put(node, name);

        return node;
    }

    private Compactor compactor(NodeKind kind, double limit)
    {
        // The limit gives a square NodeBox. The fourth argument is false here, which turns growth
        // off; the growth tests build their context with true instead.
        context = new LayoutContext(kind, new NodeBox(limit, limit), 0, false, 0, new LayoutStep(LayoutStep.DEFAULT), Map.of(), published);

        return new Compactor(context);
    }

    /**
     * Each edge as "from->to" by the names of the input nodes; a connector is written "~" and the
     * name of the node it stands for.
     */
    private Set<String> edges(OrthogonalGraph part)
    {
        Set<String> edges = new HashSet<>();

        // The edges are gathered into a set, so two edges with the same pair of names count once,
        // and the order of the edges does not matter.
        for (EdgeCursor2 c = part.edges(); c.valid(); c.forward())
        {
            edges.add(name(part, c.getEdge().getFrom()) + "->" + name(part, c.getEdge().getTo()));
        }

        return edges;
    }

    private String name(OrthogonalGraph part, GraphNode node)
    {
        LayoutInfo info = context.layoutInfo();
        // A part node is mapped to its layout info and then to that info's node, whose key is the
        // input node stored in names.
        String name = names.get(info.keyOf(info.infoOf(node).node()));

        // A fresh NeighbourScan is built over the part for each check, so the check always
        // reflects the part as it is now.
        return new NeighbourScan(part).isSkipped(node) ? "~" + name : name;
    }

    /**
     * The names of the part's nodes, the connectors left aside.
     */
    private Set<String> nodes(OrthogonalGraph part)
    {
        Set<String> nodes = new HashSet<>();

        for (NodeCursor2 c = part.nodes(); c.valid(); c.forward())
        {
            // A connector is left out here; it also stands for an input node that a real node may
            // represent in the same part.
            if (!new NeighbourScan(part).isSkipped(c.getNode()))
            {
                // Adding the same name twice makes this fail, so within one part each input node
                // may appear only once as a non-connector.
                assertTrue(nodes.add(name(part, c.getNode())));
            }
        }

        return nodes;
    }

    @Test
    void chainTestHoldsForForestsOfPathsAndFixedKindsAlone()
    {
        GraphNode a = node("a", 0), b = node("b", 60), c = node("c", 120), d = node("d", 180);
        graph.connect(a, b);
        graph.connect(b, c);
        graph.connect(c, d);
        // This compactor is created only to set the context, because edges() needs the context's
        // layoutInfo before any compact call is made.
        compactor(new FixedNode(), 100);
        Set<String> path = edges(graph);

        // Only the fixed kinds, wrapped or not, pass the chain test. Both anonymous NodeKinds fail
        // it, and the asserts that follow show that compact leaves the edges and the node count
        // unchanged.
        assertTrue(compactor(new FixedNode(), 100).compact(graph));
        assertTrue(compactor(new KindWrapper(new FixedCluster()), 100).compact(graph));
        assertFalse(compactor(new NodeKind() {}, 100).compact(graph));
        assertFalse(compactor(new KindWrapper(new NodeKind() {}), 100).compact(graph));
        assertEquals(Set.of("a->b", "b->c", "c->d"), path);
        assertEquals(path, edges(graph));
        assertEquals(4, graph.nodeCount());

        for (GraphEdge edge : graph.getEdgeArray())
        {
            graph.reverseEdge(edge);
        }
        assertTrue(compactor(new FixedNode(), 100).compact(graph), "reversed path");

        // After the reversal the edges are b->a, c->b and d->c, so index 1 removes c->b and leaves
        // two separate paths.
        graph.removeEdge(graph.getEdgeArray()[1]);
        assertTrue(compactor(new FixedNode(), 100).compact(graph), "two separate paths");
        assertEquals(Set.of("b->a", "d->c"), edges(graph));
        assertEquals(4, graph.nodeCount());

        // The two removals leave the graph with no edges. The three new edges give a a degree of
        // 3, and with that the graph is no longer a forest of paths.
        graph.removeEdge(graph.firstEdge());
        graph.removeEdge(graph.firstEdge());
        graph.connect(a, b);
        graph.connect(a, c);
        graph.connect(a, d);
        assertFalse(compactor(new FixedNode(), 100).compact(graph), "root with three leaves");

        // This leaves only a->b; the new edges then close the cycle a->b->c->a, with d standing
        // alone beside it.
        graph.removeEdge(graph.lastEdge());
        graph.removeEdge(graph.lastEdge());
        graph.connect(b, c);
        graph.connect(c, a);
        assertFalse(compactor(new FixedNode(), 100).compact(graph), "3-cycle beside a node");
    }

    @Test
    void treeWithinTheLimitIsOnePart()
    {
        GraphNode r = node("r", 0);
        graph.connect(r, node("a", 60));
        graph.connect(r, node("b", 60));

        // The nodes span y = 0 to 60, which fits the limit of 100, so the whole tree stays as a
        // single part.
        List<?> parts = compactor(new FixedNode(), 100).compactAll(graph);

        assertEquals(1, parts.size());
        assertEquals(Set.of("r", "a", "b"), nodes((OrthogonalGraph) parts.get(0)));
        assertEquals(parts, published);
    }

    @Test
    void pathOverTheLimitIsSplitIntoPartsThatFit()
    {
        GraphNode r = node("r", 0), a = node("a", 60), b = node("b", 120), c = node("c", 180), d = node("d", 240);
        graph.connect(r, a);
        graph.connect(a, b);
        graph.connect(b, c);
        graph.connect(c, d);

        // With nodes 60 apart, two neighbours span 60 and fit the limit of 100, while three span
        // 120 and do not. The path is therefore cut into pairs, taken from the far end first, and
        // r is left alone in the last part.
        List<?> parts = compactor(new FixedNode(), 100).compactAll(graph);

        List<Set<String>> kept = new ArrayList<>();
        for (Object part : parts)
        {
            assertTrue(context.isFeasible((OrthogonalGraph) part));
            kept.add(nodes((OrthogonalGraph) part));
        }
        assertEquals(List.of(Set.of("c", "d"), Set.of("a", "b"), Set.of("r")), kept);
    }

    /**
     * With growth on, the anchor made for the root leaves the root an in-edge: the walk must still
     * begin at the root and not at a connector, or the split never ends.
     */
    @Test
    void splitWithGrowthEndsWithEachNodeInAPart()
    {
        GraphNode r = node("r", 0);
        // The four children end up at x = 0, 60, 120 and 180, and r is moved to x = 90; e then
        // hangs below a at y = 120.
        graph.setLocation(r, 90, 0);
        List<GraphNode> row = new ArrayList<>();
        for (String name : List.of("a", "b", "c", "d"))
        {
            GraphNode child = node(name, 60);
            graph.setLocation(child, 60 * row.size(), 60);
            graph.connect(r, child);
            row.add(child);
        }
        graph.connect(row.get(0), node("e", 120));
        context = new LayoutContext(new FixedNode(), new NodeBox(100, 100), 0, true, 0, new LayoutStep(LayoutStep.DEFAULT), Map.of(), published);

        assertSplitEndsWithEachNodeInAPart();
    }

    /**
     * A node kept as the attachment point of a part gets a connector as a second parent; once its
     * children are gone it must still count as a leaf, or the split never ends.
     */
    @Test
    void splitWithGrowthEndsOnATreeWhoseInnerNodeIsKept()
    {
        GraphNode r = node("r", 0), a = node("a", 0), b = node("b", 0), c = node("c", 0);
        graph.connect(r, a);
        graph.connect(r, b);
        graph.connect(b, c);
        graph.connect(c, node("d", 0));
        for (String name : List.of("e", "f", "h"))
        {
            graph.connect(b, node(name, 0));
        }
        // All nodes were created at y = 0, so the default layout step is run to give them real
        // positions before the split begins.
        new LayoutStep(LayoutStep.DEFAULT).doLayout(graph);
        context = new LayoutContext(new FixedNode(), new NodeBox(90, 90), 0, true, 0, new LayoutStep(LayoutStep.DEFAULT), Map.of(), published);

        assertSplitEndsWithEachNodeInAPart();
    }

    private void assertSplitEndsWithEachNodeInAPart()
    {
        // The run is stopped after ten seconds. This turns a split that never ends into a test
        // failure rather than a hang.
        List<?> parts = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> new Compactor(context).compactAll(graph));

        Set<String> kept = new HashSet<>();
        for (Object part : parts)
        {
            assertTrue(context.isFeasible((OrthogonalGraph) part));
            kept.addAll(nodes((OrthogonalGraph) part));
        }
        // Every input name has to appear as a real node in some part; a name seen only as a
        // connector does not count.
        assertEquals(Set.copyOf(names.values()), kept);
    }

    @Test
    void eachTreeOfAForestIsAPartOfItsOwn()
    {
        GraphNode p = node("p", 0), s = node("s", 0);
        graph.connect(p, node("q", 50));
        GraphNode t = node("t", 50);
        graph.connect(s, t);
        // s and t are moved 300 to the right, so the two trees are apart as well as unconnected.
        graph.setLocation(s, 300, 0);
        graph.setLocation(t, 300, 50);

        List<?> parts = compactor(new FixedNode(), 100).compactAll(graph);

        // Each tree fits within the limit, and the part built from p and q comes first in the
        // list.
        assertEquals(2, parts.size());
        assertEquals(Set.of("p", "q"), nodes((OrthogonalGraph) parts.get(0)));
        assertEquals(Set.of("s", "t"), nodes((OrthogonalGraph) parts.get(1)));
    }

    @Test
    void movableEdgeIsReplacedByConnectorsKeepingItsDirection()
    {
        GraphNode r = node("r", 0), a = node("a", 60), b = node("b", 120);
        graph.connect(r, a);
        NodeMap movable = new NodeMap();
        // The NodeMap is filled with the edge that connect returns, and it is then registered
        // under KindWrapper.MOVABLE.
        movable.put(graph.connect(a, b), true);
        graph.addDataProvider(KindWrapper.MOVABLE, movable);

        // A limit of 200 takes in all three nodes (a span of 120), so only the movable edge
        // changes and no split takes place.
        List<?> parts = compactor(new FixedNode(), 200).compactAll(graph);

        assertEquals(1, parts.size());
        OrthogonalGraph part = (OrthogonalGraph) parts.get(0);
        // a->b is replaced by two edges, one from a to a connector for b and one from a connector
        // for a to b; both keep the original direction.
        assertEquals(Set.of("r->a", "a->~b", "~a->b"), edges(part));
        for (NodeCursor2 c = part.nodes(); c.valid(); c.forward())
        {
            if (new NeighbourScan(part).isSkipped(c.getNode()))
            {
                // Each connector has exactly one link, which means it stands in for the single end
                // of one edge.
                assertEquals(1, context.layoutInfo().infoOf(c.getNode()).linkCount());
            }
        }
    }

    @Test
    void splitWithAMovableEdgeEndsWithEachNodeInAPart()
    {
        GraphNode p = node("p", 0), q = node("q", 60), s = node("s", 120);
        graph.connect(p, q);
        graph.connect(s, node("t", 180));
        NodeMap movable = new NodeMap();
        movable.put(graph.connect(q, s), true);
        graph.addDataProvider(KindWrapper.MOVABLE, movable);
        // This call only sets the context, with a limit of 100 and growth off; the helper then
        // builds its own Compactor from that context.
        compactor(new FixedNode(), 100);

        assertSplitEndsWithEachNodeInAPart();
    }
}
