/*
 * Gives a core layout data provider the public LayoutDataProvider type. The delegate is handed to
 * GraphBase and also kept in a final field here.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayoutDataProvider;

import app.layout.hierarchic.incremental.LayoutDataProviderDelegate;

/**
 * Holds a LayoutDataProviderDelegate and declares no methods of its own.
 */
public class LayoutDataProviderImpl extends GraphBase implements LayoutDataProvider
{
  /**
   * Same object as the one passed to GraphBase, fixed at construction.
   */
  private final LayoutDataProviderDelegate _delegee;

  public LayoutDataProviderImpl(final LayoutDataProviderDelegate delegee){
    super(delegee);
    this._delegee = delegee;
  }
}
