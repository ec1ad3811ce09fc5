package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.NodeList;
import java.util.ArrayList;

/**
 * For nodes in a row, two sets of edges that do not interleave (a < c < b < d), each as large as
 * it can be; the other edges are hidden.
 */
public interface OverlapGraphMIS {
  ArrayList getMIS1();

  ArrayList getMIS2();

  EdgeList getHiddenEdges();

  /** positions receives each node's place in the order, by node index. */
  void computeMaximumIndependentSets(NodeList order, int[] positions);

  void dispose();
}
