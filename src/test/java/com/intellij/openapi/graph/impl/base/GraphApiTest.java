/*
 * Tests the wrapper API that GraphBase.wrap lays over a GraphBuilder core. The Graph view creates,
 * hides, reorders, sorts, copies and removes nodes and edges, and unwrapping it yields the same
 * core. Every test starts from three nodes a, b and c made through the view. The names helper
 * prints a YCursor's elements joined by semicolons and leaves the cursor exhausted. Further tests
 * cover copy factories, data maps and providers, listeners, cursors, lists and the wrap and unwrap
 * rules.
 */
package com.intellij.openapi.graph.impl.base;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeList2;
import com.intellij.openapi.graph.base.*;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.GraphCopier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class GraphApiTest
{
    private final GraphBuilder core = new GraphBuilder();
    /**
     * JUnit Jupiter makes a new test instance per method by default, so every test gets its own
     * core, view and three nodes.
     */
    private final Graph graph = (Graph) GraphBase.wrap(core, Graph.class);
    private final Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();

    private static String names(YCursor cursor)
    {
        StringBuilder text = new StringBuilder();

        for (; cursor.ok(); cursor.next())
        {
            text.append(cursor.current()).append(';');
        }

        return text.toString();
    }

    @Test
    void buildsAndEditsAGraph()
    {
        Edge ab = graph.createEdge(a, b), bc = graph.createEdge(b, c);
        // With flags 1 and 0, ac goes before ab among a's out-edges and after bc among c's
        // in-edges.
        Edge ac = graph.createEdge(a, ab, c, bc, 1, 0);
        assertSame(ac, a.firstOutEdge());
        assertSame(ac, c.lastInEdge());

        // hide removes an edge from the view and unhide restores it. Hiding b also hides ab and
        // bc, leaving only ac, so after b is unhidden those edges must be unhidden one by one.
        graph.hide(bc);
        assertFalse(graph.contains(bc));
        assertEquals(1, c.inDegree());
        graph.unhide(bc);
        assertTrue(graph.contains(bc));
        graph.hide(b);
        assertFalse(graph.contains(b));
        assertEquals(1, graph.E());
        graph.unhide(b);
        graph.unhide(ab);
        graph.unhide(bc);

        // The three-argument changeEdge sets new ends, turning ab into c to a, and reverseEdge
        // flips it back to a to c.
        graph.changeEdge(ab, c, a);
        assertSame(c, ab.source());
        graph.reverseEdge(ab);
        assertSame(a, ab.source());
        assertSame(c, ab.target());
        // The seven-argument form takes a reference edge and a flag for each end; with null
        // references, ab becomes b to a and a's first in-edge.
        graph.changeEdge(ab, b, null, 0, a, null, 0);
        assertSame(b, ab.source());
        assertSame(ab, a.firstInEdge());
        // Taking ac as the reference at both ends makes ab run from a to c and places it after ac
        // in both lists.
        graph.changeEdge(ab, ac, ac, 0, 0);
        assertSame(ab, a.lastOutEdge());
        assertSame(ab, ac.nextInEdge());

        // These calls reorder the global node and edge sequences; moving ab last gives it index 2
        // of three, so indices follow sequence order.
        graph.moveToFirst(c);
        assertSame(c, graph.firstNode());
        graph.moveToLast(c);
        assertSame(c, graph.lastNode());
        graph.moveToFirst(ab);
        assertSame(ab, graph.firstEdge());
        graph.moveToLast(ab);
        assertSame(ab, graph.lastEdge());
        assertEquals(2, ab.index());

        // removeEdge takes ab out of the graph and reInsertEdge puts it back.
        graph.removeEdge(ab);
        assertFalse(graph.contains(ab));
        assertEquals(2, graph.E());
        graph.reInsertEdge(ab);
        assertTrue(graph.contains(ab));
        // At this point ab, ac and bc all touch c, so removing c leaves no edges, while b keeps
        // index 1. reInsertNode brings c back but none of its edges.
        graph.removeNode(c);
        assertFalse(graph.contains(c));
        assertEquals(0, graph.edgeCount());
        assertEquals(1, b.index());
        graph.reInsertNode(c);
        assertEquals(3, graph.N());
        graph.clear();
        assertTrue(graph.isEmpty());
    }

    @Test
    void answersQueries()
    {
        Edge ab = graph.createEdge(a, b), bb = graph.createEdge(b, b);
        // N and nodeCount, and E and edgeCount, report the same counts.
        assertEquals(3, graph.N());
        assertEquals(3, graph.nodeCount());
        assertEquals(2, graph.E());
        assertEquals(2, graph.edgeCount());
        assertFalse(graph.isEmpty());
        assertTrue(graph.contains(a));
        assertTrue(graph.contains(bb));
        // containsEdge respects direction, so b to a is not found.
        assertTrue(graph.containsEdge(a, b));
        assertFalse(graph.containsEdge(b, a));
        assertSame(a, graph.firstNode());
        assertSame(c, graph.lastNode());
        assertSame(ab, graph.firstEdge());
        assertSame(bb, graph.lastEdge());
        assertArrayEquals(new Node[] {a, b, c}, graph.getNodeArray());
        assertArrayEquals(new Edge[] {ab, bb}, graph.getEdgeArray());
        assertEquals(a + ";" + b + ";" + c + ";", names(graph.nodes()));
        assertEquals(ab + ";" + bb + ";", names(graph.edges()));
        assertTrue(bb.isSelfLoop());

        // A second interface over the same core. Its nodeObjects wrap back to a, and getSource
        // accepts an element from edgeObjects while getTarget accepts the wrapper ab; both answer
        // with the fixture's wrapped nodes.
        GraphInterface view = new GraphInterfaceImpl(core);
        Iterator nodes = view.nodeObjects();
        assertEquals(a, GraphBase.wrap(nodes.next(), Node.class));
        Iterator edges = graph.edgeObjects();
        Object first = edges.next();
        assertSame(a, view.getSource(first));
        assertSame(b, view.getTarget(ab));
        assertSame(bb, GraphBase.wrap(edges.next(), Edge.class));
        assertFalse(edges.hasNext());
    }

    @Test
    void copiesAGraph()
    {
        graph.createEdge(a, b);
        graph.createEdge(b, c);
        // createCopy builds new nodes with the same structure, while createGraph returns an empty
        // graph.
        Graph copy = graph.createCopy();
        assertEquals(3, copy.N());
        assertEquals(2, copy.E());
        assertNotSame(a, copy.firstNode());
        assertEquals(1, copy.firstNode().outDegree());
        assertTrue(graph.createGraph().isEmpty());

        // A copy factory taken from one graph can be set on another, and Node.createCopy places
        // the copied node in the graph it is given.
        GraphCopier.CopyFactory factory = graph.getGraphCopyFactory();
        Graph other = factory.createGraph();
        other.setGraphCopyFactory(factory);
        assertSame(factory, other.getGraphCopyFactory());
        Node copied = a.createCopy(other);
        assertSame(other, copied.getGraph());

        // Wraps a NodeList2 of a's and b's core nodes, so the view can move them as a list.
        NodeList moved = (NodeList) GraphBase.wrap(new NodeList2(new GraphNode[] {(GraphNode) GraphBase.unwrap(a, GraphNode.class), (GraphNode) GraphBase.unwrap(b, GraphNode.class)}), NodeList.class);
        // a and b move to other together with ab, the edge between them. The returned list holds
        // the cut edge bc, whose source is b. graph keeps only c, and other has three nodes after
        // its earlier copied node.
        EdgeList cut = graph.moveSubGraph(moved, other);
        assertEquals(1, cut.size());
        assertSame(b, cut.firstEdge().source());
        assertEquals(1, graph.N());
        assertEquals(0, graph.E());
        assertEquals(3, other.N());
        assertEquals(1, other.E());
        assertSame(other, a.getGraph());
        assertSame(other, a.firstOutEdge().getGraph());
    }

    @Test
    void copiesThroughTheCallersOwnCopyFactory()
    {
        Edge ab = graph.createEdge(a, b);
        Graph image = (Graph) GraphBase.wrap(new GraphBuilder(), Graph.class);
        List<Object> seen = new ArrayList<>();
        List<Map> maps = new ArrayList<>();
        // Records the calls made during the copy and the two maps handed to postCopyGraphData.
        graph.setGraphCopyFactory(new GraphCopier.CopyFactory()
        {
            public Node copyNode(Graph owner, Node node)
            {
                seen.add(node);
                return owner.createNode();
            }

            public Edge copyEdge(Graph owner, Node source, Node target, Edge edge)
            {
                seen.add(edge);
                return owner.createEdge(source, target);
            }

            public Graph createGraph()
            {
                return image;
            }

            public void preCopyGraphData(Graph original, Graph copy)
            {
                seen.add(original);
            }

            public void postCopyGraphData(Graph original, Graph copy, Map nodeMap, Map edgeMap)
            {
                maps.add(nodeMap);
                maps.add(edgeMap);
            }
        });

        // createCopy returns the factory's own graph.
        assertSame(image, graph.createCopy());
        // preCopyGraphData comes first, then each node in graph order, then each edge.
        assertEquals(List.of(graph, a, b, c, ab), seen);
        assertEquals(3, image.N());
        // The maps lead from original elements to their copies.
        assertSame(image.firstNode(), maps.get(0).get(a));
        assertSame(image.lastNode(), maps.get(0).get(c));
        assertSame(image.firstEdge(), maps.get(1).get(ab));
    }

    @Test
    void attachesData()
    {
        Edge ab = graph.createEdge(a, b);
        NodeMap nodes = graph.createNodeMap();
        EdgeMap edges = graph.createEdgeMap();
        // Values of several types can be set per element; b holds both a double and an object, and
        // get reads the object.
        nodes.setInt(a, 7);
        nodes.setDouble(b, 2.5);
        nodes.setBool(c, true);
        nodes.set(b, "x");
        edges.setDouble(ab, 1.5);
        // A new NodeImpl around a's core node finds a's value, so map keys match by underlying
        // node.
        assertEquals(7, nodes.getInt(new NodeImpl((GraphNode) GraphBase.unwrap(a, GraphNode.class))));
        assertEquals("x", nodes.get(b));
        assertTrue(nodes.getBool(c));
        // An unset bool reads as false.
        assertFalse(nodes.getBool(a));
        assertEquals(1.5, edges.getDouble(ab));
        assertArrayEquals(new NodeMap[] {nodes}, graph.getRegisteredNodeMaps());
        assertArrayEquals(new EdgeMap[] {edges}, graph.getRegisteredEdgeMaps());
        // Created maps stay registered until they are disposed.
        graph.disposeNodeMap(nodes);
        graph.disposeEdgeMap(edges);
        assertEquals(0, graph.getRegisteredNodeMaps().length + graph.getRegisteredEdgeMaps().length);

        DataProvider own = new DataProvider()
        {
            public Object get(Object key) { return key; }
            public int getInt(Object key) { return ((Node) key).index(); }
            public double getDouble(Object key) { return 0; }
            public boolean getBool(Object key) { return false; }
        };
        // Providers are stored by key and the keys come back in insertion order.
        graph.addDataProvider("map", nodes);
        graph.addDataProvider("own", own);
        assertSame(nodes, graph.getDataProvider("map"));
        assertSame(own, graph.getDataProvider("own"));
        assertArrayEquals(new Object[] {"map", "own"}, graph.getDataProviderKeys());
        // Unwrapping own gives a core-level map that wraps a core node before calling own, so c's
        // getInt answers its index, 2.
        assertEquals(2, ((app.lookup.BooleanMap) GraphBase.unwrap(own, app.lookup.BooleanMap.class)).getInt(GraphBase.unwrap(c, GraphNode.class)));
        graph.removeDataProvider("map");
        assertNull(graph.getDataProvider("map"));
    }

    @Test
    void tellsListenersOfChanges()
    {
        List<String> heard = new ArrayList<>();
        // Records each event as type, colon and data, adding ? when the event names a different
        // graph.
        GraphListener listener = event -> heard.add(event.getType() + ":" + event.getData() + (event.getGraph() == graph ? "" : "?"));
        graph.addGraphListener(listener);
        assertTrue(graph.getGraphListeners().hasNext());

        graph.firePreEvent("batch");
        Node d = graph.createNode();
        Edge ad = graph.createEdge(a, d);
        graph.removeEdge(ad);
        graph.createEdge(d, a);
        graph.removeNode(d);
        graph.firePostEvent();
        // Each call yields one event in order, with pre carrying batch and post carrying null.
        // Removing d first reports its remaining edge to a by that edge's string, then d itself.
        assertEquals(List.of("3:batch", "0:" + d, "1:" + ad, "5:" + ad, "1:#3 -> #0", "5:#3 -> #0", "2:" + d, "4:null"), heard);

        graph.removeGraphListener(listener);
        graph.createNode();
        // After the listener is removed, new changes add nothing.
        assertEquals(8, heard.size());
        assertFalse(graph.getGraphListeners().hasNext());
    }

    @Test
    void navigatesFromANode()
    {
        Edge ab = graph.createEdge(a, b), ca = graph.createEdge(c, a), ac = graph.createEdge(a, c), ba = graph.createEdge(b, a);
        // a has two out-edges and two in-edges; edges lists the outs before the ins, and neighbors
        // follows that order.
        assertEquals(4, a.degree());
        assertEquals(2, a.inDegree());
        assertEquals(2, a.outDegree());
        assertEquals(2, c.index());
        assertSame(graph, a.getGraph());
        assertSame(ab, a.firstOutEdge());
        assertSame(ac, a.lastOutEdge());
        assertSame(ca, a.firstInEdge());
        assertSame(ba, a.lastInEdge());
        assertEquals(ab + ";" + ac + ";" + ca + ";" + ba + ";", names(a.edges()));
        assertEquals(ca + ";" + ba + ";", names(a.inEdges()));
        // These forms start the walk at the given edge.
        assertEquals(ba + ";", names(a.inEdges(ba)));
        assertEquals(ab + ";" + ac + ";", names(a.outEdges()));
        assertEquals(ac + ";", names(a.outEdges(ac)));
        assertEquals(b + ";" + c + ";" + c + ";" + b + ";", names(a.neighbors()));
        assertEquals(c + ";" + b + ";", names(a.predecessors()));
        assertEquals(b + ";" + c + ";", names(a.successors()));
        assertSame(ac, a.getEdgeTo(c));
        assertSame(ca, a.getEdgeFrom(c));
        assertSame(ab, a.getEdge(b));
        assertSame(a, ab.opposite(b));
        // b has no edge to c, so the lookup returns null.
        assertNull(b.getEdgeTo(c));
        assertNull(ba.nextInEdge());
        assertSame(ac, ab.nextOutEdge());
        assertSame(ab, ac.prevOutEdge());
        assertSame(ca, ba.prevInEdge());

        // Orders edges by descending core index; these two calls reorder only a's own out-edge and
        // in-edge lists.
        Comparator byIndexDown = (x, y) -> ((GraphEdge) y).getIndex() - ((GraphEdge) x).getIndex();
        a.sortOutEdges(byIndexDown);
        a.sortInEdges(byIndexDown);
        assertEquals(ac + ";" + ab + ";", names(a.outEdges()));
        assertEquals(ba + ";" + ca + ";", names(a.inEdges()));
        // This two-comparator call puts a's out-edges back in ascending order.
        graph.sortEdges(null, byIndexDown.reversed());
        assertEquals(ab + ";" + ac + ";", names(a.outEdges()));
        // Sorting nodes by descending index puts c first; the one-comparator sortEdges reorders
        // the global edge list, where ba has the highest index, 3.
        graph.sortNodes((x, y) -> ((GraphNode) y).index() - ((GraphNode) x).index());
        assertSame(c, graph.firstNode());
        graph.sortEdges(byIndexDown);
        assertSame(ba, graph.firstEdge());
    }

    @Test
    void walksCursorsListsAndCells()
    {
        NodeCursor nodes = graph.nodes();
        assertEquals(3, nodes.size());
        // prev steps back normally, the cyclic moves wrap at both ends, next past the last node
        // makes the cursor invalid, and toFirst returns to a.
        nodes.toLast();
        assertSame(c, nodes.node());
        nodes.prev();
        assertSame(b, nodes.current());
        nodes.cyclicNext();
        nodes.cyclicNext();
        assertSame(a, nodes.node());
        nodes.cyclicPrev();
        assertSame(c, nodes.node());
        nodes.next();
        assertFalse(nodes.ok());
        nodes.toFirst();
        assertSame(a, nodes.node());

        // Wrapping a NodeList2 gives the NodeList API over the same core list.
        NodeList list = (NodeList) GraphBase.wrap(new NodeList2(core.nodes()), NodeList.class);
        assertEquals(a + ";" + b + ";" + c + ";", names(list.nodes()));
        assertSame(a, list.firstNode());
        assertSame(c, list.lastNode());
        assertArrayEquals(new Node[] {a, b, c}, list.toNodeArray());
        YCursor cursor = list.cursor();
        cursor.toLast();
        assertSame(c, cursor.current());
        assertEquals(3, cursor.size());

        ListCell cell = list.firstCell();
        assertSame(b, cell.succ().getInfo());
        assertSame(cell, cell.succ().pred());
        // setInfo replaces the element held in a cell, so the list becomes c, b, c and popNode
        // returns c.
        cell.setInfo(c);
        assertSame(c, list.popNode());
        assertEquals(2, list.size());
        // addLast returns the new cell, whose predecessor holds c, giving b, c, a.
        assertSame(c, list.addLast(a).pred().getInfo());
        assertArrayEquals(new Object[] {b, c, a}, list.toArray());
        assertFalse(list.isEmpty());
    }

    @Test
    void wrapsOnceAndUnwrapsOnlyKnownForms()
    {
        // wrap maps null to null and returns the existing wrapper for a known core node.
        assertNull(GraphBase.wrap(null, Node.class));
        assertSame(a, GraphBase.wrap(GraphBase.unwrap(a, GraphNode.class), Node.class));
        assertEquals(a, new NodeImpl((GraphNode) GraphBase.unwrap(a, GraphNode.class)));
        // A value with no wrapper form, such as a String, passes through unchanged.
        assertSame("key", GraphBase.wrap("key", Object.class));
        assertSame(core, GraphBase.unwrap(graph, Object.class));
        // Core node and edge cursors wrap to NodeCursor and EdgeCursor.
        YCursor asYCursor = (YCursor) GraphBase.wrap(core.nodes(), YCursor.class);
        assertInstanceOf(NodeCursor.class, asYCursor);
        assertInstanceOf(EdgeCursor.class, GraphBase.wrap(core.edges(), EdgeCursor.class));
        // A core InvalidPositionException wraps to WrongGraphStructure, which keeps its message.
        WrongGraphStructure wrong = (WrongGraphStructure) GraphBase.wrap(new app.lookup.InvalidPositionException("bad"), WrongGraphStructure.class);
        assertEquals("bad", wrong.getIllegalArgumentException().getMessage());
        // Unwrapping an unrelated object as a GraphNode throws ClassCastException.
        assertThrows(ClassCastException.class, () -> GraphBase.unwrap(new Object(), GraphNode.class));
    }
}
