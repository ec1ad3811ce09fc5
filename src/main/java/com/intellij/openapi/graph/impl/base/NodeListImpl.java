/*
 * Adds node-specific access to the list behaviour inherited from YListImpl, forwarding to an
 * app.lookup.NodeList2 delegate. The same delegate is passed to the superclass. Results are
 * wrapped as Node, NodeCursor or Node[].
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;

public class NodeListImpl extends YListImpl implements NodeList{
  private final app.lookup.NodeList2 _delegee;


  public NodeListImpl(app.lookup.NodeList2 delegee){
    super(delegee);
    this._delegee = delegee;
  }


  public com.intellij.openapi.graph.base.NodeCursor nodes(){
    // The API name nodes maps onto the delegate's newCursor; each call wraps the cursor the
    // delegate returns.
    return (com.intellij.openapi.graph.base.NodeCursor)GraphBase.wrap(this._delegee.newCursor(),com.intellij.openapi.graph.base.NodeCursor.class);
  }



  public com.intellij.openapi.graph.base.Node firstNode(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.getFirst(),com.intellij.openapi.graph.base.Node.class);
  }



  public com.intellij.openapi.graph.base.Node lastNode(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.getLast(),com.intellij.openapi.graph.base.Node.class);
  }



  /**
   * popNode removes the first node (popNode); firstNode only reads it (getFirst).
   */
  public com.intellij.openapi.graph.base.Node popNode(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.popNode(),com.intellij.openapi.graph.base.Node.class);
  }



  @Override
  public com.intellij.openapi.graph.base.Node[] toNodeArray(){
    return (com.intellij.openapi.graph.base.Node[])GraphBase.wrap(this._delegee.toNodeArray(),com.intellij.openapi.graph.base.Node[].class);
  }

}
