/*
 * Exposes a core graph event as a GraphEvent, converting its payload and its source graph to
 * public types on each call.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.GraphEvent;
import com.intellij.openapi.graph.impl.GraphBase;

public class GraphEventImpl extends GraphBase implements GraphEvent{
  private final app.lookup.GraphEvent _delegee;


  public GraphEventImpl(app.lookup.GraphEvent delegee){
    super(delegee);
    this._delegee = delegee;
  }


  public byte getType(){
    return this._delegee.getType();
  }



  public Object getData(){
    return GraphBase.wrap(this._delegee.getData(),Object.class);
  }



  public com.intellij.openapi.graph.base.Graph getGraph(){
    // The delegate's source is what is returned as the graph.
    return (com.intellij.openapi.graph.base.Graph)GraphBase.wrap(this._delegee.getSource(),com.intellij.openapi.graph.base.Graph.class);
  }
}
