/*
 * Tests and builds planar embeddings with JGraphT's Boyer-Myrvold inspector, always on a simple
 * copy built by simpleCopy from the edges that originals returns. embed turns the inspector's
 * cyclic edge order at each node into a rotation of outgoing edges, adding reverse edges and
 * placing parallels and loops, then has the PlanarInfo compute its faces. embedPlanarSubgraph
 * removes Kuratowski edges until the copy is planar, puts back those that keep it planar, hides
 * the rest in the graph and then calls embed. The hidden edges go into a field that each
 * embedPlanarSubgraph call replaces.
 */
package graphcore.layout.planar;

import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.jgrapht.Graph;
import org.jgrapht.alg.interfaces.PlanarityTestingAlgorithm;
import org.jgrapht.alg.planar.BoyerMyrvoldPlanarityInspector;
import org.jgrapht.graph.SimpleGraph;

/**
 * Boyer-Myrvold runs on a simple copy of the graph (one edge per node pair, no loops, no reverses);
 * parallel edges then go beside their representative and loops at their node.
 */
public class PlanarityTester {
  /**
   * Starts as a new list and is replaced by each embedPlanarSubgraph call.
   */
  private EntryList nonEmbedded = new EntryList();

  public boolean isPlanar(GraphBuilder graph) {
    // With no PlanarInfo, every edge of the graph enters the copy, inserted or not.
    return new BoyerMyrvoldPlanarityInspector<>(simpleCopy(graph, null)).isPlanar();
  }

  /** For each pair of nodes joined by an edge, the first such edge that is not inserted. */
  private static Graph<GraphNode, GraphEdge> simpleCopy(GraphBuilder graph, PlanarSimpleInfo info) {
    // SimpleGraph rejects loops, hence the isLoop check below. containsEdge is undirected, so
    // after a->b an edge b->a is skipped too, and the first edge of each node pair becomes its
    // representative.
    Graph<GraphNode, GraphEdge> copy = new SimpleGraph<>(null, null, false);

    for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward()) {
      copy.addVertex(c.getNode());
    }

    for (GraphEdge edge : originals(graph, info)) {
      if (!edge.isLoop() && !copy.containsEdge(edge.getFrom(), edge.getTo())) {
        // The graph's own edge object is the copy's edge, so later getEdge calls on the copy
        // return the representative itself.
        copy.addEdge(edge.getFrom(), edge.getTo(), edge);
      }
    }

