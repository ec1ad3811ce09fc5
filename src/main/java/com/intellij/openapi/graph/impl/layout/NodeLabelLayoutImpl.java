/*
 * Exposes a core node label layout as a NodeLabelLayout whose only property is its bounding box.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.geom.YRectangle;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.NodeLabelLayout;

import engine.layout.CoreNodeLabelLayout;

public class NodeLabelLayoutImpl extends GraphBase implements NodeLabelLayout
{
  private final CoreNodeLabelLayout _delegee;

  public NodeLabelLayoutImpl(final CoreNodeLabelLayout delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public YRectangle getBox(){
    // The delegate's box is wrapped as a YRectangle on each call rather than stored here.
    return (YRectangle) GraphBase.wrap(_delegee.getBox(), YRectangle.class);
  }
}
