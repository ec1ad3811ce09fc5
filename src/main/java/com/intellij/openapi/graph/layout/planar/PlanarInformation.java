/*
 * Extends SimplePlanarInformation with an int type for each node, set directly by setType or
 * through the markAs methods for vertex, bend and crossing. It adds face splitting and bridging,
 * edge subdivision and edge recovery bookkeeping. A SubdivisionHandler registered through
 * addSubdivisionHandler has methods named after the subdivide and split edits.
 */
package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Node;

/** Embedding of a planarized graph: nodes are vertices, bends or crossings. */
public interface PlanarInformation extends SimplePlanarInformation {
  void setType(Node node, int type);

  int getType(Node node);

  boolean isCrossing(Node node);

  void markAsCrossing(Node node);

  void markAsBend(Node node);

  boolean isBend(Node node);

  boolean isVertex(Node node);

  void markAsVertex(Node node);

  int countCrossings();

  /**
   * Both splitFace overloads return an array of faces. unsplitFace takes only the edge, and
   * bridgeFace returns a single Face.
   */
  Face[] splitFace(Face face, Edge edge);

  Face[] splitFace(Face face, Edge edge, Edge beforeEdge, Edge beforeReverse);

  void splitFaceWithSelfLoop(Edge loop, Edge next);

  Face bridgeFace(Edge edge, Edge beforeEdge, Edge beforeReverse);

  Face bridgeFace(Edge edge);

  void unsplitFace(Edge edge);

  void insertNodeWithEdge(Edge edge, Node node, Face face);

  /**
   * The single form returns one Node; the count form returns an EdgeList. unsubdivideEdge goes the
   * other way, from a node to an Edge.
   */
  Node subdivideEdge(Edge edge);

  EdgeList subdivideEdge(Edge edge, int count);

  Edge unsubdivideEdge(Node node);

  void addSubdivisionHandler(SubdivisionHandler handler);

  void removeSubdivisionHandler(SubdivisionHandler handler);

  EdgeCursor getCurrentPath(Edge edge);

  Edge getUnsplitEdge(Edge edge);

  /**
   * updateEdgeRecoveryInfo takes an edge, an EdgeList path and an int type. doEdgeRecovery,
   * checkEdgeRecovery and showEdgeRecoveryInfo take no per-edge arguments.
   */
  void updateEdgeRecoveryInfo(Edge edge, EdgeList path, int type);

  void doEdgeRecovery();

  void doRemoveOriginalEdges(EdgeList edges);

  void markAsOriginalEdge(Edge edge);

  void checkEdgeRecovery();

  void showEdgeRecoveryInfo(boolean pieces);

  interface EdgeInfo extends SimpleEdgeInfo {
  }

  interface NodeInfo {
  }
}
