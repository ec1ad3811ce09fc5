/*
 * Four callbacks. The argument order follows the direction of the change: subdivide gets the edge
 * and then its pieces, and unsubdivide gets the pieces and then the edge. Both face callbacks get
 * the old faces and then the new ones.
 */
package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.Edge;

/** Hears the edits of a PlanarInformation. */
public interface SubdivisionHandler {
  void subdivide(Edge edge, Edge[] pieces);

  void unsubdivide(Edge[] pieces, Edge edge);

  void splitFace(Edge edge, Face[] oldFaces, Face[] newFaces);

  void unsplitFace(Edge edge, Face[] oldFaces, Face[] newFaces);
}
