/*
 * Read-only YRectangle view of a BoxRect: x, y, width and height are read from the delegate on
 * every call, and no copy is kept here.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.YRectangle;
import com.intellij.openapi.graph.impl.GraphBase;

import graphlib.geom.BoxRect;

public class YRectangleImpl extends GraphBase implements YRectangle
{
  private final BoxRect _delegee;

  public YRectangleImpl(final BoxRect delegee){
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
