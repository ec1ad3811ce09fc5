package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;

/** Planarity test, planar embedding and embedding of a planar subgraph. */
public interface PlanarityTest {
  boolean isPlanar(Graph graph);

  boolean embed(PlanarInformation info);

  EdgeList getNonEmbeddedEdges();

  boolean embedPlanarSubgraph(PlanarInformation info);
}
