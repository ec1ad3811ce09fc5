/*
 * Adapts a core layout stage to LayoutStage by forwarding each call to the delegate. canLayout and
 * doLayout unwrap the LayoutGraph to an OrthogonalGraph. The core layouter is stored only in the
 * delegate: it is unwrapped to CoreLayouter on set and wrapped back as a Layouter on get.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.LayoutStage;
import com.intellij.openapi.graph.layout.Layouter;

import engine.layout.CoreLayoutStage;
import engine.layout.CoreLayouter;
import engine.layout.OrthogonalGraph;

public class LayoutStageImpl extends GraphBase implements LayoutStage
{
  private final CoreLayoutStage _delegee;

  public LayoutStageImpl(final CoreLayoutStage delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public boolean canLayout(LayoutGraph _layoutGraph){
    return _delegee.canLayout((OrthogonalGraph)GraphBase.unwrap(_layoutGraph, OrthogonalGraph.class));
  }

  public void doLayout(LayoutGraph _layoutGraph){
    _delegee.doLayout((OrthogonalGraph)GraphBase.unwrap(_layoutGraph, OrthogonalGraph.class));
  }

  /**
   * Nothing is cached here, so getCoreLayouter always reflects the delegate's current layouter.
   */
  public void setCoreLayouter(Layouter _coreLayouter){
    _delegee.setCoreLayouter((CoreLayouter)GraphBase.unwrap(_coreLayouter, CoreLayouter.class));
  }

  public Layouter getCoreLayouter(){
    return (Layouter) GraphBase.wrap(_delegee.getCoreLayouter(), Layouter.class);
  }
}
