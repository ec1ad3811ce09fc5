package graphcore.layout.planar;

/** Node record of a planarized graph: its type, PlanarInfo.VERTEX, BEND or CROSSING. */
public class PlanarNodeInfo {
  int type;
}
