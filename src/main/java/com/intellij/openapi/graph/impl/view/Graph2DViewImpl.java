/*
 * Adds no members: every view call comes from ViewImpl, which compiles only because a
 * ContentRenderer is a DocumentView.
 */
package com.intellij.openapi.graph.impl.view;

import app.graphview.ContentRenderer;
import com.intellij.openapi.graph.view.Graph2DView;

/**
 * Exposes Graph2DView over a ContentRenderer delegee.
 */
public class Graph2DViewImpl extends ViewImpl implements Graph2DView
{
  public Graph2DViewImpl(final ContentRenderer delegee)
  {
    super(delegee);
  }
}
