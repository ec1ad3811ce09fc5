/*
 * Presents a LayerDelegate as the public Layer. Node and same-layer edge arguments are unwrapped
 * to GraphNode and GraphEdge. The node list, same-layer edge list and row descriptor are wrapped
 * back to public types. The byte type and int index are returned as the delegate gives them. Node
 * order and row can be written as well as read, and both writes unwrap the public object before
 * forwarding.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.grid.RowDescriptor;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layer;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.layout.grid.RowDescriptorDelegate;
import app.layout.hierarchic.incremental.LayerDelegate;

public class LayerImpl extends GraphBase implements Layer {
  /**
   * Final typed reference to the same delegate passed to GraphBase.
   */
  private final LayerDelegate _delegee;

  public LayerImpl(final LayerDelegate delegee) {
    super(delegee);
    this._delegee = delegee;
  }

  public void add(Node node) {
    _delegee.add((GraphNode) unwrap(node, GraphNode.class));
  }

  public void addSameLayerEdge(Edge e) {
    _delegee.addSameLayerEdge((GraphEdge) unwrap(e, GraphEdge.class));
  }

  public YList getSameLayerEdges() {
    // The delegate's list is wrapped and cast to the public YList.
    return (com.intellij.openapi.graph.base.YList) wrap(_delegee.getSameLayerEdges(), com.intellij.openapi.graph.base.YList.class);
  }

  public void remove(Node node) {
    _delegee.remove((GraphNode) unwrap(node, GraphNode.class));
  }

  /**
   * The no-argument remove is a separate delegate call from remove(Node) and takes no node.
   */
  public void remove() {
    _delegee.remove();
  }

  public NodeList getList() {
    return (com.intellij.openapi.graph.base.NodeList) wrap(_delegee.getList(), com.intellij.openapi.graph.base.NodeList.class);
  }

  public void setNodeOrder(YList nodeOrder) {
    // The public YList is unwrapped to app.lookup.DeferredSet rather than to a list delegate, and
    // the cast fails if unwrap yields anything else.
    _delegee.setNodeOrder((app.lookup.DeferredSet) unwrap(nodeOrder, app.lookup.DeferredSet.class));
  }

  public byte getType() {
    return _delegee.getType();
  }

  public int getIndex() {
    return _delegee.getIndex();
  }

  public RowDescriptor getRow() {
    return (com.intellij.openapi.graph.layout.grid.RowDescriptor) wrap(_delegee.getRow(), com.intellij.openapi.graph.layout.grid.RowDescriptor.class);
  }

  public void setRow(RowDescriptor row) {
    // The row is unwrapped to RowDescriptorDelegate; getRow wraps the delegate's row back as the
    // public RowDescriptor.
    _delegee.setRow((RowDescriptorDelegate) unwrap(row, RowDescriptorDelegate.class));
  }
}
