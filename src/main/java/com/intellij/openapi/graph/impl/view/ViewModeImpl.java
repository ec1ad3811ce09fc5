/*
 * Forwards pointer movement from the public ViewMode to a core view mode delegate, passing the
 * coordinates through unchanged.
 */
package com.intellij.openapi.graph.impl.view;

import app.graphview.ViewModeDelegate;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.ViewMode;

public class ViewModeImpl extends GraphBase implements ViewMode
{
  private final ViewModeDelegate _delegee;

  public ViewModeImpl(final ViewModeDelegate delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public void mouseMoved(final double x, final double y)
  {
    _delegee.mouseMoved(x, y);
  }
}
