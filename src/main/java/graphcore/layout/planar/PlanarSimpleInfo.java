/*
 * Stores, per directed edge, its reverse, face and inserted flag in edgeInfos, and keeps the list
 * of faces with one outer face. Rotations live in the out-edge order of the GraphBuilder:
 * calcFaces traces faces from them, and calcOrdering rebuilds them from faces. Getters treat an
 * edge with no entry as having no reverse, no face and no inserted flag, while setters create the
 * entry.
 */
package graphcore.layout.planar;

import app.lookup.DeferredSet;
import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.PositionCursor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Combinatorial embedding: each edge has a reverse, a node's rotation is the order of its
 * out-edges, and in a face the dart after d is cyclicNextEdge(getReverse(d)).
 */
public class PlanarSimpleInfo {
  final GraphBuilder graph;
  /**
   * Keyed by identity, so entries follow edge objects rather than equals.
   */
  final Map<GraphEdge, PlanarEdgeInfo> edgeInfos = new IdentityHashMap<>();
  final List<PlanarFace> faces = new ArrayList<>();
  private PlanarFace outerFace;

  public PlanarSimpleInfo(GraphBuilder graph) {
    this.graph = graph;
  }

  public GraphBuilder getGraph() {
    return graph;
  }

  PlanarEdgeInfo info(GraphEdge edge) {
    // Creates the entry on demand, so call it only where the edge should get one.
    return edgeInfos.computeIfAbsent(edge, e -> new PlanarEdgeInfo());
  }

  public GraphEdge createReverse(GraphEdge edge) {
    GraphEdge reverse = graph.connect(edge.getTo(), edge.getFrom());
    setReverse(edge, reverse);
    // Marked inserted so it can be told apart from an original edge.
    markAsInsertedEdge(reverse);
    return reverse;
  }

  public void setReverse(GraphEdge edge, GraphEdge reverse) {
    info(edge).reverse = reverse;
    info(reverse).reverse = edge;
  }

  public GraphEdge getReverse(GraphEdge edge) {
    PlanarEdgeInfo info = edgeInfos.get(edge);
    return info == null ? null : info.reverse;
  }

  public PositionCursor faces() {
    return new DeferredSet(faces.iterator()).cursor();
  }

  public void setOuterFace(PlanarFace face) {
    outerFace = face;
  }

  public PlanarFace getOuterFace() {
    return outerFace;
  }

  public int faceCount() {
    return faces.size();
  }

  public PlanarFace faceOf(GraphEdge edge) {
    PlanarEdgeInfo info = edgeInfos.get(edge);
    return info == null ? null : info.face;
  }

  public void setFaceOf(GraphEdge edge, PlanarFace face) {
    info(edge).face = face;
  }

