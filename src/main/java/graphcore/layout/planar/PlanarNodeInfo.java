package graphcore.layout.planar;

/** PlanarInfo.VERTEX, BEND or CROSSING. */
public class PlanarNodeInfo {
  /**
   * 0 is VERTEX, so a new entry reads the same as a node with no entry.
   */
  int type;
}
