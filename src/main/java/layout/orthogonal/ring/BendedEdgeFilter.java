/*
 * Reports, per edge, whether it should be selected: an edge qualifies if its entry in the bend map
 * is a non-empty string, or if the face on either side of it is flagged in the node-face map. The
 * bend map, face flags and planar info are all fixed at construction, and getBool only reads them.
 */
package layout.orthogonal.ring;

import app.lookup.BooleanMap;
import app.lookup.GraphEdge;
import app.util.DataProviderAdapter;
import graphcore.layout.planar.PlanarSimpleInfo;
import graphlib.base.EdgeDataMap;

/**
 * Filter for edges involving bends.
 */
class BendedEdgeFilter extends DataProviderAdapter {
  private final EdgeDataMap bends;
  private final BooleanMap nodeFaces;
  private final PlanarSimpleInfo portInfo;
  private final BendFilterFactory factory;

  BendedEdgeFilter(final BendFilterFactory factory, final EdgeDataMap bends,
                   final BooleanMap nodeFaces, final PlanarSimpleInfo portInfo) {
    this.factory = factory;
    this.bends = bends;
    this.nodeFaces = nodeFaces;
    this.portInfo = portInfo;
  }

  /* Accepts an edge that has bends or borders a node face on either side. */
  public boolean getBool(final Object o) {
    // The argument must be a GraphEdge, and the bend map must hold a String for it, because the
    // string's length is read without a null check. The face flag is looked up for the edge and
    // for its reverse, which covers both faces the edge separates.
    final GraphEdge edge = (GraphEdge) o;
    return
        ((String) this.bends.get(edge)).length() > 0 ||
        this.nodeFaces.getBool(this.portInfo.faceOf(edge)) ||
        this.nodeFaces.getBool(this.portInfo.faceOf(this.portInfo.getReverse(edge)));
  }
}
