/*
 * Tests the directed graph core, in which a GraphBuilder owns GraphNode and GraphEdge objects and
 * keeps their indices dense through removals. The walk helper turns any PositionCursor into one
 * semicolon-joined string, so an ordering can be checked with a single assertion. Other tests
 * cover inserting an edge beside reference edges, moving cursors both ways and cyclically, and
 * building node and edge lists and a LinkedSequence. The last test copies a graph through
 * ViewFactory's EdgeFactory calls in a fixed order.
 */
package app.lookup;

import static org.junit.jupiter.api.Assertions.*;

import app.copy.EdgeFactory;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class GraphBuilderTest
{
    /**
     * Walks from the cursor's current position to its end and leaves it invalid, so a caller that
     * reuses the cursor finds it exhausted.
     */
    private static String walk(PositionCursor cursor)
    {
        StringBuilder text = new StringBuilder();

        for (; cursor.valid(); cursor.forward())
        {
            text.append(cursor.getObject()).append(';');
        }

        return text.toString();
    }

    @Test
    void holdsEditsAndRenumbersADirectedGraph()
    {
        GraphBuilder graph = new GraphBuilder();
        GraphNode a = graph.addNode(), b = graph.addNode(), c = graph.addNode();
        // ab and ab2 are parallel a-to-b edges and loop runs from c to c, so a has out-degree 2
        // and b has degree 3 once bc is added. c's in-degree of 2 comes from the loop and bc.
        GraphEdge ab = graph.connect(a, b), ab2 = graph.connect(a, b), loop = graph.connect(c, c);
        GraphEdge bc = graph.connect(b, c);

        assertEquals(3, graph.nodeCount());
        assertEquals(4, graph.edgeCount());
        assertEquals(2, a.outDegree());
        assertEquals(3, b.degree());
        assertEquals(2, c.inDegree());
        assertSame(b, ab.getOpposite(a));
        assertSame(a, ab.getOpposite(b));
        assertTrue(loop.isLoop());
        assertFalse(ab2.isLoop());

        // Removing ab moves ab2 down to index 0, which keeps edge indices contiguous.
        graph.removeEdge(ab);
        assertEquals(3, graph.edgeCount());
        assertEquals(1, a.outDegree());
        assertEquals(0, ab2.getIndex());

        // Removing a also removes ab2, leaving loop and bc; b and c shift to indices 0 and 1, and
        // a no longer reports a graph.
        graph.removeNode(a);
        assertEquals(2, graph.nodeCount());
        assertEquals(2, graph.edgeCount());
        assertEquals(0, b.index());
        assertEquals(1, c.index());
        assertEquals(0, loop.getIndex());
        assertEquals(1, bc.getIndex());
        assertEquals(1, b.degree());
        assertNull(a.getGraph());
    }

    @Test
    void placesAnEdgeBeforeOrAfterAReferenceEdge()
    {
        GraphBuilder graph = new GraphBuilder();
        GraphNode a = graph.addNode(), b = graph.addNode();
        GraphEdge first = graph.connect(a, b), last = graph.connect(a, b);
        // The trailing flags choose the side of each reference edge, 1 for before and 0 for after.
        // before therefore precedes first among a's out-edges but follows last among b's in-edges,
        // and after is placed the opposite way.
        GraphEdge before = new GraphEdge(graph, a, first, b, last, 1, 0);
        GraphEdge after = new GraphEdge(graph, a, first, b, first, 0, 1);

        // a's out-edges end up in the order before, first, after, last.
        assertEquals(before + ";" + first + ";" + after + ";" + last + ";", walk(new NodeCursorBaseProbe(a)));
        assertSame(before, a.firstOutEdge());
        assertSame(last, a.lastOutEdge());
        assertSame(after, b.firstInEdge());
        assertSame(before, b.lastInEdge());

        // With the end edges removed, the first and last pointers fall back to their former
        // neighbours.
        graph.removeEdge(before);
        graph.removeEdge(last);
        assertSame(first, a.firstOutEdge());
        assertSame(after, a.lastOutEdge());
        assertSame(first, b.lastInEdge());
    }

    /** Walks the out-edges themselves, to check their order. */
    private static class NodeCursorBaseProbe extends NodeCursorBase
    {
        /**
         * Starts the walk at node's out-edges.
         */
        NodeCursorBaseProbe(GraphNode node)
        {
            super(node);
        }

        /**
         * Returns the base cursor's current field, so walk prints the edges themselves.
         */
        public Object getObject()
        {
            return current;
        }
    }

    @Test
    void walksEdgesNeighboursAndSuccessorsBothWays()
    {
        GraphBuilder graph = new GraphBuilder();
        GraphNode a = graph.addNode(), b = graph.addNode(), c = graph.addNode();
        GraphEdge ab = graph.connect(a, b), ca = graph.connect(c, a), ac = graph.connect(a, c);

        // a.edges lists out-edges first (ab, ac) and then in-edges (ca), which is why ca comes
        // last even though it was created second.
        EdgeCursor2 edges = a.edges();
        assertEquals(3, edges.size());
        assertEquals(ab + ";" + ac + ";" + ca + ";", walk(edges));
        assertFalse(edges.valid());
        edges.toLast();
        assertSame(ca, edges.getEdge());
        // Stepping backward from the first position leaves the cursor invalid instead of wrapping;
        // only cyclicNext and cyclicPrevious wrap between the last and first positions.
        edges.backward();
        assertSame(ac, edges.getEdge());
        edges.backward();
        edges.backward();
        assertFalse(edges.valid());
        edges.toLast();
        edges.cyclicNext();
        assertSame(ab, edges.getEdge());
        edges.cyclicPrevious();
        assertSame(ca, edges.getEdge());

        // neighbors gives the opposite end of each edge in the same order as edges, so c appears
        // twice, once through ac and once through ca.
        assertEquals(b + ";" + c + ";" + c + ";", walk(a.neighbors()));
        NodeCursor2 successors = a.successors();
        assertEquals(2, successors.size());
        successors.toLast();
        assertSame(c, successors.getNode());
        successors.cyclicNext();
        assertSame(b, successors.getNode());
        successors.cyclicPrevious();
        assertSame(c, successors.getNode());
        // b has no out-edges, so its successor walk yields nothing.
        assertEquals("", walk(b.successors()));
        GraphNode lone = graph.addNode();
        EdgeCursor2 none = lone.edges();
        // On a node with no edges, the cyclic moves must leave the cursor invalid rather than
        // fail.
        none.cyclicNext();
        none.cyclicPrevious();
        assertFalse(none.valid());
        NodeCursor2 noSuccessors = lone.successors();
        noSuccessors.cyclicNext();
        noSuccessors.cyclicPrevious();
        assertFalse(noSuccessors.valid());
    }

    @Test
    void buildsNodeAndEdgeLists()
    {
        GraphBuilder graph = new GraphBuilder();
        GraphNode a = graph.addNode(), b = graph.addNode(), c = graph.addNode();
        GraphEdge ab = graph.connect(a, b), bc = graph.connect(b, c);
        // A filter that is true for every node except b, used by the filtering NodeList2
        // constructor.
        BooleanMap notB = new BooleanMap()
        {
            public Object get(Object key) { return null; }
            public int getInt(Object key) { return 0; }
            public double getDouble(Object key) { return 0; }
            public boolean getBool(Object key) { return key != b; }
        };

        NodeList2 all = new NodeList2(graph.nodes());
        assertArrayEquals(new GraphNode[] {a, b, c}, all.toNodeArray());
        assertArrayEquals(new GraphNode[] {a, c}, new NodeList2(graph.nodes(), notB).toNodeArray());
        assertArrayEquals(new GraphNode[] {c, a}, new NodeList2(new GraphNode[] {c, a}).toNodeArray());
        assertArrayEquals(new GraphNode[] {b, a}, new NodeList2(List.of(b, a).iterator()).toNodeArray());
        assertEquals(1, new NodeList2(b).size());

        // Popping from the copy leaves all at three nodes, so the copy does not share contents
        // with the list it came from.
        NodeList2 copy = new NodeList2(all);
        assertSame(a, copy.getFirst());
        assertSame(c, copy.getLast());
        assertSame(a, copy.popNode());
        assertArrayEquals(new GraphNode[] {b, c}, copy.toNodeArray());
        assertEquals(3, all.size());
        // A NodeList2 cursor also wraps from the last node to the first.
        NodeCursor2 nodes = all.newCursor();
        nodes.toLast();
        nodes.cyclicNext();
        assertSame(a, nodes.getNode());

        // Building an EntryList from another EntryList keeps the edge order, and a new cursor
        // starts on the first edge.
        EntryList edges = new EntryList(new EntryList(graph.edges()));
        assertArrayEquals(new GraphEdge[] {ab, bc}, edges.toEdgeArray());
        assertArrayEquals(new GraphEdge[] {bc}, new EntryList(new GraphEdge[] {bc}).toEdgeArray());
        assertArrayEquals(new GraphEdge[] {ab, bc}, new EntryList(List.of(ab, bc).iterator()).toEdgeArray());
        assertSame(bc, new EntryList(bc).getLast());
        assertSame(ab, edges.newCursor().getEdge());
        assertSame(ab, edges.popEdge());
        assertSame(bc, edges.getFirst());
    }

    @Test
    void keepsASequenceInOrder()
    {
        LinkedSequence sequence = new LinkedSequence();
        ListNode a = new ListNode(), b = new ListNode(), c = new ListNode(), d = new ListNode();
        sequence.addLast(a);
        sequence.addLast(c);
        // As with the edge flags, 1 inserts b before c and 0 inserts d after c, giving a, b, c, d.
        sequence.insert(b, c, 1);
        sequence.insert(d, c, 0);

        assertEquals(4, sequence.getSize());
        assertSame(a, sequence.first());
        assertSame(d, sequence.last());
        assertEquals(1, sequence.indexOf(b));
        assertSame(c, sequence.get(2));
        assertEquals(a + ";" + b + ";" + c + ";" + d + ";", walk(sequence.cursor()));

        sequence.remove(a);
        sequence.remove(d);
        // indexOf answers -1 for a node that has been removed.
        assertEquals(-1, sequence.indexOf(a));
        assertSame(b, sequence.first());
        assertSame(c, sequence.last());
        assertEquals(2, sequence.cursor().size());
    }

    @Test
    void copiesStructureThroughTheViewFactory()
    {
        GraphBuilder graph = new GraphBuilder();
        GraphNode a = graph.addNode(), b = graph.addNode();
        graph.connect(a, b);
        graph.connect(b, b);

        // Copies in this order: copyInto with the two graphs, createNode for each node to fill the
        // old-to-new map, and createEdge for each edge through that map. The four-argument
        // copyInto comes last, with the node map and an empty edge map.
        EdgeFactory factory = new ViewFactory();
        GraphBuilder copy = factory.createBuilder();
        Map<GraphNode, GraphNode> nodes = new HashMap<>();
        factory.copyInto(graph, copy);

        for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward())
        {
            nodes.put(c.getNode(), factory.createNode(copy, c.getNode()));
        }

        for (EdgeCursor2 c = graph.edges(); c.valid(); c.forward())
        {
            GraphEdge e = c.getEdge();
            factory.createEdge(copy, nodes.get(e.getFrom()), nodes.get(e.getTo()), e);
        }

        factory.copyInto(graph, copy, nodes, new HashMap<>());
        assertEquals(2, copy.nodeCount());
        assertEquals(2, copy.edgeCount());
        assertSame(nodes.get(b), nodes.get(a).firstOutEdge().getTo());
        // The copied loop, created after the a-to-b edge, ends up as the last out-edge of b's
        // copy.
        assertTrue(nodes.get(b).lastOutEdge().isLoop());
    }
}
