package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * For ok, next, prev, toFirst, toLast, current and size, this uses the same delegate calls as
 * YCursorImpl. node() wraps getNode as Node, while current() wraps getObject as Object.
 */
public class NodeCursorImpl extends GraphBase implements NodeCursor{
  private final app.lookup.NodeCursor2 _delegee;


  public NodeCursorImpl(app.lookup.NodeCursor2 delegee){
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public boolean ok(){
    return this._delegee.valid();
  }



  @Override
  public void next(){
    this._delegee.forward();
  }



  public void prev(){
    this._delegee.backward();
  }



  @Override
  public void toFirst(){
    this._delegee.toFirst();
  }



  public void toLast(){
    this._delegee.toLast();
  }



  public Object current(){
    return GraphBase.wrap(this._delegee.getObject(),Object.class);
  }



  @Override
  public int size(){
    return this._delegee.size();
  }



  @Override
  public com.intellij.openapi.graph.base.Node node(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.getNode(),com.intellij.openapi.graph.base.Node.class);
  }



  /**
   * cyclicNext and cyclicPrev use their own delegate calls (the wrapping cyclicNext and cyclicPrevious), not forward and backward.
   */
  public void cyclicNext(){
    this._delegee.cyclicNext();
  }



  public void cyclicPrev(){
    this._delegee.cyclicPrevious();
  }

}
