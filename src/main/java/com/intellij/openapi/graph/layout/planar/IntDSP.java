/*
 * Used in three calls: init binds a Graph, start returns an EdgeList from a source to a target
 * node under a costs DataProvider, and dispose ends the use.
 */
package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;

public interface IntDSP {
  void init(Graph graph);

  void dispose();

  EdgeList start(Node source, Node target, DataProvider costs);
}
