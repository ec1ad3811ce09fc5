/*
 * Builds and tears down the helper items of a layering: layers through LayersDelegate, nodes and
 * edges through the OrthogonalGraph, and their records through LayoutDataProviderDelegate, which
 * every method shares. Each node is added to the graph, then to its layer if one is given, then
 * given its record. Each edge made through createEdge gets a fresh EdgeDataDelegate naming its
 * type and the edge it stands for. The proxy and connector nodes made here go through split, which
 * leaves each new node with one in-edge and one out-edge, and the matching destroy methods rely on
 * that through join. The create...Data methods only set a record on a node or edge that already
 * exists.
 */
package app.layout.hierarchic.incremental;

import app.layout.PortConstraintDelegate;
import app.lookup.EntryList;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import engine.layout.OrthogonalGraph;
import java.awt.geom.Rectangle2D;

/**
 * Makes the dummy nodes, edges and layers of a layering of one graph, each with its data record.
 * A node that lies on an edge replaces it by two dummy edges through the node, and the matching
 * destroy joins them into one edge between the original ends, with the original's data.
 */
public class ItemFactoryDelegate
{
    private final OrthogonalGraph graph;
    private final LayersDelegate layers;
    /**
     * join reads the record of the edge a proxy stood in for, after split has already removed that
     * edge from the graph.
     */
    private final LayoutDataProviderDelegate data;

    public ItemFactoryDelegate(OrthogonalGraph graph, LayersDelegate layers, LayoutDataProviderDelegate data)
    {
        this.graph = graph;
        this.layers = layers;
        this.data = data;
    }

    /**
     * Adds a layer of the type above layer index, or below it.
     */
    private LayerDelegate insertLayer(byte type, boolean above, int index)
    {
        // Example: index 2 with above false inserts at 3, so the old layer 3 and all after it move
        // down by one; with above true it inserts at 2, pushing layer 2 itself down.
        return layers.insert(type, above ? index : index + 1);
    }

    public LayerDelegate insertGroupNodeLayer(boolean above, int index)
    {
        return insertLayer(LayerDelegate.GROUP_NODE, above, index);
    }

    public LayerDelegate insertLabelNodeLayer(boolean above, int index)
    {
        return insertLayer(LayerDelegate.LABEL, above, index);
    }

    public LayerDelegate insertGroupConnectorLayer(boolean above, int index)
    {
        return insertLayer(LayerDelegate.GROUP_CONNECTOR, above, index);
    }

    /**
     * Takes the layer out of its layers; the flag is not read.
     */
    public void destroyLabelNodeLayer(LayerDelegate layer, boolean isNormalLayer)
    {
        layer.remove();
    }

    /**
     * Same as destroyLabelNodeLayer, and the flag is not read here either.
     */
    public void destroyGroupConnectorLayer(LayerDelegate layer, boolean isNormalLayer)
    {
        layer.remove();
    }

    /**
     * Replaces an edge that spans layers by a chain of dummy edges, with a bend node in each layer
     * in between, and returns the chain; an edge between neighbouring layers stays as it is.
     */
    public EntryList insertEdge(GraphEdge edge)
    {
        EntryList chain = new EntryList();
        // Both ends must lie in a layer, since the result of layerOf is used without a null check.
        int from = layers.layerOf(edge.getFrom()).getIndex(), to = layers.layerOf(edge.getTo()).getIndex();
        // step picks the direction, so an edge that points upward gets its bends from its source
        // layer up toward its target.
        int step = from < to ? 1 : -1;
        GraphNode source = edge.getFrom();

        // Multiplying by step lets one test serve both directions. Example: from 1 to 4 visits 2
        // and 3; from 4 to 1 visits 3 and 2, since -3 and -2 are below -1 while -1 is not.
        for (int i = from + step; i * step < to * step; i += step)
        {
            GraphNode bend = createBendNode(layers.getLayer(i), edge);
            // Only the first piece, which starts at the real source, is marked firstInPath; each
            // piece is a DUMMY edge whose record points back to the original edge.
            chain.add(createDummyEdge(source, bend, edge, false, chain.isEmpty()));
            source = bend;
        }

        // Ends in neighbouring layers, or in the same layer, create no bends, so the original edge
        // is kept and returned alone.
        if (chain.isEmpty())
        {
            return new EntryList(edge);
        }

        // The last piece joins the last bend to the real target, so from 1 to 4 gives three
        // pieces; the original is removed only after every piece has been made.
        chain.add(createDummyEdge(source, edge.getTo(), edge, false, false));
        graph.removeEdge(edge);

        return chain;
    }

