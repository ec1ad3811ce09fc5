package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;

/** Hides parallel edges before an embedding and puts them back beside their representative. */
public interface MultipleEdgesTool {
  void findAndHideMultipleEdges(Graph graph);

  void reinsertMultipleEdges(PlanarInformation info, EdgeList hiddenEdges);

  void dispose();
}
