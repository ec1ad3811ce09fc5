/*
 * Exposes a core edge layout as an EdgeLayout: a point count and indexed access to its points.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLayout;

import engine.layout.CoreEdgeLayout;

public class EdgeLayoutImpl extends GraphBase implements EdgeLayout
{
  private final CoreEdgeLayout _delegee;

  public EdgeLayoutImpl(final CoreEdgeLayout delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public int pointCount(){
    return _delegee.pointCount();
  }

  public YPoint getPoint(int _i){
    // The index is passed unchecked to the delegate, and its point comes back wrapped as a YPoint;
    // valid indices run as the delegate allows.
    return (YPoint) GraphBase.wrap(_delegee.getPoint(_i), YPoint.class);
  }
}
