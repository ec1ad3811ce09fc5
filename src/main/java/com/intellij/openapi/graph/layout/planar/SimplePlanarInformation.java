/*
 * Holds a combinatorial embedding over getGraph(). An edge can be paired with a reverse, edges
 * have a cyclic next and previous, and faces are computed either from the current ordering or from
 * a given EdgeOrder, with one face set as the outer face.
 */
package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;

/** Combinatorial embedding of a graph: reverse edges, rotations and faces. */
public interface SimplePlanarInformation {
  Graph getGraph();

  Edge createReverse(Edge edge);

  void setReverse(Edge edge, Edge reverse);

  Edge getReverse(Edge edge);

  FaceCursor faces();

  void setOuterFace(Face face);

  Face getOuterFace();

  int faceCount();

  Face faceOf(Edge edge);

  void setFaceOf(Edge edge, Face face);

  void calcOrdering();

  void calcFaces();

  void calcFaces(EdgeOrder order);

  /**
   * Takes a start edge, an EdgeOrder and a boolean array that the caller provides and can reuse
   * across calls.
   */
  Face createFace(Edge start, EdgeOrder order, boolean[] visited);

  /**
   * A FaceMap from createFaceMap is handed back through disposeFaceMap.
   */
  FaceMap createFaceMap();

  void disposeFaceMap(FaceMap map);

  Edge cyclicNextEdge(Edge edge);

  Edge cyclicPrevEdge(Edge edge);

  boolean isPlanar();

  void dispose();

  boolean isOuterFaceSetCorrectly();

  void markAsInsertedEdge(Edge edge);

  void setIsInsertedEdge(Edge edge, boolean inserted);

  boolean isInsertedEdge(Edge edge);

  void showCircularEdgeOrder();

  void showFaces();

  interface SimpleEdgeInfo {
  }
}
