/*
 * Exposes the query side of a graph: its node and edge objects, edge endpoints and data providers.
 * It does so by forwarding to an app.lookup.GraphCollection delegate. Edge objects and keys are
 * unwrapped and results are wrapped through GraphBase. The two iterators and the key array are
 * returned as the delegate supplies them.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.GraphInterface;
import com.intellij.openapi.graph.impl.GraphBase;

public class GraphInterfaceImpl extends GraphBase implements GraphInterface{
  private final app.lookup.GraphCollection _delegee;


  public GraphInterfaceImpl(app.lookup.GraphCollection delegee){
    super(delegee);
    this._delegee = delegee;
  }


  public java.util.Iterator nodeObjects(){
    return this._delegee.nodeObjects();
  }



  public java.util.Iterator edgeObjects(){
    return this._delegee.edgeObjects();
  }



  public Object getSource(Object edgeObj){
    // The edge object and the returned endpoint are both typed as Object, so no particular node
    // type is required or produced here.
    return GraphBase.wrap(this._delegee.getSource(GraphBase.unwrap(edgeObj,Object.class)),Object.class);
  }



  public Object getTarget(Object edgeObj){
    return GraphBase.wrap(this._delegee.getTarget(GraphBase.unwrap(edgeObj,Object.class)),Object.class);
  }



  public com.intellij.openapi.graph.base.DataProvider getDataProvider(Object key){
    return (com.intellij.openapi.graph.base.DataProvider)GraphBase.wrap(this._delegee.getDataProvider(GraphBase.unwrap(key,Object.class)),com.intellij.openapi.graph.base.DataProvider.class);
  }



  public Object[] getDataProviderKeys(){
    return this._delegee.getDataProviderKeys();
  }

}
