/*
 * Builds and removes the helper elements of a layering: extra layers (group node, label node,
 * group connector), dummy nodes (proxy, bend, distance, edge group, border, recursive edge), dummy
 * edges, and the NodeData or EdgeData records tied to them. Most creators have a destroy or
 * unconvert partner, so whoever changes one side should keep its partner matching. Several
 * creators have an overload that takes an extra SwimLaneDescriptor argument.
 */
package com.intellij.openapi.graph.layout.hierarchic.incremental;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.layout.PortConstraint;
import java.awt.geom.Rectangle2D;

/**
 * Makes the dummy nodes, edges and layers of a layering, each with its data record, and takes
 * them out again.
 */
public interface ItemFactory
{
    /**
     * Each layer insertion takes an int index and returns the new Layer. insertLabelNodeLayer and
     * insertGroupConnectorLayer have destroy partners that take the Layer back;
     * insertGroupNodeLayer has no partner here.
     */
    Layer insertGroupNodeLayer(boolean isNormalLayer, int index);

    Layer insertLabelNodeLayer(boolean isUpper, int index);

    void destroyLabelNodeLayer(Layer labelLayer, boolean isNormalLayer);

    Layer insertGroupConnectorLayer(boolean aboveNormalLayer, int index);

    void destroyGroupConnectorLayer(Layer groupConnectorLayer, boolean isNormalLayer);

    /**
     * Returns an EdgeList rather than one Edge, so a single input edge can yield several edges in
     * the layering.
     */
    EdgeList insertEdge(Edge edge);

    void registerSameLayerEdge(Edge edge);

    void convertToLabelNode(Node node);

    void unconvertToLabelNode(Node node);

    /**
     * Proxy, side proxy, switch proxy and distance nodes each pair with a destroy method.
     * destroyProxyNode and destroySameLayerSwitchProxy hand back an Edge, while
     * destroySameLayerSideProxy and destroyDistanceNode return nothing.
     */
    Node createProxyNode(Edge containingEdge, boolean startNodeProxy);

    Node createProxyNode(Edge containingEdge, boolean startNodeProxy, SwimLaneDescriptor swimLaneDescriptor);

    Edge destroyProxyNode(Node node);

    Node createSameLayerSideProxy(Layer layer, Node node, Edge edge);

    Node createSameLayerSideProxy(Layer layer, Node node, Edge edge, SwimLaneDescriptor swimLaneDescriptor);

    void destroySameLayerSideProxy(Node node);

    Node createEdgeGroupNode(Layer layer, Object sourceGroup);

    Node createBendNode(Layer layer, Edge originalEdge);

    Node createBendNode(Layer layer, Edge originalEdge, SwimLaneDescriptor swimDescriptor);

    Node createDistanceNode(Layer layer, Rectangle2D.Double initialRect, Edge[] sourceEdges);

    void destroyDistanceNode(Node distanceNode);

    /**
     * createDummyEdge, createReverseDummyEdge and createRecursiveDummyEdge take the same five
     * parameters, so a change to what one parameter means should be carried across all three.
     */
    Edge createDummyEdge(Node source, Node target, Edge sourceEdge, boolean createPortConstraint, boolean firstInPath);

    Edge createReverseDummyEdge(Node source, Node target, Edge sourceEdge, boolean createPortConstraint, boolean firstInPath);

    Edge createRedirectedGroupEdge(Node source, Node target, Edge oldEdge);

    Edge createGroupNodeConnectorEdge(Node source, Node target, Edge oldEdge);

    Edge createSameLayerProxy(Layer layer, Edge edge, Node sourceNode);

    Edge destroySameLayerProxy(Edge edge);

    Node createSameLayerSwitchProxy(Layer layer, Edge edge);

    Edge destroySameLayerSwitchProxy(Node proxy);

    /**
     * These build the per-element records. createBendNodeData mirrors createBendNode in having an
     * overload with a SwimLaneDescriptor.
     */
    NodeData createNormalNodeData(Node normalNode);

    NodeData createProxyNodeData(Node normalNode, Node proxy, Edge edge);

    NodeData createBendNodeData(Node bend, Edge edge);

    NodeData createBendNodeData(Node bend, Edge edge, SwimLaneDescriptor swimDescriptor);

    NodeData createEdgeGroupNodeData(Node bend, Object sourceGroup, boolean isSourceGroupNode);

    Node createGroupBorderNode(Node block, Layer layer, byte blockType);

    Node createGroupLayerDummyNode();

    EdgeData createNormalEdgeData(Edge normalEdge);

    EdgeData createSameLayerEdgeData(Edge sameLayerEdge);

    EdgeData createSelfLoopEdgeData(Edge selfLoopEdgeCopy);

    void setDirectlyConnectSameLayerEdge(Edge sameLayerEdge);

    /**
     * The two setTemporary methods change an existing edge and return an EdgeData instead of
     * creating a new element.
     */
    EdgeData setTemporaryPortConstraint(Edge edge, boolean source, PortConstraint portConstraint);

    EdgeData setTemporaryEdgeGroups(Edge edge, Object sourceGroup, Object targetGroup);

    /**
     * createGroupBorderEdge connects two existing nodes. By contrast, createGroupBorderNode takes
     * its block type as a raw byte.
     */
    Edge createGroupBorderEdge(Node circleNode, Node borderNode);

    Node createConnectorProxyForGroup(Node isolatedGroupNode, Object group, Layer groupConnectorLayer, Edge containingEdge);

    Node createContentConnectorProxyForGroup(Node groupNode, Object group, Layer groupConnectorLayer, Edge containingEdge);

    Node createRecursiveEdgeDummy(Layer startNodeLayer, Edge associatedEdge, SwimLaneDescriptor swimDescriptor);

    NodeData createRecursiveEdgeNodeData(Node node, Edge recursiveEdge, SwimLaneDescriptor swimDescriptor);

    Edge createRecursiveDummyEdge(Node source, Node target, Edge sourceEdge, boolean createPortConstraint, boolean firstInPath);

    EdgeData createRecursiveSameLayerEdgeData(Edge edge, EdgeData originalEdgeData, boolean startNodePort);
}
