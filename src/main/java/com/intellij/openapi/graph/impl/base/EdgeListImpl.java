package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * The delegate also goes to YListImpl, so inherited list operations and the edge methods here act
 * on the same object.
 */
public class EdgeListImpl extends YListImpl implements EdgeList{
  /**
   * Same object passed to YListImpl, kept as EntryList so the edge calls need no cast.
   */
  private final app.lookup.EntryList _delegee;


  public EdgeListImpl(app.lookup.EntryList delegee){
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * Wraps the cursor from the delegate's newCursor as an EdgeCursor.
   */
  public com.intellij.openapi.graph.base.EdgeCursor edges(){
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.newCursor(),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  public com.intellij.openapi.graph.base.Edge firstEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.getFirst(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Edge lastEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.getLast(),com.intellij.openapi.graph.base.Edge.class);
  }



  /**
   * popEdge removes the first edge; firstEdge only reads it.
   */
  public com.intellij.openapi.graph.base.Edge popEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.popEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  /**
   * The array is wrapped as a whole to Edge[].
   */
  @Override
  public com.intellij.openapi.graph.base.Edge[] toEdgeArray(){
    return (com.intellij.openapi.graph.base.Edge[])GraphBase.wrap(this._delegee.toEdgeArray(),com.intellij.openapi.graph.base.Edge[].class);
  }

}
