package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.PortConstraint;

import app.layout.PortConstraintDelegate;

/**
 * Holds a PortConstraintDelegate and declares no methods of its own.
 */
public class PortConstraintImpl extends GraphBase implements PortConstraint
{
  private final PortConstraintDelegate _delegee;

  /**
   * The delegate goes to GraphBase; this class adds only the PortConstraint type.
   */
  public PortConstraintImpl(final PortConstraintDelegate delegee){
    super(delegee);
    this._delegee = delegee;
  }
}
