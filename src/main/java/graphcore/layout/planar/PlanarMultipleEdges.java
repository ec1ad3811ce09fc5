/*
 * Keeps one edge per unordered pair of end nodes, remembering each hidden parallel edge together
 * with the edge that stays. reinsertMultipleEdges must follow findAndHideMultipleEdges on the same
 * graph; it unhides the parallel edges in hiding order and splits the face beside each kept edge.
 */
package graphcore.layout.planar;

import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Hides all but the first of the edges between two nodes, and puts them back beside it. */
public class PlanarMultipleEdges {
  private final Map<GraphEdge, GraphEdge> representatives = new LinkedHashMap<>();
  private GraphBuilder graph;

  public void findAndHideMultipleEdges(GraphBuilder graph) {
    this.graph = graph;
    Map<Set<GraphNode>, GraphEdge> first = new HashMap<>();

    for (GraphEdge edge : graph.getEdgeArray()) {
      if (!edge.isLoop()) {
        // Loops are skipped, and Set.of would throw on two equal nodes.
        GraphEdge representative = first.putIfAbsent(Set.of(edge.getFrom(), edge.getTo()), edge);

        if (representative != null) {
          graph.hide(edge);
          representatives.put(edge, representative);
        }
      }
    }
  }

  public void reinsertMultipleEdges(PlanarInfo info, EntryList hiddenEdges) {
    representatives.forEach((edge, representative) -> {
      // A parallel edge whose kept edge is gone stays hidden and is reported in hiddenEdges when a
      // list is given.
      if (!graph.contains(representative)) {
        if (hiddenEdges != null) {
          hiddenEdges.add(edge);
        }

        return;
      }

      // The kept edge's dart in the same direction is used, so the new edge goes between it and
      // the out-edge before it, and its reverse follows that dart in the face.
      GraphEdge beside = representative.getFrom() == edge.getFrom() ? representative : info.getReverse(representative);
      GraphEdge before = info.getReverse(info.cyclicPrevEdge(beside));
      graph.unhide(edge);
      info.splitFace(info.faceOf(beside), edge, before, beside);
    });
    representatives.clear();
  }

  public void dispose() {
    representatives.clear();
  }
}
