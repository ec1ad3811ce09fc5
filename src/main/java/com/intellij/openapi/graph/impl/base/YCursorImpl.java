package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.YCursor;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * Maps the generic cursor API onto an app.lookup.PositionCursor. ok, next and prev become valid,
 * forward and backward, while toFirst, toLast and size keep their names.
 */
public class YCursorImpl extends GraphBase implements YCursor{
  private final app.lookup.PositionCursor _delegee;


  public YCursorImpl(app.lookup.PositionCursor delegee){
    super(delegee);
    this._delegee = delegee;
  }


  public boolean ok(){
    return this._delegee.valid();
  }



  public void next(){
    this._delegee.forward();
  }



  public void prev(){
    this._delegee.backward();
  }



  public void toFirst(){
    this._delegee.toFirst();
  }



  public void toLast(){
    this._delegee.toLast();
  }



  public Object current(){
    // getObject's result is wrapped as Object, so the caller gets an API-side wrapper wherever
    // wrap provides one.
    return GraphBase.wrap(this._delegee.getObject(),Object.class);
  }



  public int size(){
    return this._delegee.size();
  }

}
