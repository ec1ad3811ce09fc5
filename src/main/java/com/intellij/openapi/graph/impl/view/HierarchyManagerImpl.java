/*
 * Gives a GraphOwner the public HierarchyManager type; the delegate goes to GraphBase and is kept
 * in a final field, with no methods added.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import app.graph.view.GraphOwner;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;

/**
 * Exposes HierarchyManager over a GraphOwner delegee.
 */
public class HierarchyManagerImpl extends GraphBase implements HierarchyManager
{
  private final GraphOwner _delegee;

  public HierarchyManagerImpl(final GraphOwner delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }
}
