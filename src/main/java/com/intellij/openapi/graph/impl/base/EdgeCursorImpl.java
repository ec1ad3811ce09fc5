package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * The plain cursor calls come from YCursorImpl. cyclicNext and cyclicPrev use the delegate's
 * wrapping next and previous.
 */
public class EdgeCursorImpl extends YCursorImpl implements EdgeCursor{
  /**
   * Same object that YCursorImpl holds, kept as EdgeCursor2 for the edge and cyclic calls below.
   */
  private final app.lookup.EdgeCursor2 _delegee;


  public EdgeCursorImpl(app.lookup.EdgeCursor2 delegee){
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * Wraps the core edge at the cursor position as the public Edge type.
   */
  public com.intellij.openapi.graph.base.Edge edge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.getEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  public void cyclicNext(){
    this._delegee.cyclicNext();
  }



  public void cyclicPrev(){
    this._delegee.cyclicPrevious();
  }
}
