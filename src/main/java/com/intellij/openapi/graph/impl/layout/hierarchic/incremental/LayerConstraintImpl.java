/*
 * Wraps a LayerConstraintDelegate as the public LayerConstraint, forwarding reads and writes of
 * its int priority with no range check or caching, so getPriority returns whatever the delegate
 * currently holds.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint;

import app.layout.hierarchic.incremental.LayerConstraintDelegate;

public class LayerConstraintImpl extends GraphBase implements LayerConstraint {
  private final LayerConstraintDelegate _delegee;

  public LayerConstraintImpl(final LayerConstraintDelegate delegee) {
    super(delegee);
    this._delegee = delegee;
  }

  public int getPriority() {
    return _delegee.getPriority();
  }

  public void setPriority(int newPriority) {
    _delegee.setPriority(newPriority);
  }
}
