/*
 * Gives a TextItem the public YLabel type; the delegate goes to GraphBase and is kept in a final
 * field, and no methods are added.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import app.graphview.TextItem;
import com.intellij.openapi.graph.view.YLabel;

/**
 * Exposes YLabel over a TextItem delegee.
 */
public class YLabelImpl extends GraphBase implements YLabel
{
  private final TextItem _delegee;

  public YLabelImpl(final TextItem delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }
}
