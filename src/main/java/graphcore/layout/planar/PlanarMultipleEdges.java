package graphcore.layout.planar;

import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Hides all but the first of the edges between two nodes, and puts them back beside that
 * representative once the graph is embedded.
 */
public class PlanarMultipleEdges {
  private final Map<GraphEdge, GraphEdge> representatives = new LinkedHashMap<>();
  private GraphBuilder graph;

  public void findAndHideMultipleEdges(GraphBuilder graph) {
    this.graph = graph;
    Map<Set<GraphNode>, GraphEdge> first = new HashMap<>();

    for (GraphEdge edge : graph.getEdgeArray()) {
      if (!edge.isLoop()) {
        GraphEdge representative = first.putIfAbsent(Set.of(edge.getFrom(), edge.getTo()), edge);

        if (representative != null) {
          graph.hide(edge);
          representatives.put(edge, representative);
        }
      }
    }
  }

  /**
   * Each hidden edge goes in just before its representative at its source, making a face of the
   * two. One whose representative is not in the graph is added to hiddenEdges (when given).
   */
  public void reinsertMultipleEdges(PlanarInfo info, EntryList hiddenEdges) {
    representatives.forEach((edge, representative) -> {
      if (!graph.contains(representative)) {
        if (hiddenEdges != null) {
          hiddenEdges.add(edge);
        }

        return;
      }

      GraphEdge beside = representative.getFrom() == edge.getFrom() ? representative : info.getReverse(representative);
      GraphEdge before = info.prevInFace(beside);
      graph.unhide(edge);
      info.splitFace(info.faceOf(beside), edge, before, beside);
    });
    representatives.clear();
  }

  public void dispose() {
    representatives.clear();
  }
}
