/*
 * Presents one cell of the delegate's chain as a ListCell. succ and pred wrap the delegate's
 * getNext and getPrev as ListCell. The info value passes through unwrap in setInfo, which calls
 * setValue, and through wrap in getInfo, which calls getValue.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.ListCell;
import com.intellij.openapi.graph.impl.GraphBase;

public class ListCellImpl extends GraphBase implements ListCell{
  private final app.lookup.ChainNode _delegee;


  public ListCellImpl(app.lookup.ChainNode delegee){
    super(delegee);
    this._delegee = delegee;
  }


  public com.intellij.openapi.graph.base.ListCell succ(){
    return (com.intellij.openapi.graph.base.ListCell)GraphBase.wrap(this._delegee.getNext(),com.intellij.openapi.graph.base.ListCell.class);
  }



  public com.intellij.openapi.graph.base.ListCell pred(){
    return (com.intellij.openapi.graph.base.ListCell)GraphBase.wrap(this._delegee.getPrev(),com.intellij.openapi.graph.base.ListCell.class);
  }



  public void setInfo(Object info){
    this._delegee.setValue(GraphBase.unwrap(info,Object.class));
  }



  public Object getInfo(){
    return GraphBase.wrap(this._delegee.getValue(),Object.class);
  }

}
