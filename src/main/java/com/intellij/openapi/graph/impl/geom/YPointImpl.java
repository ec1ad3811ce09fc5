/*
 * Read-only YPoint view of a PortPlacement: x and y are read from the delegate on every call, and
 * no copy is kept.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;

import app.geom.PortPlacement;

public class YPointImpl extends GraphBase implements YPoint
{
  private final PortPlacement _delegee;

  public YPointImpl(final PortPlacement delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public double getX(){
    return _delegee.getX();
  }

  public double getY(){
    return _delegee.getY();
  }
}
