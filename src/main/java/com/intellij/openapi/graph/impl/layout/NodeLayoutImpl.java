/*
 * Read-only NodeLayout view of a core node layout: position and size are read from the delegate on
 * every call, and no values are cached here.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.NodeLayout;

import engine.layout.CoreNodeLayout;

public class NodeLayoutImpl extends GraphBase implements NodeLayout
{
  private final CoreNodeLayout _delegee;

  public NodeLayoutImpl(final CoreNodeLayout delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public double getX(){
    return _delegee.getX();
  }

  public double getY(){
    return _delegee.getY();
  }

  public double getWidth(){
    return _delegee.getWidth();
  }

  public double getHeight(){
    return _delegee.getHeight();
  }
}
