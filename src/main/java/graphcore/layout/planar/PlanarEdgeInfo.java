package graphcore.layout.planar;

import app.lookup.GraphEdge;

/** Also the original edge that the edge is a piece of. */
public class PlanarEdgeInfo extends PlanarSimpleEdgeInfo {
  /**
   * Null when the edge is not a piece; getUnsplitEdge then returns the edge itself.
   */
  GraphEdge unsplit;
}
