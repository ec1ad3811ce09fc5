/*
 * Exposes a core point path as a YPointPath: its length and each point are read from the delegate
 * on demand.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YPointPath;
import com.intellij.openapi.graph.impl.GraphBase;

import engine.geom.PointPathBox;

public class YPointPathImpl extends GraphBase implements YPointPath
{
  private final PointPathBox _delegee;

  public YPointPathImpl(final PointPathBox delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public int length(){
    return _delegee.length();
  }

  public YPoint getPoint(int _i){
    // The index goes straight to the delegate, so range checking is left to it, and the point it
    // returns is wrapped as a YPoint.
    return (YPoint) GraphBase.wrap(_delegee.getPoint(_i), YPoint.class);
  }
}
