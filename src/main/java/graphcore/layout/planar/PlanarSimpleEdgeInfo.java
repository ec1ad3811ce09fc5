package graphcore.layout.planar;

import app.lookup.GraphEdge;

/**
 * What an embedding keeps for one directed edge: its reverse, the face on its left and whether it
 * was inserted (a reverse or a piece of a route) rather than given.
 */
public class PlanarSimpleEdgeInfo {
  GraphEdge reverse;
  PlanarFace face;
  boolean inserted;
}
