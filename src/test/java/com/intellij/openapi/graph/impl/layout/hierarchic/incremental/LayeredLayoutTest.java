/*
 * Tests the incremental hierarchic layering pieces through their API wrappers: the layerer, layer
 * constraints, merging of layerings, single layers, and the item factory that inserts helper
 * nodes. All tests share one LayoutGraph over an OrthogonalGraph and one LayersDelegate, seen both
 * directly and as Layers. They also share one LayoutDataProviderDelegate that holds per-node and
 * per-edge data such as reversal flags, ports and groups. Helpers unwrap API nodes and edges to
 * core objects so layer indices and data records can be read straight from the delegates.
 * assignLayers runs a new LayererDelegate over the shared graph, layers and data.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import static org.junit.jupiter.api.Assertions.*;

import app.layout.PortConstraintDelegate;
import app.layout.grid.RowDescriptorDelegate;
import app.layout.hierarchic.incremental.*;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.PortConstraint;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grid.RowDescriptor;
import com.intellij.openapi.graph.layout.hierarchic.incremental.*;
import engine.layout.OrthogonalGraph;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class LayeredLayoutTest
{
    private final LayoutGraph graph = api(new OrthogonalGraph(), LayoutGraph.class);
    /**
     * layersCore and layers are one layering, read through the delegate for index lookups and
     * passed through the API for calls; data and ldp pair up the same way.
     */
    private final LayersDelegate layersCore = new LayersDelegate();
    private final Layers layers = api(layersCore, Layers.class);
    private final LayoutDataProviderDelegate data = new LayoutDataProviderDelegate();
    private final LayoutDataProvider ldp = api(data, LayoutDataProvider.class);
    private final Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();

    private static <T> T api(Object core, Class<T> type)
    {
        return type.cast(GraphBase.wrap(core, type));
    }

    private static GraphNode core(Node node)
    {
        return (GraphNode) GraphBase.unwrap(node, GraphNode.class);
    }

    private EdgeDataDelegate data(Edge edge)
    {
        return data.getEdgeData((GraphEdge) GraphBase.unwrap(edge, GraphEdge.class));
    }

    /**
     * Index of the layer holding the node, read from the core layering.
     */
    private int layerOf(Node node)
    {
        return layersCore.layerOf(core(node)).getIndex();
    }

    private void assignLayers()
    {
        // Fills the shared layersCore; assignLayersAgain clears it before running this again.
        api(new LayererDelegate(), Layerer.class).assignLayers(graph, layers, ldp);
    }

    private static List<Node> nodes(Layer layer)
    {
        List<Node> nodes = new ArrayList<>();

        for (NodeCursor cursor = layer.getList().nodes(); cursor.ok(); cursor.next())
        {
            nodes.add(cursor.node());
        }

        return nodes;
    }

    @Test
    void layersEachNodeOnItsLongestPathAndReversesAnEdgeThatClosesACycle()
    {
        // The path a -> b -> c puts c two layers below a even though the edge a -> c is shorter;
        // the self-loop on c does not change its layer.
        graph.createEdge(a, b);
        graph.createEdge(b, c);
        graph.createEdge(a, c);
        graph.createEdge(c, c);
        assignLayers();
        assertEquals(List.of(0, 1, 2), List.of(layerOf(a), layerOf(b), layerOf(c)));

        LayoutGraph cycle = api(new OrthogonalGraph(), LayoutGraph.class);
        Node x = cycle.createNode(), y = cycle.createNode(), z = cycle.createNode();
        Edge[] edges = {cycle.createEdge(x, y), cycle.createEdge(y, z), cycle.createEdge(z, x)};
        LayersDelegate cycleLayers = new LayersDelegate();
        api(new LayererDelegate(), Layerer.class).assignLayers(cycle, api(cycleLayers, Layers.class), ldp);
        // Every node of the directed triangle is placed in some layer, three in all across the
        // layers.
        assertEquals(3, contents(cycleLayers).stream().mapToInt(List::size).sum());
        for (Edge edge : edges)
        {
            int from = cycleLayers.layerOf(core(edge.source())).getIndex(), to = cycleLayers.layerOf(core(edge.target())).getIndex();
            // Each edge must point downward unless its data marks it reversed, in which case it
            // points upward.
            assertTrue(data(edge).reversed ? to < from : to > from);
        }
    }

    @Test
    void honoursLayerConstraintsByPriorityUntilTheyAreRemovedOrDisposed()
    {
        Node d = graph.createNode(), e = graph.createNode(), f = graph.createNode(), p = graph.createNode(), q = graph.createNode();
        graph.createEdge(b, c);
        // b -> d gets a same-layer constraint below, so it ends up among that layer's same-layer
        // edges; a -> f is forced upward by f's top constraint.
        Edge toTop = graph.createEdge(a, f), inOneLayer = graph.createEdge(b, d);
        LayerConstraintFactory constraints = api(new LayerConstraintFactoryDelegate(core(a).getGraph()), LayerConstraintFactory.class);
        // Ties c below a; with these arguments c ends up exactly two layers under a.
        constraints.addPlaceNodeBelowConstraint(c, a, 1, 2);
        constraints.addPlaceNodeInSameLayerConstraint(d, b);
        // Bottom and top put e in the last layer and f in layer 0, so the edge a -> f has to point
        // upward and is marked reversed.
        constraints.addPlaceNodeAtBottomConstraint(e);
        constraints.addPlaceNodeAtTopConstraint(f);
        // Two opposite constraints on p and q; the below constraint with priority 5 wins, putting
        // p one layer under q.
        constraints.addPlaceNodeAboveConstraint(p, q, 1);
        constraints.addPlaceNodeBelowConstraint(p, q).setPriority(5);
        assignLayers();
        assertEquals(2, layerOf(c) - layerOf(a));
        assertEquals(layerOf(b), layerOf(d));
        assertEquals(layersCore.size() - 1, layerOf(e));
        assertEquals(0, layerOf(f));
        assertEquals(1, layerOf(p) - layerOf(q));
        assertTrue(data(toTop).reversed);
        assertArrayEquals(new Object[] {inOneLayer}, api(layersCore.getLayer(layerOf(b)), Layer.class).getSameLayerEdges().toArray());

        // Removing p's constraints leaves p and q with no edges or constraints, and they share a
        // layer, while the other constraints still hold.
        constraints.removeConstraints(p);
        assignLayersAgain();
        assertEquals(layerOf(q), layerOf(p));
        assertEquals(2, layerOf(c) - layerOf(a));

        // Disposing the factory drops all constraints: c follows b by one layer through its edge,
        // e falls to layer 0, and a -> f is no longer reversed.
        constraints.dispose();
        assignLayersAgain();
        assertEquals(1, layerOf(c) - layerOf(b));
        assertEquals(0, layerOf(e));
        assertFalse(data(toTop).reversed);
    }

    private void assignLayersAgain()
    {
        // Removes every layer so the next run starts from an empty layering.
        while (layersCore.size() > 0)
        {
            layersCore.remove(0);
        }

        assignLayers();
    }

    private List<List<Node>> contents(LayersDelegate layering)
    {
        List<List<Node>> contents = new ArrayList<>();

        for (int i = 0; i < layering.size(); i++)
        {
            contents.add(nodes(api(layering.getLayer(i), Layer.class)));
        }

        return contents;
    }

    private Layer layer(LayersDelegate layering, Node... nodes)
    {
        // Appends a new normal layer at the end of the given layering and adds the nodes in order.
        Layer layer = api(layering.insert(LayerDelegate.NORMAL, layering.size()), Layer.class);

        for (Node node : nodes)
        {
            layer.add(node);
        }

        return layer;
    }

    @Test
    void mergesTheLayersOfOnePartIntoTheLayersOfTheRest()
    {
        Node d = graph.createNode(), e = graph.createNode();
        LayersDelegate other = new LayersDelegate();
        layer(layersCore, a);
        layer(layersCore, b);
        layer(other, c);
        layer(other, d);
        layer(other, e);
        // Merges layer by layer: index 0 of the other layering joins index 0 of the rest, and a
        // layer beyond the end becomes a new one; the other layering is left empty.
        api(new LayeredComponentsMergerDelegate(), LayeredComponentsMerger.class).merge(graph, ldp, layers, api(other, Layers.class));
        assertEquals(List.of(List.of(a, c), List.of(b, d), List.of(e)), contents(layersCore));
        assertEquals(0, other.size());
    }

    @Test
    void aLayerKeepsItsNodesInOrderItsSameLayerEdgesItsIndexAndItsRow()
    {
        Layer first = layer(layersCore, a, b, c);
        // Inserting at index 0 shifts the existing layer to index 1.
        Layer second = api(layersCore.insert(LayerDelegate.NORMAL, 0), Layer.class);
        assertEquals(1, first.getIndex());
        first.remove(b);
        assertEquals(List.of(a, c), nodes(first));
        // A list passed as the new order replaces the layer's order, here c before a.
        YList order = api(new app.lookup.DeferredSet(), YList.class);
        order.addLast(c);
        order.addLast(a);
        first.setNodeOrder(order);
        assertEquals(List.of(c, a), nodes(first));

        Edge edge = graph.createEdge(a, c);
        first.addSameLayerEdge(edge);
        assertArrayEquals(new Object[] {edge}, first.getSameLayerEdges().toArray());

        // Removing the layer in front moves first back to index 0.
        second.remove();
        assertEquals(0, first.getIndex());
        RowDescriptor row = api(new RowDescriptorDelegate(), RowDescriptor.class);
        first.setRow(row);
        assertSame(row, first.getRow());
    }

    @Test
    void theItemFactoryMakesDummyItemsWithTheirDataAndTakesThemOutAgain()
    {
        Node d = graph.createNode();
        Layer top = layer(layersCore, a);
        layer(layersCore, b);
        layer(layersCore, c);
        layer(layersCore, d);
        ItemFactory factory = api(new ItemFactoryDelegate((OrthogonalGraph) GraphBase.unwrap(graph, OrthogonalGraph.class), layersCore, data), ItemFactory.class);

        // An edge from layer 0 to layer 3 becomes a chain of three edges, with a bend node in each
        // layer between them, 1 and 2.
        Edge[] chain = factory.insertEdge(graph.createEdge(a, d)).toEdgeArray();
        assertEquals(3, chain.length);
        assertEquals(List.of(a, d), List.of(chain[0].source(), chain[2].target()));

        for (int i = 1; i < 3; i++)
        {
            Node bend = chain[i].source();
            assertEquals(List.of(i, (int) NodeDataDelegate.BEND), List.of(layerOf(bend), (int) data.getNodeData(core(bend)).type));
            assertEquals(chain[i - 1].target(), bend);
        }

        Edge edge = graph.createEdge(a, b);
        // A proxy for the edge a -> b lands in layer 1; destroying it hands back an edge with the
        // same ends.
        Node proxy = factory.createProxyNode(edge, false);
        assertEquals(1, layerOf(proxy));
        edge = factory.destroyProxyNode(proxy);
        assertEquals(List.of(a, b), List.of(edge.source(), edge.target()));
        // Each kind of same-layer proxy, once destroyed, leaves an edge a -> b again.
        edge = factory.destroySameLayerProxy(factory.createSameLayerProxy(top, edge, a));
        assertEquals(List.of(a, b), List.of(edge.source(), edge.target()));
        edge = factory.destroySameLayerSwitchProxy(factory.createSameLayerSwitchProxy(top, edge));
        assertEquals(List.of(a, b), List.of(edge.source(), edge.target()));
        factory.destroySameLayerSideProxy(factory.createSameLayerSideProxy(top, a, edge));
        // The edge is found again by its ends after the side proxy is gone.
        edge = a.getEdgeTo(b);
        // Four original nodes plus the two bend nodes from the chain; no proxy node is left.
        assertEquals(6, graph.N());

        Layer old = api(layersCore.getLayer(1), Layer.class);
        // Inserting a label layer at index 1 pushes the old layer 1 to index 2. Destroying it sets
        // its index to -1 and moves the old layer back.
        Layer label = factory.insertLabelNodeLayer(true, 1);
        assertEquals(List.of(1, 2, (int) LayerDelegate.LABEL), List.of(label.getIndex(), old.getIndex(), (int) label.getType()));
        factory.destroyLabelNodeLayer(label, false);
        assertEquals(List.of(-1, 1), List.of(label.getIndex(), old.getIndex()));

        Rectangle2D.Double box = new Rectangle2D.Double(1, 2, 3, 4);
        // The distance node's data keeps the very box instance passed in.
        assertSame(box, data.getNodeData(core(factory.createDistanceNode(top, box, new Edge[] {edge}))).box);

        PortConstraint port = api(new PortConstraintDelegate(), PortConstraint.class);
        // true selects the source side, so the port lands in sourcePort, and the returned record
        // is the edge's own data; the two groups go to source and target in that order.
        EdgeData record = factory.setTemporaryPortConstraint(edge, true, port);
        factory.setTemporaryEdgeGroups(edge, "in", "out");
        assertSame(data(edge), GraphBase.unwrap(record, EdgeDataDelegate.class));
        assertSame(GraphBase.unwrap(port, PortConstraintDelegate.class), data(edge).sourcePort);
        assertEquals(List.of("in", "out"), List.of(data(edge).sourceGroup, data(edge).targetGroup));
    }
}
