package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;

/**
 * findAndHideMultipleEdges works on a Graph. reinsertMultipleEdges later takes a PlanarInformation
 * and the hidden EdgeList back, and dispose ends the tool.
 */
public interface MultipleEdgesTool {
  void findAndHideMultipleEdges(Graph graph);

  void reinsertMultipleEdges(PlanarInformation info, EdgeList hiddenEdges);

  void dispose();
}
