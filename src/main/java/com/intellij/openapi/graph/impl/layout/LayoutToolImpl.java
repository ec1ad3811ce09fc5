/*
 * Places a core layout tool behind the LayoutTool interface; the class declares only its
 * constructor and adds no behaviour beyond GraphBase.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutTool;

import engine.layout.CoreLayoutTool;

public class LayoutToolImpl extends GraphBase implements LayoutTool
{
  private final CoreLayoutTool _delegee;

  public LayoutToolImpl(final CoreLayoutTool delegee){
    super(delegee);
    this._delegee = delegee;
  }
}