  /** The out-edge after getReverse(d) in a rotation is the dart that follows d in its face. */
  public void calcOrdering() {
    Map<GraphEdge, GraphEdge> next = new IdentityHashMap<>();

    for (PlanarFace face : faces) {
      for (int i = 0; i < face.darts.size(); i++) {
        // Face [a, b, c] gives next[rev(a)] = b, next[rev(b)] = c and next[rev(c)] = a.
        next.put(getReverse(face.darts.get(i)), face.darts.get((i + 1) % face.darts.size()));
      }
    }

    for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward()) {
      List<GraphEdge> rotation = new ArrayList<>();

      // Follows next from the node's first out-edge until an edge repeats or has no successor;
      // edges never reached sort last.
      for (GraphEdge d = c.getNode().firstOutEdge(); d != null && !rotation.contains(d); d = next.get(d)) {
        rotation.add(d);
      }

      sortOutEdges(c.getNode(), rotation);
    }
  }

  /** The out-edges of the rotation in its order, the others last. */
  static void sortOutEdges(GraphNode node, List<GraphEdge> rotation) {
    // indexOf makes this quadratic in the node's degree.
    node.sortOutEdges(Comparator.comparingInt(edge -> rotation.contains(edge) ? rotation.indexOf(edge) : rotation.size()));
  }

  public void calcFaces() {
    calcFaces(null);
  }

  /** Over the edges that have a reverse; the outer face becomes the largest one. */
  public void calcFaces(PlanarEdgeOrder order) {
    faces.clear();
    outerFace = null;
    // Indexed by edge index, so every index must be below edgeCount.
    boolean[] visited = new boolean[graph.edgeCount()];

    for (EdgeCursor2 c = graph.edges(); c.valid(); c.forward()) {
      GraphEdge edge = c.getEdge();

      // Edges without a reverse belong to no face.
      if (getReverse(edge) != null && !visited[edge.getIndex()]) {
        PlanarFace face = createFace(edge, order, visited);

        // Strict comparison: on a tie the first largest face traced stays outer.
        if (outerFace == null || face.size() > outerFace.size()) {
          outerFace = face;
        }
      }
    }
  }

  public PlanarFace createFace(GraphEdge start, PlanarEdgeOrder order, boolean[] visited) {
    // Falls back to the graph's own rotations when no order is given.
    PlanarEdgeOrder next = order != null ? order : this::cyclicNextEdge;
    PlanarFace face = new PlanarFace();
    GraphEdge dart = start;

    do {
      face.darts.add(dart);
      setFaceOf(dart, face);

      if (visited != null) {
        visited[dart.getIndex()] = true;
      }

      // The next dart leaves the end of this one, right after its reverse in the rotation; the
      // walk relies on consistent rotations to get back to start.
      dart = next.cyclicNextEdge(getReverse(dart));
    } while (dart != start);

    faces.add(face);
    return face;
  }

  public PlanarFaceMap createFaceMap() {
    return new PlanarFaceMap();
  }

  /**
   * Nothing to release.
   */
  public void disposeFaceMap(PlanarFaceMap map) {
  }

  public GraphEdge cyclicNextEdge(GraphEdge edge) {
    GraphEdge next = edge.nextOutEdge();
    // Wraps round to the first out-edge, so the rotation is cyclic.
    return next != null ? next : edge.getFrom().firstOutEdge();
  }

  public GraphEdge cyclicPrevEdge(GraphEdge edge) {
    GraphEdge prev = edge.prevOutEdge();
    // Wraps round to the last out-edge.
    return prev != null ? prev : edge.getFrom().lastOutEdge();
  }

  /** Euler's formula, nodes - edges + faces = 2 for each connected part with edges. */
  public boolean isPlanar() {
    Map<GraphNode, GraphNode> parent = new HashMap<>();
    int edges = 0;

    for (EdgeCursor2 c = graph.edges(); c.valid(); c.forward()) {
      if (getReverse(c.getEdge()) == null) {
        continue;
      }

      GraphNode a = root(parent, c.getEdge().getFrom());
      GraphNode b = root(parent, c.getEdge().getTo());
      // A union step without ranks or path compression; joining a root to itself changes nothing.
      parent.put(a, b);
      edges++;
    }

    long parts = parent.keySet().stream().filter(node -> root(parent, node) == node).count();
    // Darts are counted twice, hence edges / 2. Each part's faces include its own outer face, so
    // every part adds 2: a triangle has 3 nodes, 6 darts and 2 faces, and 3 - 3 + 2 = 2.
    return parent.size() - edges / 2 + faces.size() == 2 * parts;
  }

  private static GraphNode root(Map<GraphNode, GraphNode> parent, GraphNode node) {
    // Registers an unseen node as its own root.
    GraphNode up = parent.putIfAbsent(node, node);
    return up == null || up == node ? node : root(parent, up);
  }

  public void dispose() {
    edgeInfos.clear();
    faces.clear();
    outerFace = null;
  }

  public boolean isOuterFaceSetCorrectly() {
    // False when no outer face is set, since the list holds no null.
    return faces.contains(outerFace) && outerFace.darts.stream().allMatch(dart -> faceOf(dart) == outerFace);
  }

  public void markAsInsertedEdge(GraphEdge edge) {
    setIsInsertedEdge(edge, true);
  }

  public void setIsInsertedEdge(GraphEdge edge, boolean inserted) {
    info(edge).inserted = inserted;
  }

  public boolean isInsertedEdge(GraphEdge edge) {
    PlanarEdgeInfo info = edgeInfos.get(edge);
    return info != null && info.inserted;
  }

  public void showCircularEdgeOrder() {
    for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward()) {
      System.out.println(c.getNode() + ": " + List.of(new EntryList(c.getNode().outEdges()).toEdgeArray()));
    }
  }

  public void showFaces() {
    for (PlanarFace face : faces) {
      System.out.println((face == outerFace ? "outer " : "") + face);
    }
  }
}
