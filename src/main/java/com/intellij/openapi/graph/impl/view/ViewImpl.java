/*
 * Forwards the public View calls to a DocumentView: a full update, an update of one region, and
 * fitting the content. No state is kept beyond the delegate.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import app.graphview.DocumentView;
import com.intellij.openapi.graph.view.View;

/**
 * Exposes View over a DocumentView delegee.
 */
public class ViewImpl extends GraphBase implements View
{
  private final DocumentView _delegee;

  public ViewImpl(final DocumentView delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public void updateView()
  {
    _delegee.updateView();
  }

  public void updateView(final double x, final double y, final double width, final double height)
  {
    // The region is passed to the delegate unchanged and in the same order: x, y, width, height.
    _delegee.updateView(x, y, width, height);
  }

  public void fitContent()
  {
    _delegee.fitContent();
  }
}
