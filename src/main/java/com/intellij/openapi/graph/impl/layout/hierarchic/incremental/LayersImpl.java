package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layers;

import app.layout.hierarchic.incremental.LayersDelegate;

/**
 * Holds a LayersDelegate and declares no methods of its own.
 */
public class LayersImpl extends GraphBase implements Layers
{
  private final LayersDelegate _delegee;

  /**
   * The delegate goes to GraphBase; this class adds only the Layers type.
   */
  public LayersImpl(final LayersDelegate delegee){
    super(delegee);
    this._delegee = delegee;
  }
}
