package graphcore.layout.planar;

import app.lookup.GraphEdge;

/** What an embedding keeps for one directed edge. */
public class PlanarSimpleEdgeInfo {
  /**
   * setReverse keeps this in both directions.
   */
  GraphEdge reverse;
  PlanarFace face;
  /**
   * True for darts made by createReverse; pieces copy it from the dart they replace.
   */
  boolean inserted;
}
