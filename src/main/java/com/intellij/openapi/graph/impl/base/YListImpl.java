/*
 * Presents a core DeferredSet as a YList. Adding unwraps the element before storing it, and
 * reading wraps results back, so callers see only public types.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.impl.GraphBase;

public class YListImpl extends GraphBase implements YList{
  private final app.lookup.DeferredSet _delegee;


  public YListImpl(app.lookup.DeferredSet delegee){
    super(delegee);
    this._delegee = delegee;
  }


  public int size(){
    return this._delegee.size();
  }



  public boolean isEmpty(){
    return this._delegee.isEmpty();
  }



  public com.intellij.openapi.graph.base.ListCell addLast(Object o){
    // The delegate's add result is wrapped as a ListCell, giving the caller the cell the delegate
    // reports for the new element.
    return (com.intellij.openapi.graph.base.ListCell)GraphBase.wrap(this._delegee.add(GraphBase.unwrap(o,Object.class)),com.intellij.openapi.graph.base.ListCell.class);
  }



  public com.intellij.openapi.graph.base.ListCell firstCell(){
    return (com.intellij.openapi.graph.base.ListCell)GraphBase.wrap(this._delegee.firstCell(),com.intellij.openapi.graph.base.ListCell.class);
  }



  public com.intellij.openapi.graph.base.YCursor cursor(){
    return (com.intellij.openapi.graph.base.YCursor)GraphBase.wrap(this._delegee.cursor(),com.intellij.openapi.graph.base.YCursor.class);
  }



  public Object[] toArray(){
    // The delegate fills a fresh array sized from its current size, which is then wrapped in one
    // call; with 3 elements, new Object[3] is passed.
    return (Object[])GraphBase.wrap(this._delegee.toArray(new Object[this._delegee.size()]),Object[].class);
  }
}