    return copy;
  }

  private static List<GraphEdge> originals(GraphBuilder graph, PlanarSimpleInfo info) {
    List<GraphEdge> edges = new ArrayList<>();

    for (EdgeCursor2 c = graph.edges(); c.valid(); c.forward()) {
      // With an info, edges it marks as inserted are left out. With null, all edges count.
      if (info == null || !info.isInsertedEdge(c.getEdge())) {
        edges.add(c.getEdge());
      }
    }

    return edges;
  }

  /** Each edge gets a reverse, each node its rotation; a graph that is not planar stays. */
  public boolean embed(PlanarInfo info) {
    GraphBuilder graph = info.getGraph();
    Graph<GraphNode, GraphEdge> simple = simpleCopy(graph, info);
    BoyerMyrvoldPlanarityInspector<GraphNode, GraphEdge> inspector = new BoyerMyrvoldPlanarityInspector<>(simple);

    if (!inspector.isPlanar()) {
      return false;
    }

    PlanarityTestingAlgorithm.Embedding<GraphNode, GraphEdge> embedding = inspector.getEmbedding();
    Map<GraphEdge, List<GraphEdge>> parallels = new IdentityHashMap<>();
    Map<GraphNode, List<GraphEdge>> loops = new IdentityHashMap<>();

    // Every original edge gets a reverse if it lacks one. Loops are grouped by node, and
    // non-representative parallels by their representative. For example, with e1: a->b first and
    // e2: b->a, e2 is filed under e1.
    for (GraphEdge edge : originals(graph, info)) {
      if (info.getReverse(edge) == null) {
        info.createReverse(edge);
      }

      if (edge.isLoop()) {
        loops.computeIfAbsent(edge.getFrom(), n -> new ArrayList<>()).add(edge);
      } else if (simple.getEdge(edge.getFrom(), edge.getTo()) != edge) {
        parallels.computeIfAbsent(simple.getEdge(edge.getFrom(), edge.getTo()), e -> new ArrayList<>()).add(edge);
      }
    }

    for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward()) {
      GraphNode node = c.getNode();
      List<GraphEdge> rotation = new ArrayList<>();

      for (GraphEdge edge : embedding.getEdgesAround(node)) {
        // Parallel edges nest round their representative: before it at its source, after
        // its reverse at its target.
        List<GraphEdge> beside = new ArrayList<>();
        // out gives the edge leaving node: the edge itself at its source, its reverse at its
        // target.
        beside.add(out(info, edge, node));

        for (GraphEdge parallel : parallels.getOrDefault(edge, List.of())) {
          // For a representative r with parallels p1 and p2, the order at r's source becomes p2,
          // p1, r. At r's target it becomes reverse(r), then out(p1), then out(p2).
          beside.add(edge.getFrom() == node ? 0 : beside.size(), out(info, parallel, node));
        }

        rotation.addAll(beside);
      }

      // Loops go after all other edges, each followed straight away by its reverse.
      for (GraphEdge loop : loops.getOrDefault(node, List.of())) {
        rotation.add(loop);
        rotation.add(info.getReverse(loop));
      }

      PlanarSimpleInfo.sortOutEdges(node, rotation);
    }

    // Faces are computed only after every node's rotation has been set.
    info.calcFaces();
    return true;
  }

  private static GraphEdge out(PlanarSimpleInfo info, GraphEdge edge, GraphNode node) {
    // When the edge does not start at node, its reverse is returned, so that reverse must already
    // exist; embed creates reverses before any call.
    return edge.getFrom() == node ? edge : info.getReverse(edge);
  }

  public EntryList getNonEmbeddedEdges() {
    return nonEmbedded;
  }

  /** Takes Kuratowski edges out until the rest is planar, then puts back those that fit. */
  public boolean embedPlanarSubgraph(PlanarInfo info) {
    GraphBuilder graph = info.getGraph();
    Graph<GraphNode, GraphEdge> simple = simpleCopy(graph, info);
    List<GraphEdge> removed = new ArrayList<>();
    BoyerMyrvoldPlanarityInspector<GraphNode, GraphEdge> inspector;

    // A new inspector is built after each removal. Each round drops one edge of the Kuratowski
    // subdivision found, namely the first its edge set yields.
    while (!(inspector = new BoyerMyrvoldPlanarityInspector<>(simple)).isPlanar()) {
      GraphEdge edge = inspector.getKuratowskiSubdivision().edgeSet().iterator().next();
      simple.removeEdge(edge);
      removed.add(edge);
    }

    nonEmbedded = new EntryList();

    // Removed edges are tried again in removal order, and each stays only if the copy remains
    // planar.
    for (GraphEdge edge : removed) {
      simple.addEdge(edge.getFrom(), edge.getTo(), edge);

      if (!new BoyerMyrvoldPlanarityInspector<>(simple).isPlanar()) {
        simple.removeEdge(edge);

        for (GraphEdge other : originals(graph, info)) {
          // Every original edge joining the same two nodes, in either direction, is hidden along
          // with the rejected representative, so its parallels go as well.
          if (other.getFrom() == edge.getFrom() && other.getTo() == edge.getTo() || other.getFrom() == edge.getTo() && other.getTo() == edge.getFrom()) {
            nonEmbedded.add(other);
            graph.hide(other);

            if (info.getReverse(other) != null && graph.contains(info.getReverse(other))) {
              graph.hide(info.getReverse(other));
            }
          }
        }
      }
    }

    // embed builds its own simple copy from the graph after the hiding above.
    embed(info);
    // True only when every edge could be kept.
    return nonEmbedded.isEmpty();
  }
}