    public void registerSameLayerEdge(GraphEdge edge)
    {
        // The edge is filed under the layer of its source node only.
        layers.layerOf(edge.getFrom()).addSameLayerEdge(edge);
    }

    public void convertToLabelNode(GraphNode node)
    {
        // This changes the type in the existing record, so the node must already have one.
        data.getNodeData(node).type = NodeDataDelegate.LABEL;
    }

    public void unconvertToLabelNode(GraphNode node)
    {
        // This sets the type back to NORMAL, whatever it was before.
        data.getNodeData(node).type = NodeDataDelegate.NORMAL;
    }

    /**
     * A new node in the layer (none when it is null) with the record.
     */
    private GraphNode createNode(LayerDelegate layer, NodeDataDelegate record)
    {
        // The record may be null; createEdgeGroupNode passes null and sets its own record right
        // after.
        GraphNode node = graph.addNode();

        if (layer != null)
        {
            // The node goes to the end of the layer's node order.
            layer.add(node);
        }

        data.setNodeData(node, record);

        return node;
    }

    private static NodeDataDelegate record(byte type, GraphNode node, GraphEdge edge, SwimLaneDescriptorDelegate lane)
    {
        // Holds the fields that proxy, bend and border records share; callers pass null for those
        // that do not apply.
        NodeDataDelegate record = new NodeDataDelegate(type);
        record.node = node;
        record.edge = edge;
        record.lane = lane;

        return record;
    }

    /**
     * Replaces the edge by two dummy edges through the node.
     */
    private GraphNode split(GraphEdge edge, GraphNode node)
    {
        // Both pieces are DUMMY edges that point back to the removed edge; only the piece from the
        // edge's source is marked firstInPath.
        createDummyEdge(edge.getFrom(), node, edge, false, true);
        createDummyEdge(node, edge.getTo(), edge, false, false);
        graph.removeEdge(edge);

        return node;
    }

    /**
     * Undoes split: the new edge gets the data of the edge that the node lay on.
     */
    private GraphEdge join(GraphNode node)
    {
        // The node's neighbours are reconnected directly, which needs the node to still have the
        // one in-edge and one out-edge that split gave it.
        GraphEdge edge = graph.connect(node.firstInEdge().getFrom(), node.firstOutEdge().getTo());
        // The record names the edge that split removed; the new edge takes that edge's data, so
        // its type and reversed flag come back.
        data.setEdgeData(edge, data.getEdgeData(data.getNodeData(node).edge));
        removeNode(node);

        return edge;
    }

    private void removeNode(GraphNode node)
    {
        // The layer is looked up before the node leaves the graph; nodes made without a layer,
        // such as group layer dummies, skip this step.
        LayerDelegate layer = layers.layerOf(node);

        if (layer != null)
        {
            layer.remove(node);
        }

        graph.removeNode(node);
    }

    public GraphNode createProxyNode(GraphEdge edge, boolean startNodeProxy)
    {
        return createProxyNode(edge, startNodeProxy, null);
    }

    /**
     * A node in the layer of the edge's source (or target) that the edge goes through.
     */
    public GraphNode createProxyNode(GraphEdge edge, boolean startNodeProxy, SwimLaneDescriptorDelegate lane)
    {
        // Example: with startNodeProxy true, for an edge a to b the proxy goes into the layer of
        // a, and the edge becomes a to proxy and proxy to b.
        GraphNode end = startNodeProxy ? edge.getFrom() : edge.getTo();
        GraphNode proxy = createNode(layers.layerOf(end), record(NodeDataDelegate.PROXY, end, edge, lane));

        return split(edge, proxy);
    }

