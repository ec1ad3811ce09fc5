package graphcore.layout.planar;

import app.lookup.GraphEdge;

/** Edge record of a planarized graph: also the original edge that the edge is a piece of. */
public class PlanarEdgeInfo extends PlanarSimpleEdgeInfo {
  GraphEdge unsplit;
}
