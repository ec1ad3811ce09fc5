/*
 * Copies a GraphBuilder graph into a JGraphT graph whose links carry the original edges and runs
 * Dijkstra on it; copy and link also serve EdgeRouter for its dual graph and node distances. init
 * must come before start.
 */
package graphcore.layout.planar;

import app.lookup.BooleanMap;
import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import java.util.function.ToIntFunction;
import org.jgrapht.Graph;
import org.jgrapht.GraphPath;
import org.jgrapht.alg.shortestpath.DijkstraShortestPath;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.jgrapht.graph.DirectedWeightedMultigraph;
import org.jgrapht.graph.WeightedMultigraph;

/** Shortest path between two nodes along the edge directions, with integer edge costs. */
public class PlanarDSP {
  private GraphBuilder graph;

  public void init(GraphBuilder graph) {
    this.graph = graph;
  }

  public void dispose() {
    graph = null;
  }

  /**
   * Returns the edges of a cheapest directed path, or an empty list when the target cannot be
   * reached; JGraphT's Dijkstra needs costs that are not negative.
   */
  public EntryList start(GraphNode source, GraphNode target, BooleanMap costs) {
    GraphPath<Object, Link> path = DijkstraShortestPath.findPathBetween(copy(graph, true, costs::getInt), source, target);
    EntryList edges = new EntryList();

    if (path != null) {
      for (Link link : path.getEdgeList()) {
        edges.add(link.item);
      }
    }

    return edges;
  }

  static Graph<Object, Link> copy(GraphBuilder graph, boolean directed, ToIntFunction<GraphEdge> cost) {
    Graph<Object, Link> copy = directed ? new DirectedWeightedMultigraph<>(null, null) : new WeightedMultigraph<>(null, null);

    for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward()) {
      copy.addVertex(c.getNode());
    }

    for (EdgeCursor2 c = graph.edges(); c.valid(); c.forward()) {
      // Loops are left out, as they never lie on a shortest path.
      if (!c.getEdge().isLoop()) {
        link(copy, c.getEdge().getFrom(), c.getEdge().getTo(), c.getEdge(), cost.applyAsInt(c.getEdge()));
      }
    }

    return copy;
  }

  static void link(Graph<Object, Link> graph, Object source, Object target, Object item, double weight) {
    // A fresh Link per call, so parallel links between the same pair stay distinct in the
    // multigraph; the item is null for the dual graph's zero-cost hops.
    Link link = new Link(item);
    graph.addEdge(source, target, link);
    graph.setEdgeWeight(link, weight);
  }

  /** A weighted link that stands for an item: a graph edge, or a dart crossed in the dual graph. */
  static class Link extends DefaultWeightedEdge {
    final Object item;

    Link(Object item) {
      this.item = item;
    }
  }
}
