/*
 * Lets public-API code set and read the layouter of a core layout stage. The setter unwraps a
 * public Layouter to a CoreLayouter before storing it on the delegate, and the getter wraps the
 * stored one back.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.AbstractLayoutStage;
import com.intellij.openapi.graph.layout.Layouter;

import engine.layout.CoreAbstractLayoutStage;
import engine.layout.CoreLayouter;

/**
 * Public-API face of a CoreAbstractLayoutStage: the core layouter it holds. Subclasses forward
 * canLayout and doLayout.
 */
public abstract class AbstractLayoutStageImpl extends GraphBase implements AbstractLayoutStage
{
  private final CoreAbstractLayoutStage _delegee;

  public AbstractLayoutStageImpl(final CoreAbstractLayoutStage delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public void setCoreLayouter(Layouter _layouter){
    // A Layouter whose unwrapped form is not a CoreLayouter fails this cast.
    _delegee.setCoreLayouter((CoreLayouter)GraphBase.unwrap(_layouter, CoreLayouter.class));
  }

  public Layouter getCoreLayouter(){
    return (Layouter) GraphBase.wrap(_delegee.getCoreLayouter(), Layouter.class);
  }
}
