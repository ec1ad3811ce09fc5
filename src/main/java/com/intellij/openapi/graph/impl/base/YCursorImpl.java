package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.YCursor;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * The cursor methods use the same delegate calls as NodeCursorImpl. current() is wrapped only as
 * Object, with no typed accessor.
 */
public class YCursorImpl extends GraphBase implements YCursor{
  private final u.U.T _delegee;


  public YCursorImpl(u.U.T delegee){
    super(delegee);
    this._delegee = delegee;
  }


  public boolean ok(){
    return this._delegee.u_4();
  }



  public void next(){
    this._delegee.Q();
  }



  public void prev(){
    this._delegee.D();
  }



  public void toFirst(){
    this._delegee.z();
  }



  public void toLast(){
    this._delegee.N();
  }



  public Object current(){
    return GraphBase.wrap(this._delegee.u_5(),Object.class);
  }



  public int size(){
    return this._delegee.u_6();
  }

}
