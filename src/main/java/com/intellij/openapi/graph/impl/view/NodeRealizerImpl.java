/*
 * Gives a ConfigurablePainter the public NodeRealizer type; the delegate goes to GraphBase and is
 * kept in a final field, with no methods added.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import app.graphview.ConfigurablePainter;
import com.intellij.openapi.graph.view.NodeRealizer;

/**
 * Exposes NodeRealizer over a ConfigurablePainter delegee.
 */
public class NodeRealizerImpl extends GraphBase implements NodeRealizer
{
  private final ConfigurablePainter _delegee;

  public NodeRealizerImpl(final ConfigurablePainter delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }
}
