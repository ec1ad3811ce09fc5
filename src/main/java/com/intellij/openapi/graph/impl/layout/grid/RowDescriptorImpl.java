package com.intellij.openapi.graph.impl.layout.grid;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.grid.RowDescriptor;

import app.layout.grid.RowDescriptorDelegate;

/**
 * Holds a RowDescriptorDelegate and declares no methods of its own.
 */
public class RowDescriptorImpl extends GraphBase implements RowDescriptor
{
  private final RowDescriptorDelegate _delegee;

  /**
   * The delegate goes to GraphBase; this class adds only the RowDescriptor type.
   */
  public RowDescriptorImpl(final RowDescriptorDelegate delegee){
    super(delegee);
    this._delegee = delegee;
  }
}
