package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;

/** Embeds a planar subgraph and hides the other edges. */
public interface PlanarityTestWrapper {
  void createPlanarization(PlanarInformation info);

  EdgeList getHiddenEdges();
}
