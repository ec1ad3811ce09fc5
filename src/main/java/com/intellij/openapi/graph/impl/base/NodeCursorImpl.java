package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * For ok, next, prev, toFirst, toLast, current and size, this uses the same delegate calls as
 * YCursorImpl. node() wraps u_7 as Node, while current() wraps u_5 as Object.
 */
public class NodeCursorImpl extends GraphBase implements NodeCursor{
  private final u.U.D _delegee;


  public NodeCursorImpl(u.U.D delegee){
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public boolean ok(){
    return this._delegee.u_4();
  }



  @Override
  public void next(){
    this._delegee.Q();
  }



  public void prev(){
    this._delegee.D();
  }



  @Override
  public void toFirst(){
    this._delegee.z();
  }



  public void toLast(){
    this._delegee.N();
  }



  public Object current(){
    return GraphBase.wrap(this._delegee.u_5(),Object.class);
  }



  @Override
  public int size(){
    return this._delegee.u_6();
  }



  @Override
  public com.intellij.openapi.graph.base.Node node(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.u_7(),com.intellij.openapi.graph.base.Node.class);
  }



  /**
   * cyclicNext and cyclicPrev use their own delegate calls (u and h_4), not next and prev.
   */
  public void cyclicNext(){
    this._delegee.u();
  }



  public void cyclicPrev(){
    this._delegee.h_4();
  }

}
