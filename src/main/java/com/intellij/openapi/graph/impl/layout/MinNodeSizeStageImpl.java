/*
 * Wraps a CoreMinNodeSizeStage as a MinNodeSizeStage built on AbstractLayoutStageImpl. canLayout
 * and doLayout unwrap the LayoutGraph to its OrthogonalGraph and leave all the work to the
 * delegate.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.MinNodeSizeStage;

import engine.layout.CoreMinNodeSizeStage;
import engine.layout.OrthogonalGraph;

public class MinNodeSizeStageImpl extends AbstractLayoutStageImpl implements MinNodeSizeStage
{
  private final CoreMinNodeSizeStage _delegee;

  public MinNodeSizeStageImpl(final CoreMinNodeSizeStage delegee){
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
