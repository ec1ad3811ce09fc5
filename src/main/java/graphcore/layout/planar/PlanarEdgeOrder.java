package graphcore.layout.planar;

import app.lookup.GraphEdge;

/** A cyclic order of the out-edges of each node. */
public interface PlanarEdgeOrder {
  /**
   * The out-edge after edge at its source, wrapping round. createFace can walk faces by this
   * instead of by the rotations.
   */
  GraphEdge cyclicNextEdge(GraphEdge edge);
}
