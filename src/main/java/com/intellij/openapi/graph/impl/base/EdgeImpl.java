/*
 * Presents a core graph edge through the public Edge interface. Each method reads one property of
 * the stored delegate; where that property is a graph, node or edge, it is passed through
 * GraphBase.wrap with the public class and cast to it. The four next and prev methods expose the
 * delegate's own links to neighbouring out- and in-edges, so a caller can step along them one
 * wrapped Edge at a time.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * Forwards to one delegate edge.
 */
public class EdgeImpl extends GraphBase implements Edge{
  /**
   * Same object as the one given to GraphBase, fixed for the life of the wrapper.
   */
  private final app.lookup.GraphEdge _delegee;


  public EdgeImpl(app.lookup.GraphEdge delegee){
    super(delegee);
    this._delegee = delegee;
  }


  public com.intellij.openapi.graph.base.Graph getGraph(){
    return (com.intellij.openapi.graph.base.Graph)GraphBase.wrap(this._delegee.getOwner(),com.intellij.openapi.graph.base.Graph.class);
  }



  public int index(){
    return this._delegee.getIndex();
  }



  public com.intellij.openapi.graph.base.Node source(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.getFrom(),com.intellij.openapi.graph.base.Node.class);
  }



  public com.intellij.openapi.graph.base.Node target(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.getTo(),com.intellij.openapi.graph.base.Node.class);
  }



  public com.intellij.openapi.graph.base.Node opposite(com.intellij.openapi.graph.base.Node v){
    // The only call that goes the other way: the public Node is first unwrapped to a GraphNode, so
    // a node from another wrapper layer fails the cast.
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.getOpposite((app.lookup.GraphNode)GraphBase.unwrap(v,app.lookup.GraphNode.class)),com.intellij.openapi.graph.base.Node.class);
  }



  public boolean isSelfLoop(){
    return this._delegee.isLoop();
  }



  public com.intellij.openapi.graph.base.Edge nextOutEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.nextOutEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge prevOutEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.prevOutEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge nextInEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.nextInEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge prevInEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.prevInEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  @Override
  public java.lang.String toString(){
    // Text comes straight from the delegate, so it matches how the core edge prints itself.
    return this._delegee.toString();
  }
}
