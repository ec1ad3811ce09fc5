/*
 * Gives a PortModel the public NodePort type; the delegate goes to GraphBase and is kept in a
 * final field, and no methods are added.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import app.graphview.PortModel;
import com.intellij.openapi.graph.view.NodePort;

/**
 * Exposes NodePort over a PortModel delegee.
 */
public class NodePortImpl extends GraphBase implements NodePort
{
  private final PortModel _delegee;

  public NodePortImpl(final PortModel delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }
}
