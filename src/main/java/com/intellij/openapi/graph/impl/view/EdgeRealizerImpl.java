/*
 * Gives a ColorAnimator the public EdgeRealizer type; the delegate goes to GraphBase and is kept
 * in a final field, with no methods added.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import app.graphview.ColorAnimator;
import com.intellij.openapi.graph.view.EdgeRealizer;

/**
 * Exposes EdgeRealizer over a ColorAnimator delegee.
 */
public class EdgeRealizerImpl extends GraphBase implements EdgeRealizer
{
  private final ColorAnimator _delegee;

  public EdgeRealizerImpl(final ColorAnimator delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }
}
