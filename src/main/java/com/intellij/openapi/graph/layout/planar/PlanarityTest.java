package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;

/** Planarity test, planar embedding and embedding of a planar subgraph. */
public interface PlanarityTest {
  boolean isPlanar(Graph graph);

  /** Embeds the graph of the information; false, with nothing changed, when it is not planar. */
  boolean embed(PlanarInformation info);

  /** The edges that the last embedPlanarSubgraph hid. */
  EdgeList getNonEmbeddedEdges();

  boolean embedPlanarSubgraph(PlanarInformation info);
}
