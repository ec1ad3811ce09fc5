/*
 * Gives a core swim lane descriptor the public SwimLaneDescriptor type. The delegate is handed to
 * GraphBase and also kept in a final field here.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.hierarchic.incremental.SwimLaneDescriptor;

import app.layout.hierarchic.incremental.SwimLaneDescriptorDelegate;

/**
 * Holds a SwimLaneDescriptorDelegate and declares no methods of its own.
 */
public class SwimLaneDescriptorImpl extends GraphBase implements SwimLaneDescriptor
{
  /**
   * Same object as the one passed to GraphBase, fixed at construction.
   */
  private final SwimLaneDescriptorDelegate _delegee;

  public SwimLaneDescriptorImpl(final SwimLaneDescriptorDelegate delegee){
    super(delegee);
    this._delegee = delegee;
  }
}
