/*
 * Read-only YDimension view of a NodeBox: width and height are read from the delegate on every
 * call, and no copy is kept here.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.impl.GraphBase;

import engine.geom.NodeBox;

public class YDimensionImpl extends GraphBase implements YDimension
{
  private final NodeBox _delegee;

  public YDimensionImpl(final NodeBox delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public double getWidth(){
    return _delegee.getWidth();
  }

  public double getHeight(){
    return _delegee.getHeight();
  }
}
