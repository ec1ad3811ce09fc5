/*
 * createPlanarization works on a PlanarInformation, and getHiddenEdges returns an EdgeList
 * afterwards.
 */
package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;

public interface PlanarityTestWrapper {
  void createPlanarization(PlanarInformation info);

  EdgeList getHiddenEdges();
}
