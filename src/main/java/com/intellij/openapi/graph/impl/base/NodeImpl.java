package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * Forwards to one delegate node. Each Node, Edge or Graph argument is unwrapped, and each result
 * is wrapped.
 */
public class NodeImpl extends GraphBase implements Node{
  private final u.U.v _delegee;


  public NodeImpl(u.U.v delegee){
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * g must unwrap to u.U.l, the delegate type GraphImpl wraps, or the cast fails.
   */
  public com.intellij.openapi.graph.base.Node createCopy(com.intellij.openapi.graph.base.Graph g){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.u((u.U.l)GraphBase.unwrap(g,u.U.l.class)),com.intellij.openapi.graph.base.Node.class);
  }



  /**
   * degree, inDegree and outDegree are three separate delegate calls, so degree is not summed
   * here.
   */
  public int degree(){
    return this._delegee.D();
  }



  public int inDegree(){
    return this._delegee.h_4();
  }



  public int outDegree(){
    return this._delegee.u_4();
  }



  public int index(){
    return this._delegee.Q();
  }



  @Override
  public com.intellij.openapi.graph.base.Graph getGraph(){
    return (com.intellij.openapi.graph.base.Graph)GraphBase.wrap(this._delegee.u_5(),com.intellij.openapi.graph.base.Graph.class);
  }



  public com.intellij.openapi.graph.base.Edge firstOutEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.N(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge firstInEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.Q_3(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge lastOutEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.h_5(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge lastInEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.u_6(),com.intellij.openapi.graph.base.Edge.class);
  }



  @Override
  public com.intellij.openapi.graph.base.EdgeCursor edges(){
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.h_6(),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  @Override
  public com.intellij.openapi.graph.base.EdgeCursor inEdges(){
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.N_3(),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  /**
   * This variant takes an edge and calls delegate u. outEdges(Edge) calls h, and the no-argument
   * forms use N_3 and u_7.
   */
  public com.intellij.openapi.graph.base.EdgeCursor inEdges(com.intellij.openapi.graph.base.Edge e){
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.u((u.U.V)GraphBase.unwrap(e,u.U.V.class)),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  @Override
  public com.intellij.openapi.graph.base.EdgeCursor outEdges(){
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.u_7(),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  public com.intellij.openapi.graph.base.EdgeCursor outEdges(com.intellij.openapi.graph.base.Edge e){
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.h((u.U.V)GraphBase.unwrap(e,u.U.V.class)),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  public com.intellij.openapi.graph.base.NodeCursor neighbors(){
    return (com.intellij.openapi.graph.base.NodeCursor)GraphBase.wrap(this._delegee.N_4(),com.intellij.openapi.graph.base.NodeCursor.class);
  }



  public com.intellij.openapi.graph.base.NodeCursor predecessors(){
    return (com.intellij.openapi.graph.base.NodeCursor)GraphBase.wrap(this._delegee.h_7(),com.intellij.openapi.graph.base.NodeCursor.class);
  }



  public com.intellij.openapi.graph.base.NodeCursor successors(){
    return (com.intellij.openapi.graph.base.NodeCursor)GraphBase.wrap(this._delegee.u_8(),com.intellij.openapi.graph.base.NodeCursor.class);
  }



  /**
   * getEdgeTo, getEdgeFrom and getEdge call N, u and h with the same unwrapped node. Keep each
   * mapping, because the names are easy to cross.
   */
  public com.intellij.openapi.graph.base.Edge getEdgeTo(com.intellij.openapi.graph.base.Node node){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.N((u.U.v)GraphBase.unwrap(node,u.U.v.class)),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge getEdgeFrom(com.intellij.openapi.graph.base.Node node){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.u((u.U.v)GraphBase.unwrap(node,u.U.v.class)),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge getEdge(com.intellij.openapi.graph.base.Node node){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.h((u.U.v)GraphBase.unwrap(node,u.U.v.class)),com.intellij.openapi.graph.base.Edge.class);
  }



  /**
   * sortInEdges calls h and sortOutEdges calls u. The comparator is not adapted to API types.
   */
  public void sortInEdges(java.util.Comparator comparator){
    this._delegee.h(comparator);
  }



  public void sortOutEdges(java.util.Comparator comparator){
    this._delegee.u(comparator);
  }



  @Override
  public java.lang.String toString(){
    return this._delegee.toString();
  }

}
