/*
 * Gives a PathPoint the public Bend type; the delegate goes to GraphBase and is kept in a final
 * field, and no methods are added.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import app.graphview.PathPoint;
import com.intellij.openapi.graph.view.Bend;

/**
 * Exposes Bend over a PathPoint delegee.
 */
public class BendImpl extends GraphBase implements Bend
{
  private final PathPoint _delegee;

  public BendImpl(final PathPoint delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }
}
