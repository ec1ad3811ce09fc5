/*
 * Adapts the layout engine's ItemFactoryDelegate to the public ItemFactory interface. Layering
 * code that works with public Node, Edge, Layer, NodeData and EdgeData types can use it to create
 * and remove layers, proxy, bend, distance and group helper nodes, dummy edges, and the node and
 * edge data attached to them. Every method follows the same path. Each graph-typed argument goes
 * through GraphBase.unwrap with the matching delegate-side class, such as GraphNode, GraphEdge,
 * LayerDelegate or SwimLaneDescriptorDelegate. Primitives and the rectangle are passed unchanged,
 * the delegate method of the same purpose runs, and any result goes through wrap with the public
 * interface class and is cast to it. The only state is the final delegate reference fixed at
 * construction, so this class adds no call-order rules beyond what the delegate enforces.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.PortConstraint;
import com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData;
import com.intellij.openapi.graph.layout.hierarchic.incremental.ItemFactory;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layer;
import com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData;
import com.intellij.openapi.graph.layout.hierarchic.incremental.SwimLaneDescriptor;

import java.awt.geom.Rectangle2D;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.layout.PortConstraintDelegate;
import app.layout.hierarchic.incremental.EdgeDataDelegate;
import app.layout.hierarchic.incremental.ItemFactoryDelegate;
import app.layout.hierarchic.incremental.LayerDelegate;
import app.layout.hierarchic.incremental.SwimLaneDescriptorDelegate;

public class ItemFactoryImpl extends GraphBase implements ItemFactory {
  /**
   * Typed reference to the same object handed to the GraphBase constructor, kept so each method
   * can call delegate-specific methods without a cast; being final, every call made through this
   * adapter reaches that one delegate.
   */
  private final ItemFactoryDelegate _delegee;

  public ItemFactoryImpl(final ItemFactoryDelegate delegee) {
    // Java requires the superclass constructor to run first, so the typed field is assigned only
    // after GraphBase has received the delegate.
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * The returned layer is wrapped as the public Layer type, so callers never see a LayerDelegate.
   * The int argument is the index of the layer that the new one goes above or below.
   */
  public Layer insertGroupNodeLayer(boolean isNormalLayer, int index) {
    // The cast after wrap throws ClassCastException if wrap hands back an object that does not
    // implement Layer; every wrapped return in this class relies on the same cast.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.Layer) wrap(_delegee.insertGroupNodeLayer(isNormalLayer, index), com.intellij.openapi.graph.layout.hierarchic.incremental.Layer.class);
  }

  public Layer insertLabelNodeLayer(boolean isUpper, int index) {
    // Same shape as insertGroupNodeLayer: the boolean and the index go to the delegate as given,
    // and only the returned layer is converted.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.Layer) wrap(_delegee.insertLabelNodeLayer(isUpper, index), com.intellij.openapi.graph.layout.hierarchic.incremental.Layer.class);
  }

  public void destroyLabelNodeLayer(Layer labelLayer, boolean isNormalLayer) {
    // Converts in the other direction: the public Layer is unwrapped to a LayerDelegate before the
    // call, and since the delegate returns nothing, nothing is wrapped.
    _delegee.destroyLabelNodeLayer((LayerDelegate) unwrap(labelLayer, LayerDelegate.class), isNormalLayer);
  }

  public Layer insertGroupConnectorLayer(boolean aboveNormalLayer, int index) {
    // The boolean is named aboveNormalLayer here, while destroyGroupConnectorLayer takes
    // isNormalLayer; both are forwarded exactly as passed, with no translation between the two
    // meanings.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.Layer) wrap(_delegee.insertGroupConnectorLayer(aboveNormalLayer, index), com.intellij.openapi.graph.layout.hierarchic.incremental.Layer.class);
  }

  public void destroyGroupConnectorLayer(Layer groupConnectorLayer, boolean isNormalLayer) {
    // Unwraps the layer the same way destroyLabelNodeLayer does.
    _delegee.destroyGroupConnectorLayer((LayerDelegate) unwrap(groupConnectorLayer, LayerDelegate.class), isNormalLayer);
  }

  public EdgeList insertEdge(Edge edge) {
    // One edge in, unwrapped to GraphEdge; the delegate's result comes back wrapped and cast as
    // the public EdgeList.
    return (com.intellij.openapi.graph.base.EdgeList) wrap(_delegee.insertEdge((GraphEdge) unwrap(edge, GraphEdge.class)), com.intellij.openapi.graph.base.EdgeList.class);
  }

  public void registerSameLayerEdge(Edge edge) {
    // No result to convert; the edge is only unwrapped and forwarded.
    _delegee.registerSameLayerEdge((GraphEdge) unwrap(edge, GraphEdge.class));
  }

  public void convertToLabelNode(Node node) {
    // Both label-node conversions take just a node unwrapped to GraphNode and return nothing.
    _delegee.convertToLabelNode((GraphNode) unwrap(node, GraphNode.class));
  }

  public void unconvertToLabelNode(Node node) {
    _delegee.unconvertToLabelNode((GraphNode) unwrap(node, GraphNode.class));
  }

  public Node createProxyNode(Edge containingEdge, boolean startNodeProxy) {
    // Two-argument overload; the three-argument form below also unwraps a SwimLaneDescriptor, and
    // each maps to the delegate overload of the same arity.
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createProxyNode((GraphEdge) unwrap(containingEdge, GraphEdge.class), startNodeProxy), com.intellij.openapi.graph.base.Node.class);
  }

  public Node createProxyNode(Edge containingEdge, boolean startNodeProxy, SwimLaneDescriptor swimLaneDescriptor) {
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createProxyNode((GraphEdge) unwrap(containingEdge, GraphEdge.class), startNodeProxy, (SwimLaneDescriptorDelegate) unwrap(swimLaneDescriptor, SwimLaneDescriptorDelegate.class)), com.intellij.openapi.graph.base.Node.class);
  }

  public Edge destroyProxyNode(Node node) {
    // Takes a node and returns an Edge wrapped from whatever the delegate returns.
    return (com.intellij.openapi.graph.base.Edge) wrap(_delegee.destroyProxyNode((GraphNode) unwrap(node, GraphNode.class)), com.intellij.openapi.graph.base.Edge.class);
  }

  public Node createSameLayerSideProxy(Layer layer, Node node, Edge edge) {
    // Argument order here is layer, node, edge, and it must match the delegate's
    // createSameLayerSideProxy; createSameLayerProxy further down uses layer, edge, node instead.
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createSameLayerSideProxy((LayerDelegate) unwrap(layer, LayerDelegate.class), (GraphNode) unwrap(node, GraphNode.class), (GraphEdge) unwrap(edge, GraphEdge.class)), com.intellij.openapi.graph.base.Node.class);
  }

  public Node createSameLayerSideProxy(Layer layer, Node node, Edge edge, SwimLaneDescriptor swimLaneDescriptor) {
    // Swim-lane overload of the method above; the descriptor is the fourth argument on both sides.
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createSameLayerSideProxy((LayerDelegate) unwrap(layer, LayerDelegate.class), (GraphNode) unwrap(node, GraphNode.class), (GraphEdge) unwrap(edge, GraphEdge.class), (SwimLaneDescriptorDelegate) unwrap(swimLaneDescriptor, SwimLaneDescriptorDelegate.class)), com.intellij.openapi.graph.base.Node.class);
  }

  public void destroySameLayerSideProxy(Node node) {
    _delegee.destroySameLayerSideProxy((GraphNode) unwrap(node, GraphNode.class));
  }

  public Node createEdgeGroupNode(Layer layer, Object sourceGroup) {
    // sourceGroup is unwrapped with Object.class as the target, so any kind of group identifier is
    // accepted and no cast is applied before it reaches the delegate.
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createEdgeGroupNode((LayerDelegate) unwrap(layer, LayerDelegate.class), unwrap(sourceGroup, Object.class)), com.intellij.openapi.graph.base.Node.class);
  }

  public Node createBendNode(Layer layer, Edge originalEdge) {
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createBendNode((LayerDelegate) unwrap(layer, LayerDelegate.class), (GraphEdge) unwrap(originalEdge, GraphEdge.class)), com.intellij.openapi.graph.base.Node.class);
  }

  public Node createBendNode(Layer layer, Edge originalEdge, SwimLaneDescriptor swimDescriptor) {
    // Unlike the other overload pairs, the swim-lane form calls a separately named delegate
    // method, createBendNodeSwimLane, rather than an overload of createBendNode, so renaming
    // either side breaks this mapping.
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createBendNodeSwimLane((LayerDelegate) unwrap(layer, LayerDelegate.class), (GraphEdge) unwrap(originalEdge, GraphEdge.class), (SwimLaneDescriptorDelegate) unwrap(swimDescriptor, SwimLaneDescriptorDelegate.class)), com.intellij.openapi.graph.base.Node.class);
  }

  public Node createDistanceNode(final Layer layer, final Rectangle2D.Double initialRect, final Edge[] sourceEdges) {
    // The rectangle is passed as the same Rectangle2D.Double object without unwrapping; the edge
    // array is unwrapped as a whole with GraphEdge[].class and cast to that array type, so any
    // per-element conversion happens inside unwrap.
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createDistanceNode((LayerDelegate) unwrap(layer, LayerDelegate.class), initialRect, (GraphEdge[]) unwrap(sourceEdges, GraphEdge[].class)), com.intellij.openapi.graph.base.Node.class);
  }

  public void destroyDistanceNode(final Node distanceNode) {
    _delegee.destroyDistanceNode((GraphNode) unwrap(distanceNode, GraphNode.class));
  }

  public Edge createDummyEdge(Node source, Node target, Edge sourceEdge, boolean createPortConstraint, boolean firstInPath) {
    // The two trailing booleans are forwarded as createPortConstraint and then firstInPath;
    // because both are plain booleans, the compiler would not catch a swap, so keep their order
    // matched to the delegate signature.
    return (com.intellij.openapi.graph.base.Edge) wrap(_delegee.createDummyEdge((GraphNode) unwrap(source, GraphNode.class), (GraphNode) unwrap(target, GraphNode.class), (GraphEdge) unwrap(sourceEdge, GraphEdge.class), createPortConstraint, firstInPath), com.intellij.openapi.graph.base.Edge.class);
  }

  public Edge createReverseDummyEdge(Node source, Node target, Edge sourceEdge, boolean createPortConstraint, boolean firstInPath) {
    // Same parameters and order as createDummyEdge; only the delegate method differs.
    return (com.intellij.openapi.graph.base.Edge) wrap(_delegee.createReverseDummyEdge((GraphNode) unwrap(source, GraphNode.class), (GraphNode) unwrap(target, GraphNode.class), (GraphEdge) unwrap(sourceEdge, GraphEdge.class), createPortConstraint, firstInPath), com.intellij.openapi.graph.base.Edge.class);
  }

  public Edge createRedirectedGroupEdge(Node source, Node target, Edge oldEdge) {
    // This method and createGroupNodeConnectorEdge share the source, target and old-edge shape and
    // differ only in the delegate method they call.
    return (com.intellij.openapi.graph.base.Edge) wrap(_delegee.createRedirectedGroupEdge((GraphNode) unwrap(source, GraphNode.class), (GraphNode) unwrap(target, GraphNode.class), (GraphEdge) unwrap(oldEdge, GraphEdge.class)), com.intellij.openapi.graph.base.Edge.class);
  }

  public Edge createGroupNodeConnectorEdge(Node source, Node target, Edge oldEdge) {
    return (com.intellij.openapi.graph.base.Edge) wrap(_delegee.createGroupNodeConnectorEdge((GraphNode) unwrap(source, GraphNode.class), (GraphNode) unwrap(target, GraphNode.class), (GraphEdge) unwrap(oldEdge, GraphEdge.class)), com.intellij.openapi.graph.base.Edge.class);
  }

  public Edge createSameLayerProxy(Layer layer, Edge edge, Node sourceNode) {
    // Returns an Edge, not a Node, unlike the side and switch proxy creators; its argument order
    // is layer, edge, source node.
    return (com.intellij.openapi.graph.base.Edge) wrap(_delegee.createSameLayerProxy((LayerDelegate) unwrap(layer, LayerDelegate.class), (GraphEdge) unwrap(edge, GraphEdge.class), (GraphNode) unwrap(sourceNode, GraphNode.class)), com.intellij.openapi.graph.base.Edge.class);
  }

  public Edge destroySameLayerProxy(Edge edge) {
    return (com.intellij.openapi.graph.base.Edge) wrap(_delegee.destroySameLayerProxy((GraphEdge) unwrap(edge, GraphEdge.class)), com.intellij.openapi.graph.base.Edge.class);
  }

  public Node createSameLayerSwitchProxy(Layer layer, Edge edge) {
    // Takes a layer and an edge and returns a Node; destroySameLayerSwitchProxy below takes that
    // kind of node and returns an Edge.
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createSameLayerSwitchProxy((LayerDelegate) unwrap(layer, LayerDelegate.class), (GraphEdge) unwrap(edge, GraphEdge.class)), com.intellij.openapi.graph.base.Node.class);
  }

  public Edge destroySameLayerSwitchProxy(Node proxy) {
    return (com.intellij.openapi.graph.base.Edge) wrap(_delegee.destroySameLayerSwitchProxy((GraphNode) unwrap(proxy, GraphNode.class)), com.intellij.openapi.graph.base.Edge.class);
  }

  public NodeData createNormalNodeData(Node normalNode) {
    // The node is unwrapped to GraphNode, and the delegate's data object comes back cast as the
    // public NodeData.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData) wrap(_delegee.createNormalNodeData((GraphNode) unwrap(normalNode, GraphNode.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData.class);
  }

  public NodeData createProxyNodeData(Node normalNode, Node proxy, Edge edge) {
    // Three graph arguments, forwarded in the order normal node, proxy, edge.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData) wrap(_delegee.createProxyNodeData((GraphNode) unwrap(normalNode, GraphNode.class), (GraphNode) unwrap(proxy, GraphNode.class), (GraphEdge) unwrap(edge, GraphEdge.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData.class);
  }

  public NodeData createBendNodeData(Node bend, Edge edge) {
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData) wrap(_delegee.createBendNodeData((GraphNode) unwrap(bend, GraphNode.class), (GraphEdge) unwrap(edge, GraphEdge.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData.class);
  }

  public NodeData createBendNodeData(Node bend, Edge edge, SwimLaneDescriptor swimDescriptor) {
    // Swim-lane overload; unlike createBendNode, both createBendNodeData forms call delegate
    // overloads of the same name.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData) wrap(_delegee.createBendNodeData((GraphNode) unwrap(bend, GraphNode.class), (GraphEdge) unwrap(edge, GraphEdge.class), (SwimLaneDescriptorDelegate) unwrap(swimDescriptor, SwimLaneDescriptorDelegate.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData.class);
  }

  public NodeData createEdgeGroupNodeData(Node bend, Object sourceGroup, boolean isSourceGroupNode) {
    // The node is unwrapped to GraphNode, the group goes through unwrap with Object.class, and the
    // boolean is passed unchanged.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData) wrap(_delegee.createEdgeGroupNodeData((GraphNode) unwrap(bend, GraphNode.class), unwrap(sourceGroup, Object.class), isSourceGroupNode), com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData.class);
  }

  public Node createGroupBorderNode(Node block, Layer layer, byte blockType) {
    // blockType is a raw byte passed straight through, with no range check in this adapter.
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createGroupBorderNode((GraphNode) unwrap(block, GraphNode.class), (LayerDelegate) unwrap(layer, LayerDelegate.class), blockType), com.intellij.openapi.graph.base.Node.class);
  }

  public Node createGroupLayerDummyNode() {
    // Takes no arguments, so only the delegate's result is converted.
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createGroupLayerDummyNode(), com.intellij.openapi.graph.base.Node.class);
  }

  public EdgeData createNormalEdgeData(Edge normalEdge) {
    // The three EdgeData creators differ only in which delegate method they call; each unwraps one
    // edge and wraps the result as EdgeData.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData) wrap(_delegee.createNormalEdgeData((GraphEdge) unwrap(normalEdge, GraphEdge.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData.class);
  }

  public EdgeData createSameLayerEdgeData(Edge sameLayerEdge) {
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData) wrap(_delegee.createSameLayerEdgeData((GraphEdge) unwrap(sameLayerEdge, GraphEdge.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData.class);
  }

  public EdgeData createSelfLoopEdgeData(Edge selfLoopEdgeCopy) {
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData) wrap(_delegee.createSelfLoopEdgeData((GraphEdge) unwrap(selfLoopEdgeCopy, GraphEdge.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData.class);
  }

  public void setDirectlyConnectSameLayerEdge(Edge sameLayerEdge) {
    // Returns nothing; the edge is unwrapped and forwarded.
    _delegee.setDirectlyConnectSameLayerEdge((GraphEdge) unwrap(sameLayerEdge, GraphEdge.class));
  }

  public EdgeData setTemporaryPortConstraint(Edge edge, boolean source, PortConstraint portConstraint) {
    // The PortConstraint is unwrapped to PortConstraintDelegate, the boolean is forwarded as is,
    // and the delegate's EdgeData result is wrapped back.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData) wrap(_delegee.setTemporaryPortConstraint((GraphEdge) unwrap(edge, GraphEdge.class), source, (PortConstraintDelegate) unwrap(portConstraint, PortConstraintDelegate.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData.class);
  }

  public EdgeData setTemporaryEdgeGroups(Edge edge, Object sourceGroup, Object targetGroup) {
    // Both group arguments are unwrapped with Object.class, like the other group parameters in
    // this class.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData) wrap(_delegee.setTemporaryEdgeGroups((GraphEdge) unwrap(edge, GraphEdge.class), unwrap(sourceGroup, Object.class), unwrap(targetGroup, Object.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData.class);
  }

  public Edge createGroupBorderEdge(Node circleNode, Node borderNode) {
    return (com.intellij.openapi.graph.base.Edge) wrap(_delegee.createGroupBorderEdge((GraphNode) unwrap(circleNode, GraphNode.class), (GraphNode) unwrap(borderNode, GraphNode.class)), com.intellij.openapi.graph.base.Edge.class);
  }

  public Node createConnectorProxyForGroup(Node isolatedGroupNode, Object group, Layer groupConnectorLayer, Edge containingEdge) {
    // This method and createContentConnectorProxyForGroup take the same four-argument shape: node,
    // group as Object, connector layer and containing edge. They differ only in the delegate
    // method they call.
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createConnectorProxyForGroup((GraphNode) unwrap(isolatedGroupNode, GraphNode.class), unwrap(group, Object.class), (LayerDelegate) unwrap(groupConnectorLayer, LayerDelegate.class), (GraphEdge) unwrap(containingEdge, GraphEdge.class)), com.intellij.openapi.graph.base.Node.class);
  }

  public Node createContentConnectorProxyForGroup(Node groupNode, Object group, Layer groupConnectorLayer, Edge containingEdge) {
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createContentConnectorProxyForGroup((GraphNode) unwrap(groupNode, GraphNode.class), unwrap(group, Object.class), (LayerDelegate) unwrap(groupConnectorLayer, LayerDelegate.class), (GraphEdge) unwrap(containingEdge, GraphEdge.class)), com.intellij.openapi.graph.base.Node.class);
  }

  public Node createRecursiveEdgeDummy(Layer startNodeLayer, Edge associatedEdge, SwimLaneDescriptor swimDescriptor) {
    return (com.intellij.openapi.graph.base.Node) wrap(_delegee.createRecursiveEdgeDummy((LayerDelegate) unwrap(startNodeLayer, LayerDelegate.class), (GraphEdge) unwrap(associatedEdge, GraphEdge.class), (SwimLaneDescriptorDelegate) unwrap(swimDescriptor, SwimLaneDescriptorDelegate.class)), com.intellij.openapi.graph.base.Node.class);
  }

  public NodeData createRecursiveEdgeNodeData(Node node, Edge recursiveEdge, SwimLaneDescriptor swimDescriptor) {
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData) wrap(_delegee.createRecursiveEdgeNodeData((GraphNode) unwrap(node, GraphNode.class), (GraphEdge) unwrap(recursiveEdge, GraphEdge.class), (SwimLaneDescriptorDelegate) unwrap(swimDescriptor, SwimLaneDescriptorDelegate.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData.class);
  }

  public Edge createRecursiveDummyEdge(Node source, Node target, Edge sourceEdge, boolean createPortConstraint, boolean firstInPath) {
    // Same parameter order as createDummyEdge, with the two booleans again forwarded as
    // createPortConstraint then firstInPath.
    return (com.intellij.openapi.graph.base.Edge) wrap(_delegee.createRecursiveDummyEdge((GraphNode) unwrap(source, GraphNode.class), (GraphNode) unwrap(target, GraphNode.class), (GraphEdge) unwrap(sourceEdge, GraphEdge.class), createPortConstraint, firstInPath), com.intellij.openapi.graph.base.Edge.class);
  }

  public EdgeData createRecursiveSameLayerEdgeData(Edge edge, EdgeData originalEdgeData, boolean startNodePort) {
    // The only method here that takes an EdgeData argument; it is unwrapped to EdgeDataDelegate
    // alongside the edge, and the boolean is passed unchanged.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData) wrap(_delegee.createRecursiveSameLayerEdgeData((GraphEdge) unwrap(edge, GraphEdge.class), (EdgeDataDelegate) unwrap(originalEdgeData, EdgeDataDelegate.class), startNodePort), com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData.class);
  }
}
