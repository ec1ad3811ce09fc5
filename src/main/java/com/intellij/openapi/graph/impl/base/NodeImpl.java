/*
 * Presents an app.lookup.GraphNode as an API Node by forwarding each query to the delegate.
 * Degrees, index and comparators pass through unchanged. Returned edges, cursors and the owning
 * graph are wrapped with GraphBase.wrap. Node and graph arguments are unwrapped to the delegate's
 * types first.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;

public class NodeImpl extends GraphBase implements Node{
  private final app.lookup.GraphNode _delegee;


  /**
   * The delegate reference is given to GraphBase and kept typed, so methods call GraphNode
   * directly.
   */
  public NodeImpl(app.lookup.GraphNode delegee){
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * g must unwrap to app.lookup.GraphBuilder, the delegate type GraphImpl wraps, or the cast fails.
   */
  public com.intellij.openapi.graph.base.Node createCopy(com.intellij.openapi.graph.base.Graph g){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.createCopy((app.lookup.GraphBuilder)GraphBase.unwrap(g,app.lookup.GraphBuilder.class)),com.intellij.openapi.graph.base.Node.class);
  }



  /**
   * degree, inDegree and outDegree each return the delegate's count unchanged; none of them is
   * computed from the others here.
   */
  public int degree(){
    return this._delegee.degree();
  }



  public int inDegree(){
    return this._delegee.inDegree();
  }



  public int outDegree(){
    return this._delegee.outDegree();
  }



  /**
   * The index comes straight from the delegate and is not cached, so it reflects the delegate's
   * current numbering.
   */
  public int index(){
    return this._delegee.index();
  }



  @Override
  public com.intellij.openapi.graph.base.Graph getGraph(){
    // The delegate's owning graph is wrapped as Graph. GraphImpl is the wrapper in this code for
    // app.lookup.GraphBuilder.
    return (com.intellij.openapi.graph.base.Graph)GraphBase.wrap(this._delegee.getGraph(),com.intellij.openapi.graph.base.Graph.class);
  }



  public com.intellij.openapi.graph.base.Edge firstOutEdge(){
    // The four first/last edge getters each wrap a single delegate edge as Edge. Which end and
    // which direction is decided only by the delegate method called.
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.firstOutEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge firstInEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.firstInEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge lastOutEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.lastOutEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge lastInEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.lastInEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  @Override
  public com.intellij.openapi.graph.base.EdgeCursor edges(){
    // edges, inEdges and outEdges each wrap the delegate cursor of the same name as EdgeCursor.
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.edges(),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  @Override
  public com.intellij.openapi.graph.base.EdgeCursor inEdges(){
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.inEdges(),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  /**
   * This variant takes the edge to start at. outEdges(Edge) does the same, and the no-argument
   * forms start at the first edge.
   */
  public com.intellij.openapi.graph.base.EdgeCursor inEdges(com.intellij.openapi.graph.base.Edge e){
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.inEdges((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class)),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  @Override
  public com.intellij.openapi.graph.base.EdgeCursor outEdges(){
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.outEdges(),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  public com.intellij.openapi.graph.base.EdgeCursor outEdges(com.intellij.openapi.graph.base.Edge e){
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.outEdges((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class)),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  public com.intellij.openapi.graph.base.NodeCursor neighbors(){
    // neighbors, predecessors and successors each wrap the delegate's node cursor as NodeCursor.
    return (com.intellij.openapi.graph.base.NodeCursor)GraphBase.wrap(this._delegee.neighbors(),com.intellij.openapi.graph.base.NodeCursor.class);
  }



  public com.intellij.openapi.graph.base.NodeCursor predecessors(){
    return (com.intellij.openapi.graph.base.NodeCursor)GraphBase.wrap(this._delegee.predecessors(),com.intellij.openapi.graph.base.NodeCursor.class);
  }



  public com.intellij.openapi.graph.base.NodeCursor successors(){
    return (com.intellij.openapi.graph.base.NodeCursor)GraphBase.wrap(this._delegee.successors(),com.intellij.openapi.graph.base.NodeCursor.class);
  }



  /**
   * getEdgeTo, getEdgeFrom and getEdge each call the delegate method of the same name with the
   * unwrapped node.
   */
  public com.intellij.openapi.graph.base.Edge getEdgeTo(com.intellij.openapi.graph.base.Node node){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.getEdgeTo((app.lookup.GraphNode)GraphBase.unwrap(node,app.lookup.GraphNode.class)),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge getEdgeFrom(com.intellij.openapi.graph.base.Node node){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.getEdgeFrom((app.lookup.GraphNode)GraphBase.unwrap(node,app.lookup.GraphNode.class)),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge getEdge(com.intellij.openapi.graph.base.Node node){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.getEdge((app.lookup.GraphNode)GraphBase.unwrap(node,app.lookup.GraphNode.class)),com.intellij.openapi.graph.base.Edge.class);
  }



  /**
   * The comparator is not adapted to API types.
   */
  public void sortInEdges(java.util.Comparator comparator){
    this._delegee.sortInEdges(comparator);
  }



  public void sortOutEdges(java.util.Comparator comparator){
    // sortOutEdges, like sortInEdges, hands the comparator to the delegate without wrapping the
    // objects it compares.
    this._delegee.sortOutEdges(comparator);
  }



  @Override
  public java.lang.String toString(){
    return this._delegee.toString();
  }

}
