/*
 * Callback interface for edge subdivisions and face splits, and for undoing them, given the edges
 * and faces before and after each change.
 */
package graphcore.layout.planar;

import app.lookup.GraphEdge;

/** Hears the edits of a PlanarInfo. */
public interface PlanarSubdivisionHandler {
  void subdivide(GraphEdge edge, GraphEdge[] pieces);

  void unsubdivide(GraphEdge[] pieces, GraphEdge edge);

  void splitFace(GraphEdge edge, PlanarFace[] oldFaces, PlanarFace[] newFaces);

  void unsplitFace(GraphEdge edge, PlanarFace[] oldFaces, PlanarFace[] newFaces);
}
