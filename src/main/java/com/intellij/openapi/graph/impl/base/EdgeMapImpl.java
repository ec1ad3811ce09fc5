package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.EdgeMap;

/**
 * An edge map stores its values as a node map does, so every call comes from NodeMapImpl.
 */
public class EdgeMapImpl extends NodeMapImpl implements EdgeMap{

  /**
   * Passes the EdgeDataMap to NodeMapImpl unchanged; this class adds no state.
   */
  public EdgeMapImpl(graphlib.base.EdgeDataMap delegee){
    super(delegee);
  }
}
