package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData;

import app.layout.hierarchic.incremental.EdgeDataDelegate;

/**
 * Holds a EdgeDataDelegate and declares no methods of its own.
 */
public class EdgeDataImpl extends GraphBase implements EdgeData
{
  private final EdgeDataDelegate _delegee;

  /**
   * The delegate goes to GraphBase; this class adds only the EdgeData type.
   */
  public EdgeDataImpl(final EdgeDataDelegate delegee){
    super(delegee);
    this._delegee = delegee;
  }
}
