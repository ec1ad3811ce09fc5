/*
 * Holds a core layout orientation behind the LayoutOrientation interface. It declares only a
 * constructor, so its behaviour comes from GraphBase.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutOrientation;

import engine.layout.CoreLayoutOrientation;

public class LayoutOrientationImpl extends GraphBase implements LayoutOrientation
{
  private final CoreLayoutOrientation _delegee;

  public LayoutOrientationImpl(final CoreLayoutOrientation delegee){
    super(delegee);
    this._delegee = delegee;
  }
}
