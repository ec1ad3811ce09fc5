/*
 * Routes edges through the fixed embedding of a PlanarInfo: route builds a dual graph of faces
 * plus the edge's two end nodes and runs JGraphT's Dijkstra on it, and insertEdge turns the
 * cheapest path into face splits and crossing nodes. rerouteEdges takes an edge's pieces and
 * crossings out again before inserting it anew, while insertEdgesVirtual only sums path costs and
 * changes nothing.
 */
package graphcore.layout.planar;

import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import graphlib.base.EdgeDataMap;
import java.util.ArrayList;
import java.util.List;
import org.jgrapht.Graph;
import org.jgrapht.GraphPath;
import org.jgrapht.alg.shortestpath.DijkstraShortestPath;
import org.jgrapht.graph.DirectedWeightedMultigraph;

/**
 * Inserts edges into a fixed embedding along cheapest paths of the dual graph (crossing an edge
 * costs its weight, 1 by default); each crossing becomes a new node.
 */
public class EdgeRouter {
  private final PlanarInfo info;
  /**
   * When null, or when it holds no value for an edge, a crossing costs 1.
   */
  private EdgeDataMap weights;

  public EdgeRouter(PlanarInfo info) {
    this.info = info;
  }

  public void setEdgeWeight(EdgeDataMap weights) {
    this.weights = weights;
  }

  /** Faces in order, joined by the darts crossed; null when there is none. */
  private GraphPath<Object, PlanarDSP.Link> route(GraphEdge edge) {
    // Null suppliers, so every vertex and link is added here explicitly; a multigraph is needed
    // since two faces can share several darts.
    Graph<Object, PlanarDSP.Link> dual = new DirectedWeightedMultigraph<>(null, null);
    info.faces.forEach(dual::addVertex);
    dual.addVertex(edge.getFrom());
    dual.addVertex(edge.getTo());

    for (EdgeCursor2 c = info.getGraph().edges(); c.valid(); c.forward()) {
      GraphEdge dart = c.getEdge();
      PlanarFace face = info.faceOf(dart);

      if (face == null) {
        continue;
      }

      // Zero-cost hops from the source into its faces and from the target's faces into the target,
      // so the path weight counts crossings only.
      if (dart.getFrom() == edge.getFrom()) {
        PlanarDSP.link(dual, edge.getFrom(), face, null, 0);
      }

      if (dart.getFrom() == edge.getTo()) {
        PlanarDSP.link(dual, face, edge.getTo(), null, 0);
      }

      // A dart with the same face on both sides gets no link. An inserted dart, such as a created
      // reverse, is priced by its reverse's unsplit edge.
      if (face != info.faceOf(info.getReverse(dart))) {
        Object weight = weights == null ? null : weights.get(info.getUnsplitEdge(info.isInsertedEdge(dart) ? info.getReverse(dart) : dart));
        PlanarDSP.link(dual, face, info.faceOf(info.getReverse(dart)), dart, weight == null ? 1 : ((Number) weight).intValue());
      }
    }

    return DijkstraShortestPath.findPathBetween(dual, edge.getFrom(), edge.getTo());
  }

  public void insertEdges(EntryList edges) {
    for (GraphEdge edge : edges.toEdgeArray()) {
      insertEdge(edge);
    }
  }

  /**
   * Each edge is routed in the same unchanged embedding; the sum equals a crossing count only when
   * every crossed edge weighs 1, and unroutable edges add 0.
   */
  public int insertEdgesVirtual(EntryList edges) {
    int crossings = 0;

    for (GraphEdge edge : edges.toEdgeArray()) {
      GraphPath<Object, PlanarDSP.Link> path = route(edge);
      crossings += path == null ? 0 : (int) path.getWeight();
    }

    return crossings;
  }

  /** Without crossings the edge goes in; else it stays hidden and its pieces stand for it. */
  public void insertEdge(GraphEdge edge) {
    GraphBuilder graph = info.getGraph();
    GraphPath<Object, PlanarDSP.Link> path = route(edge);

    if (path == null || edge.isLoop()) {
      return;
    }

    // Vertices are source, faces, target; e.g. [u, f1, f2, v] has length 3 and keeps [f1, f2].
    List<Object> faces = path.getVertexList().subList(1, path.getLength());
    List<GraphNode> stops = new ArrayList<>(List.of(edge.getFrom()));

    if (graph.contains(edge)) {
      graph.hide(edge);
    }

    if (faces.size() == 1) {
      graph.unhide(edge);

      // a reroute took the reverse out together with the edge
      if (info.getReverse(edge) != null && !graph.contains(info.getReverse(edge))) {
        graph.unhide(info.getReverse(edge));
      }

      info.splitFace((PlanarFace) faces.get(0), edge);
      return;
    }

    // Inner links carry the crossed darts: for [u, f1, f2, v] only f1->f2, giving one crossing
    // node c and stops [u, c, v].
    for (PlanarDSP.Link link : path.getEdgeList().subList(1, path.getLength() - 1)) {
      GraphNode crossing = info.subdivideEdge((GraphEdge) link.item);
      info.markAsCrossing(crossing);
      stops.add(crossing);
    }

    stops.add(edge.getTo());
    // Piece i runs from stop i to stop i+1 inside face i; subdivideEdge edits face lists in place,
    // so the face objects from the path are still current.
    GraphEdge[] pieces = new GraphEdge[faces.size()];

    for (int i = 0; i < pieces.length; i++) {
      pieces[i] = graph.connect(stops.get(i), stops.get(i + 1));
      info.splitFace((PlanarFace) faces.get(i), pieces[i]);
    }

    info.updateEdgeRecoveryInfo(edge, new EntryList(pieces), PlanarInfo.CROSSING);
  }

  public void rerouteEdges(EntryList edges) {
    for (GraphEdge edge : edges.toEdgeArray()) {
      List<GraphEdge> pieces = List.of(new EntryList(info.getCurrentPath(edge)).toEdgeArray());

      if (!info.getGraph().contains(pieces.get(0))) {
        continue;
      }

      // Pieces go first, each with its reverse, merging faces; then each crossed dart is joined
      // again at the crossing node after every piece but the last.
      for (GraphEdge piece : pieces) {
        info.unsplitFace(piece);
      }

      for (GraphEdge piece : pieces.subList(0, pieces.size() - 1)) {
        info.unsubdivideEdge(piece.getTo());
      }

      info.doRemoveOriginalEdges(new EntryList(edge));
      insertEdge(edge);
    }
  }

  public void rerouteEdges(int rounds, EntryList edges) {
    for (int i = 0; i < rounds; i++) {
      rerouteEdges(edges);
    }
  }

  /**
   * The arrays are indexed by node or edge index; unreached nodes get Integer.MAX_VALUE, and they
   * and the source get a null predecessor.
   */
  public void dijkstra(GraphBuilder graph, GraphNode source, GraphNode target, boolean directed, int[] costs, int[] distances, GraphEdge[] predecessors) {
    var paths = new DijkstraShortestPath<>(PlanarDSP.copy(graph, directed, edge -> costs[edge.getIndex()])).getPaths(source);

    for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward()) {
      GraphPath<Object, PlanarDSP.Link> path = paths.getPath(c.getNode());
      boolean reached = path != null && !Double.isInfinite(path.getWeight());
      distances[c.getNode().index()] = reached ? (int) path.getWeight() : Integer.MAX_VALUE;
      List<PlanarDSP.Link> links = reached ? path.getEdgeList() : List.of();
      predecessors[c.getNode().index()] = links.isEmpty() ? null : (GraphEdge) links.get(links.size() - 1).item;
    }
  }
}
