/*
 * Exposes a core edge label layout as an EdgeLabelLayout whose only property is its bounding box.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.geom.YRectangle;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;

import engine.layout.CoreEdgeLabelLayout;

public class EdgeLabelLayoutImpl extends GraphBase implements EdgeLabelLayout
{
  private final CoreEdgeLabelLayout _delegee;

  public EdgeLabelLayoutImpl(final CoreEdgeLabelLayout delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public YRectangle getBox(){
    // The delegate's box is wrapped as a YRectangle on each call rather than stored here.
    return (YRectangle) GraphBase.wrap(_delegee.getBox(), YRectangle.class);
  }
}
