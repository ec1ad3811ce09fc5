/*
 * Holds the darts of one face in traversal order; PlanarSimpleInfo and PlanarInfo edit the list
 * directly, and edges() walks an array copy of it.
 */
package graphcore.layout.planar;

import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphEdge;
import java.util.ArrayList;
import java.util.List;

/** A face: its darts in order round it. */
public class PlanarFace {
  final List<GraphEdge> darts = new ArrayList<>();

  public EdgeCursor2 edges() {
    return new EntryList(darts.toArray(new GraphEdge[0])).newCursor();
  }

  public int size() {
    return darts.size();
  }

  public String toString() {
    return "Face" + darts;
  }
}
