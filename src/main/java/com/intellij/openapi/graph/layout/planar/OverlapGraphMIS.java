package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.NodeList;
import java.util.ArrayList;

/**
 * computeMaximumIndependentSets takes a node order and an int array of positions. Its results are
 * read afterwards as two ArrayLists, getMIS1 and getMIS2, plus the EdgeList from getHiddenEdges.
 */
public interface OverlapGraphMIS {
  ArrayList getMIS1();

  ArrayList getMIS2();

  EdgeList getHiddenEdges();

  void computeMaximumIndependentSets(NodeList order, int[] positions);

  void dispose();
}
