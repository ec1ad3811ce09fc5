/*
 * Inserts edges singly or as an EdgeList and reroutes them, with an optional number of rounds,
 * after weights are set from an EdgeMap. The dijkstra method runs a shortest-path search in which
 * the caller passes the cost, distance and predecessor arrays.
 */
package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.EdgeMap;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;

public interface SimpleEdgeRouter {
  void setEdgeWeight(EdgeMap weights);

  void insertEdges(EdgeList edges);

  /**
   * Unlike insertEdges, this variant returns an int.
   */
  int insertEdgesVirtual(EdgeList edges);

  void insertEdge(Edge edge);

  void rerouteEdges(int rounds, EdgeList edges);

  void rerouteEdges(EdgeList edges);

  /** Costs by edge index, distances and predecessor edges by node index. */
  void dijkstra(Graph graph, Node source, Node target, boolean directed, int[] costs, int[] distances, Edge[] predecessors);
}
