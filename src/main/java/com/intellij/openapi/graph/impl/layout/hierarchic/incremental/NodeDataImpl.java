package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData;

import app.layout.hierarchic.incremental.NodeDataDelegate;

/**
 * Holds a NodeDataDelegate and declares no methods of its own.
 */
public class NodeDataImpl extends GraphBase implements NodeData
{
  private final NodeDataDelegate _delegee;

  /**
   * The delegate goes to GraphBase; this class adds only the NodeData type.
   */
  public NodeDataImpl(final NodeDataDelegate delegee){
    super(delegee);
    this._delegee = delegee;
  }
}