    public GraphEdge destroyProxyNode(GraphNode proxy)
    {
        return join(proxy);
    }

    public GraphNode createSameLayerSideProxy(LayerDelegate layer, GraphNode node, GraphEdge edge)
    {
        return createSameLayerSideProxy(layer, node, edge, null);
    }

    public GraphNode createSameLayerSideProxy(LayerDelegate layer, GraphNode node, GraphEdge edge, SwimLaneDescriptorDelegate lane)
    {
        // Unlike createProxyNode, the layer and the node that the record names are passed in, not
        // taken from an end of the edge.
        return split(edge, createNode(layer, record(NodeDataDelegate.SAME_LAYER_SIDE_PROXY, node, edge, lane)));
    }

    public void destroySameLayerSideProxy(GraphNode proxy)
    {
        join(proxy);
    }

    public GraphNode createEdgeGroupNode(LayerDelegate layer, Object group)
    {
        // A null record is set first and replaced at once; the node is marked as not a source
        // group node.
        GraphNode node = createNode(layer, null);
        createEdgeGroupNodeData(node, group, false);

        return node;
    }

    public GraphNode createBendNode(LayerDelegate layer, GraphEdge edge)
    {
        return createBendNodeSwimLane(layer, edge, null);
    }

    public GraphNode createBendNodeSwimLane(LayerDelegate layer, GraphEdge edge, SwimLaneDescriptorDelegate lane)
    {
        // A bend record names no node, only the edge it lies on.
        return createNode(layer, record(NodeDataDelegate.BEND, null, edge, lane));
    }

    /**
     * A node in the layer that keeps the box free, for the edges given.
     */
    public GraphNode createDistanceNode(LayerDelegate layer, Rectangle2D.Double box, GraphEdge[] edges)
    {
        // This record names no node or edge; the box and the edges are kept as given.
        NodeDataDelegate record = new NodeDataDelegate(NodeDataDelegate.DISTANCE);
        record.box = box;
        record.edges = edges;

        return createNode(layer, record);
    }

    public void destroyDistanceNode(GraphNode node)
    {
        removeNode(node);
    }

    private GraphEdge createEdge(byte type, GraphNode source, GraphNode target, GraphEdge edge)
    {
        GraphEdge created = graph.connect(source, target);
        // Every edge made here gets a new record of the type, with createPortConstraint,
        // firstInPath and reversed left false.
        data.setEdgeData(created, new EdgeDataDelegate(type, edge));

        return created;
    }

    private GraphEdge createDummyEdge(byte type, GraphNode source, GraphNode target, GraphEdge edge, boolean createPortConstraint, boolean firstInPath)
    {
        GraphEdge created = createEdge(type, source, target, edge);
        // The flags are set on the record just stored, read back through the provider.
        EdgeDataDelegate record = data.getEdgeData(created);
        record.createPortConstraint = createPortConstraint;
        record.firstInPath = firstInPath;

        return created;
    }

    public GraphEdge createDummyEdge(GraphNode source, GraphNode target, GraphEdge edge, boolean createPortConstraint, boolean firstInPath)
    {
        return createDummyEdge(EdgeDataDelegate.DUMMY, source, target, edge, createPortConstraint, firstInPath);
    }

    /**
     * A dummy edge for a part of an edge that the layerer reversed.
     */
    public GraphEdge createReverseDummyEdge(GraphNode source, GraphNode target, GraphEdge edge, boolean createPortConstraint, boolean firstInPath)
    {
        GraphEdge created = createDummyEdge(EdgeDataDelegate.REVERSE_DUMMY, source, target, edge, createPortConstraint, firstInPath);
        // Only this kind of dummy edge is marked reversed; DUMMY and RECURSIVE_DUMMY pieces stay
        // unmarked.
        data.getEdgeData(created).reversed = true;

        return created;
    }

    public GraphEdge createRecursiveDummyEdge(GraphNode source, GraphNode target, GraphEdge edge, boolean createPortConstraint, boolean firstInPath)
    {
        return createDummyEdge(EdgeDataDelegate.RECURSIVE_DUMMY, source, target, edge, createPortConstraint, firstInPath);
    }

