/*
 * setGraph and setAllowRandomization configure the order. computeVertexOrder takes the NodeList to
 * order into, and selectNode works on candidate, link and unplaced lists with that same list.
 */
package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.NodeList;
import java.util.ArrayList;

public interface VertexOrder {
  void setGraph(Graph graph);

  void setAllowRandomization(boolean allow);

  void computeVertexOrder(NodeList order);

  void selectNode(ArrayList candidates, ArrayList links, ArrayList unplaced, NodeList order);
}
