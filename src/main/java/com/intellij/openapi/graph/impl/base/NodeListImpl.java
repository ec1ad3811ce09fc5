package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * The delegate also goes to YListImpl, so inherited list operations and the node methods here act
 * on the same object.
 */
public class NodeListImpl extends YListImpl implements NodeList{
  private final u.U.X _delegee;


  public NodeListImpl(u.U.X delegee){
    super(delegee);
    this._delegee = delegee;
  }


  public com.intellij.openapi.graph.base.NodeCursor nodes(){
    return (com.intellij.openapi.graph.base.NodeCursor)GraphBase.wrap(this._delegee.u_12(),com.intellij.openapi.graph.base.NodeCursor.class);
  }



  public com.intellij.openapi.graph.base.Node firstNode(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.h_8(),com.intellij.openapi.graph.base.Node.class);
  }



  public com.intellij.openapi.graph.base.Node lastNode(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.N_3(),com.intellij.openapi.graph.base.Node.class);
  }



  /**
   * popNode uses its own delegate call (u_13), separate from firstNode (h_8).
   */
  public com.intellij.openapi.graph.base.Node popNode(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.u_13(),com.intellij.openapi.graph.base.Node.class);
  }



  /**
   * The array is wrapped as a whole to Node[].
   */
  @Override
  public com.intellij.openapi.graph.base.Node[] toNodeArray(){
    return (com.intellij.openapi.graph.base.Node[])GraphBase.wrap(this._delegee.u_14(),com.intellij.openapi.graph.base.Node[].class);
  }

}