    public GraphEdge createRedirectedGroupEdge(GraphNode source, GraphNode target, GraphEdge oldEdge)
    {
        return createEdge(EdgeDataDelegate.REDIRECTED_GROUP, source, target, oldEdge);
    }

    public GraphEdge createGroupNodeConnectorEdge(GraphNode source, GraphNode target, GraphEdge oldEdge)
    {
        return createEdge(EdgeDataDelegate.GROUP_CONNECTOR, source, target, oldEdge);
    }

    /**
     * Puts a proxy of the edge's end sourceNode into the layer, and returns the part of the edge
     * between the proxy and the other end.
     */
    public GraphEdge createSameLayerProxy(LayerDelegate layer, GraphEdge edge, GraphNode sourceNode)
    {
        // Which end the proxy stands for is read before split removes the edge; a sourceNode that
        // is not the edge's source counts as the target end.
        boolean atSource = sourceNode == edge.getFrom();
        GraphNode proxy = split(edge, createNode(layer, record(NodeDataDelegate.SAME_LAYER_PROXY, sourceNode, edge, null)));

        // Example: for an edge a to b with sourceNode a, split gives a to proxy and proxy to b,
        // and proxy to b is returned.
        return atSource ? proxy.firstOutEdge() : proxy.firstInEdge();
    }

    /**
     * Removes the same-layer proxy at an end of the edge and returns the joined edge.
     */
    public GraphEdge destroySameLayerProxy(GraphEdge edge)
    {
        // Only the source end is tested; when it is not a same-layer proxy, the target is taken to
        // be one.
        boolean atSource = data.getNodeData(edge.getFrom()).type == NodeDataDelegate.SAME_LAYER_PROXY;

        return join(atSource ? edge.getFrom() : edge.getTo());
    }

    public GraphNode createSameLayerSwitchProxy(LayerDelegate layer, GraphEdge edge)
    {
        // The record names no node, only the edge.
        return split(edge, createNode(layer, record(NodeDataDelegate.SAME_LAYER_SWITCH_PROXY, null, edge, null)));
    }

    public GraphEdge destroySameLayerSwitchProxy(GraphNode proxy)
    {
        return join(proxy);
    }

    public NodeDataDelegate createNormalNodeData(GraphNode node)
    {
        return data.setNodeData(node, new NodeDataDelegate(NodeDataDelegate.NORMAL));
    }

    public NodeDataDelegate createProxyNodeData(GraphNode node, GraphNode proxy, GraphEdge edge)
    {
        // This only sets a record on an existing proxy; unlike createProxyNode, no node is made
        // and no edge is split.
        return data.setNodeData(proxy, record(NodeDataDelegate.PROXY, node, edge, null));
    }

    public NodeDataDelegate createBendNodeData(GraphNode bend, GraphEdge edge)
    {
        return createBendNodeData(bend, edge, null);
    }

    public NodeDataDelegate createBendNodeData(GraphNode bend, GraphEdge edge, SwimLaneDescriptorDelegate lane)
    {
        return data.setNodeData(bend, record(NodeDataDelegate.BEND, null, edge, lane));
    }

    public NodeDataDelegate createEdgeGroupNodeData(GraphNode node, Object group, boolean isSourceGroupNode)
    {
        NodeDataDelegate record = new NodeDataDelegate(NodeDataDelegate.EDGE_GROUP);
        record.group = group;
        record.sourceGroupNode = isSourceGroupNode;

        return data.setNodeData(node, record);
    }

    public NodeDataDelegate createRecursiveEdgeNodeData(GraphNode node, GraphEdge edge, SwimLaneDescriptorDelegate lane)
    {
        return data.setNodeData(node, record(NodeDataDelegate.RECURSIVE_EDGE, null, edge, lane));
    }

    /**
     * A border node of the group node block in the layer.
     */
    public GraphNode createGroupBorderNode(GraphNode block, LayerDelegate layer, byte blockType)
    {
        // The record names the block as its node and names no edge.
        NodeDataDelegate record = record(NodeDataDelegate.GROUP_BORDER, block, null, null);
        record.blockType = blockType;

        return createNode(layer, record);
    }

