/*
 * Wraps a core layout multiplexer as a LayoutMultiplexer stage built on AbstractLayoutStageImpl.
 * canLayout and doLayout both unwrap the LayoutGraph to its OrthogonalGraph and forward it to the
 * delegate, so the check and the layout act on the same core graph.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.LayoutMultiplexer;

import engine.layout.CoreLayoutMultiplexer;
import engine.layout.OrthogonalGraph;

public class LayoutMultiplexerImpl extends AbstractLayoutStageImpl implements LayoutMultiplexer
{
  private final CoreLayoutMultiplexer _delegee;

  public LayoutMultiplexerImpl(final CoreLayoutMultiplexer delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public boolean canLayout(LayoutGraph _layoutGraph){
    return _delegee.canLayout((OrthogonalGraph)GraphBase.unwrap(_layoutGraph, OrthogonalGraph.class));
  }

  public void doLayout(LayoutGraph _layoutGraph){
    _delegee.doLayout((OrthogonalGraph)GraphBase.unwrap(_layoutGraph, OrthogonalGraph.class));
  }
}
