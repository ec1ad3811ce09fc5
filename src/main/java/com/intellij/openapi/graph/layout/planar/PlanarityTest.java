/*
 * isPlanar only tests a Graph, while embed and embedPlanarSubgraph work on a PlanarInformation.
 * getNonEmbeddedEdges then returns an EdgeList.
 */
package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;

public interface PlanarityTest {
  boolean isPlanar(Graph graph);

  boolean embed(PlanarInformation info);

  EdgeList getNonEmbeddedEdges();

  boolean embedPlanarSubgraph(PlanarInformation info);
}