    public GraphNode createGroupLayerDummyNode()
    {
        // No layer is given, so the node exists in the graph only and layerOf finds no layer for
        // it.
        return createNode(null, new NodeDataDelegate(NodeDataDelegate.GROUP_LAYER_DUMMY));
    }

    private GraphNode createConnectorProxy(byte type, GraphNode groupNode, Object group, LayerDelegate layer, GraphEdge edge)
    {
        // Both connector kinds share this step: the record names the group node, the edge and the
        // group, and the edge is split through the new node.
        NodeDataDelegate record = record(type, groupNode, edge, null);
        record.group = group;

        return split(edge, createNode(layer, record));
    }

    public GraphNode createConnectorProxyForGroup(GraphNode groupNode, Object group, LayerDelegate layer, GraphEdge edge)
    {
        return createConnectorProxy(NodeDataDelegate.CONNECTOR_PROXY, groupNode, group, layer, edge);
    }

    public GraphNode createContentConnectorProxyForGroup(GraphNode groupNode, Object group, LayerDelegate layer, GraphEdge edge)
    {
        return createConnectorProxy(NodeDataDelegate.CONTENT_CONNECTOR_PROXY, groupNode, group, layer, edge);
    }

    public GraphNode createRecursiveEdgeDummy(LayerDelegate layer, GraphEdge edge, SwimLaneDescriptorDelegate lane)
    {
        // The node is placed in the layer, but no edge is split or made here.
        return createNode(layer, record(NodeDataDelegate.RECURSIVE_EDGE, null, edge, lane));
    }

    public EdgeDataDelegate createNormalEdgeData(GraphEdge edge)
    {
        // These records stand for no other edge, so their edge field is null.
        return data.setEdgeData(edge, new EdgeDataDelegate(EdgeDataDelegate.NORMAL, null));
    }

    public EdgeDataDelegate createSameLayerEdgeData(GraphEdge edge)
    {
        return data.setEdgeData(edge, new EdgeDataDelegate(EdgeDataDelegate.SAME_LAYER, null));
    }

    public EdgeDataDelegate createSelfLoopEdgeData(GraphEdge edge)
    {
        return data.setEdgeData(edge, new EdgeDataDelegate(EdgeDataDelegate.SELF_LOOP, null));
    }

    public void setDirectlyConnectSameLayerEdge(GraphEdge edge)
    {
        // The edge must already have a record.
        data.getEdgeData(edge).directlyConnected = true;
    }

    public EdgeDataDelegate setTemporaryPortConstraint(GraphEdge edge, boolean source, PortConstraintDelegate constraint)
    {
        EdgeDataDelegate record = data.getEdgeData(edge);

        // The constraint at the other end is left unchanged.
        if (source)
        {
            record.sourcePort = constraint;
        }
        else
        {
            record.targetPort = constraint;
        }

        return record;
    }

    public EdgeDataDelegate setTemporaryEdgeGroups(GraphEdge edge, Object sourceGroup, Object targetGroup)
    {
        EdgeDataDelegate record = data.getEdgeData(edge);
        record.sourceGroup = sourceGroup;
        // Both groups are overwritten, including with null.
        record.targetGroup = targetGroup;

        return record;
    }

    public EdgeDataDelegate createRecursiveSameLayerEdgeData(GraphEdge edge, EdgeDataDelegate original, boolean startNodePort)
    {
        // The new record points at the edge that original stands for; original itself is only
        // read.
        EdgeDataDelegate record = data.setEdgeData(edge, new EdgeDataDelegate(EdgeDataDelegate.RECURSIVE_SAME_LAYER, original.edge));
        record.startNodePort = startNodePort;

        return record;
    }

    public GraphEdge createGroupBorderEdge(GraphNode circleNode, GraphNode borderNode)
    {
        // Runs from the circle node to the border node; its record names no edge.
        return createEdge(EdgeDataDelegate.GROUP_BORDER, circleNode, borderNode, null);
    }
}
