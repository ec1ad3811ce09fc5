package com.intellij.openapi.graph.impl.layout;

import engine.layout.OrthogonalGraph;

/**
 * Concrete face of a plain OrthogonalGraph; all behaviour comes from LayoutGraphImpl.
 */
public class DefaultLayoutGraphImpl extends LayoutGraphImpl
{
  /**
   * Passes the OrthogonalGraph unchanged to LayoutGraphImpl; no state of its own.
   */
  public DefaultLayoutGraphImpl(final OrthogonalGraph delegee){
    super(delegee);
  }
}
