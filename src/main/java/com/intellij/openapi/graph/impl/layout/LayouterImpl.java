/*
 * Implements the Layouter interface over a core layouter. canLayout and doLayout unwrap the given
 * LayoutGraph to its OrthogonalGraph and forward it to the delegate, returning its answer or
 * running its layout unchanged.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;

import engine.layout.CoreLayouter;
import engine.layout.OrthogonalGraph;

public class LayouterImpl extends GraphBase implements Layouter
{
  private final CoreLayouter _delegee;

  public LayouterImpl(final CoreLayouter delegee){
    super(delegee);
    this._delegee = delegee;
  }

  @Override
  public boolean canLayout(LayoutGraph _layoutGraph){
    return _delegee.canLayout((OrthogonalGraph)GraphBase.unwrap(_layoutGraph, OrthogonalGraph.class));
  }

  @Override
  public void doLayout(LayoutGraph _layoutGraph){
    _delegee.doLayout((OrthogonalGraph)GraphBase.unwrap(_layoutGraph, OrthogonalGraph.class));
  }
}
