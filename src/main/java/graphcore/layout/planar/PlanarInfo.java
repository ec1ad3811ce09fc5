/*
 * Extends the basic embedding with node types, subdivision handlers and a record of pieces per
 * original edge. splitFace and unsplitFace move darts in the rotations and let replaceFaces
 * retrace only the faces involved, while subdivideEdge and unsubdivideEdge swap darts inside the
 * existing face lists. Each edit keeps the recorded paths in step and then tells every handler.
 * doEdgeRecovery consumes the records, restores the originals and retraces all faces.
 */
package graphcore.layout.planar;

import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Embedding of a planarized graph. Its edits replace only the faces they touch and tell the
 * subdivision handlers; each split original edge keeps the chain of its pieces.
 */
public class PlanarInfo extends PlanarSimpleInfo {
  public static final int VERTEX = 0;
  public static final int BEND = 1;
  public static final int CROSSING = 2;

  /**
   * Nodes without an entry count as VERTEX.
   */
  private final Map<GraphNode, PlanarNodeInfo> nodeInfos = new IdentityHashMap<>();
  private final List<PlanarSubdivisionHandler> handlers = new ArrayList<>();
  /**
   * Keyed by original edge in insertion order; each value lists its pieces from the edge's source
   * to its target.
   */
  private final Map<GraphEdge, List<GraphEdge>> paths = new LinkedHashMap<>();

  public PlanarInfo(GraphBuilder graph) {
    super(graph);
  }

  public void dispose() {
    super.dispose();
    nodeInfos.clear();
    paths.clear();
  }

  public void setType(GraphNode node, int type) {
    nodeInfos.computeIfAbsent(node, n -> new PlanarNodeInfo()).type = type;
  }

  public int getType(GraphNode node) {
    PlanarNodeInfo info = nodeInfos.get(node);
    return info == null ? VERTEX : info.type;
  }

  public boolean isCrossing(GraphNode node) {
    return getType(node) == CROSSING;
  }

  public void markAsCrossing(GraphNode node) {
    setType(node, CROSSING);
  }

  public boolean isBend(GraphNode node) {
    return getType(node) == BEND;
  }

  public void markAsBend(GraphNode node) {
    setType(node, BEND);
  }

  public boolean isVertex(GraphNode node) {
    return getType(node) == VERTEX;
  }

  public void markAsVertex(GraphNode node) {
    setType(node, VERTEX);
  }

  public int countCrossings() {
    int count = 0;

    for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward()) {
      if (isCrossing(c.getNode())) {
        count++;
      }
    }

    return count;
  }

  /** Where the face passes an end twice, the corners that leave the edge's own face shortest. */
  public PlanarFace[] splitFace(PlanarFace face, GraphEdge edge) {
    GraphEdge beforeEdge = null, beforeReverse = null, lastTo = null;
    // The darts are scanned twice round so that a gap may wrap past the end; at starts at -n and
    // best above any reachable gap, so the first dart into the source always qualifies.
    int n = face.darts.size(), best = 3 * n, at = -n;

    for (int i = 0; i < 2 * n; i++) {
      GraphEdge dart = face.darts.get(i % n);

      if (dart.getTo() == edge.getTo()) {
        // Until a source corner is chosen, beforeReverse follows the latest dart into the target;
        // it stays null if the face never reaches the target.
        beforeReverse = beforeEdge == null ? dart : beforeReverse;
        lastTo = dart;
        at = i;
      } else if (dart.getTo() == edge.getFrom() && i - at < best) {
        best = i - at;
        beforeEdge = dart;
        beforeReverse = lastTo;
      }
    }

    return splitFace(face, edge, beforeEdge, beforeReverse);
  }

  /** Tells the handlers; a null beforeEdge or beforeReverse: that end has no other edge. */
  public PlanarFace[] splitFace(PlanarFace face, GraphEdge edge, GraphEdge beforeEdge, GraphEdge beforeReverse) {
    // The face argument is not read; the before darts decide which faces change.
    GraphEdge reverse = getReverse(edge) != null ? getReverse(edge) : createReverse(edge);
    Set<PlanarFace> old = new LinkedHashSet<>();

    if (beforeEdge != null) {
      old.add(faceOf(beforeEdge));
      // Putting edge just before the dart that follows beforeEdge makes edge follow beforeEdge in
      // its face, by the face rule of PlanarSimpleInfo.
      moveBefore(edge, cyclicNextEdge(getReverse(beforeEdge)));
    }

    if (beforeReverse != null) {
      old.add(faceOf(beforeReverse));
      moveBefore(reverse, cyclicNextEdge(getReverse(beforeReverse)));
    }

    // One new face when edge and reverse land in the same one, as when a bridge joins two faces;
    // otherwise two, the first holding edge.
    PlanarFace[] created = replaceFaces(old, Arrays.asList(edge, reverse));
    handlers.forEach(handler -> handler.splitFace(edge, old.toArray(new PlanarFace[0]), created));
    return created;
  }

  /** Adds the loop and its reverse at its node just before the out-edge next (or alone). */
  public void splitFaceWithSelfLoop(GraphEdge loop, GraphEdge next) {
    GraphEdge reverse = getReverse(loop) != null ? getReverse(loop) : createReverse(loop);
    Set<PlanarFace> old = new LinkedHashSet<>();

    if (next != null) {
      old.add(faceOf(next));
      // The rotation becomes loop, reverse, next: reverse alone then forms a one-dart face, and in
      // the other face the loop is followed by next.
      moveBefore(reverse, next);
      moveBefore(loop, reverse);
    }

    PlanarFace[] created = replaceFaces(old, Arrays.asList(loop, reverse));
    handlers.forEach(handler -> handler.splitFace(loop, old.toArray(new PlanarFace[0]), created));
  }

  public PlanarFace bridgeFace(GraphEdge edge, GraphEdge beforeEdge, GraphEdge beforeReverse) {
    // With a null face the two before darts pick the faces to merge; the result is the face
    // holding edge.
    return splitFace(null, edge, beforeEdge, beforeReverse)[0];
  }

  public PlanarFace bridgeFace(GraphEdge edge) {
    // Any dart ending at each end other than edge, or null where that end has no other edge with a
    // reverse.
    return bridgeFace(edge, anyDartInto(edge.getFrom(), edge), anyDartInto(edge.getTo(), edge));
  }

  private GraphEdge anyDartInto(GraphNode node, GraphEdge except) {
    for (EdgeCursor2 c = node.outEdges(); c.valid(); c.forward()) {
      if (c.getEdge() != except && getReverse(c.getEdge()) != null) {
        return getReverse(c.getEdge());
      }
    }

    return null;
  }

  public void unsplitFace(GraphEdge edge) {
    GraphEdge reverse = getReverse(edge);
    Set<PlanarFace> old = new LinkedHashSet<>(Arrays.asList(faceOf(edge), faceOf(reverse)));
    List<GraphEdge> starts = new ArrayList<>();

    for (PlanarFace face : old) {
      starts.addAll(face.darts);
    }

    starts.remove(edge);
    starts.remove(reverse);
    // Both are removed before retracing so the new faces walk round them; the remaining starts
    // still point at old faces until a trace reaches them.
    graph.removeEdge(edge);
    graph.removeEdge(reverse);
    PlanarFace[] created = replaceFaces(old, starts);

    handlers.forEach(handler -> handler.unsplitFace(edge, old.toArray(new PlanarFace[0]), created));
  }

  public void insertNodeWithEdge(GraphEdge edge, GraphNode node, PlanarFace face) {
    splitFace(face, edge);
  }

  private void moveBefore(GraphEdge edge, GraphEdge next) {
    // Does nothing when edge already sits just before next.
    if (next != edge && cyclicNextEdge(edge) != next) {
      graph.changeEdge(edge, edge.getFrom(), next, 1, edge.getTo(), null, 0);
    }
  }

  private PlanarFace[] replaceFaces(Set<PlanarFace> old, List<GraphEdge> starts) {
    boolean outer = old.contains(getOuterFace());
    faces.removeAll(old);
    List<PlanarFace> created = new ArrayList<>();

    for (GraphEdge start : starts) {
      // A start already reached by an earlier trace has a created face and is skipped, so each new
      // face is made once.
      if (!created.contains(faceOf(start))) {
        created.add(createFace(start, null, null));
      }
    }

    // The first new face becomes outer if an old face was outer or none was set.
    if (outer || getOuterFace() == null) {
      setOuterFace(created.get(0));
    }

    return created.toArray(new PlanarFace[0]);
  }

  public GraphNode subdivideEdge(GraphEdge edge) {
    return ((GraphEdge) subdivideEdge(edge, 1).first()).getTo();
  }

  /**
   * Each round replaces the last piece u->v and its reverse by u->w->v and v->w->u at a new node w,
   * in the same places of the rotations and faces; the piece and its reverse are hidden.
   */
  public EntryList subdivideEdge(GraphEdge edge, int count) {
    List<GraphEdge> pieces = new ArrayList<>(List.of(edge));

    for (int round = 0; round < count; round++) {
      GraphEdge last = pieces.remove(pieces.size() - 1);
      GraphEdge reverse = getReverse(last);
      GraphNode node = graph.addNode();
      // In one round u->v becomes u->w and w->v, its reverse v->u becomes v->w and w->u, and u->w
      // pairs with w->u, w->v with v->w.
      GraphEdge first = graph.connect(last.getFrom(), last, node, null, 1, 0);
      GraphEdge second = graph.connect(node, last.getTo());
      GraphEdge reverseFirst = graph.connect(last.getTo(), reverse, node, null, 1, 0);
      GraphEdge reverseSecond = graph.connect(node, last.getFrom());
      setReverse(first, reverseSecond);
      setReverse(second, reverseFirst);

      for (GraphEdge[] part : new GraphEdge[][]{{last, first, second}, {reverse, reverseFirst, reverseSecond}}) {
        PlanarFace face = faceOf(part[0]);
        // The two halves take the dart's place, so the face cycle keeps its order.
        face.darts.addAll(face.darts.indexOf(part[0]), List.of(part[1], part[2]));
        face.darts.remove(part[0]);
        GraphEdge unsplit = getUnsplitEdge(part[0]);

        for (int i = 1; i < 3; i++) {
          setFaceOf(part[i], face);
          setIsInsertedEdge(part[i], isInsertedEdge(part[0]));
          info(part[i]).unsplit = unsplit;
        }

        // a piece's reverse that has no path of its own stays out; its piece books the split
        if (paths.containsKey(unsplit) || getUnsplitEdge(getReverse(part[0])) == getReverse(part[0])) {
          List<GraphEdge> path = paths.computeIfAbsent(unsplit, e -> new ArrayList<>(List.of(e)));
          int at = path.indexOf(part[0]);
          // [a, d, b] becomes [a, first, second, b].
          path.set(at, part[2]);
          path.add(at, part[1]);
        }

        graph.hide(part[0]);
      }

      // Only the last piece is split in the next round, so count 2 yields three pieces.
      pieces.add(first);
      pieces.add(second);
    }

    GraphEdge[] array = pieces.toArray(new GraphEdge[0]);

    handlers.forEach(handler -> handler.subdivide(edge, array));

    return new EntryList(array);
  }

  public GraphEdge unsubdivideEdge(GraphNode node) {
    GraphEdge out = node.firstOutEdge();
    // Expects a node with two out-edges: second is taken as the one not marked inserted, judged
    // from the first out-edge, and first is the reverse of the other one, so it leads in.
    GraphEdge second = isInsertedEdge(out) ? cyclicNextEdge(out) : out;
    GraphEdge first = getReverse(cyclicNextEdge(second));
    // A new edge and reverse are connected across the node instead of unhiding the dart that
    // subdivideEdge hid; faces and recorded paths take the new pair in place of the halves.
    GraphEdge edge = graph.connect(first.getFrom(), first, second.getTo(), null, 1, 0);
    GraphEdge reverse = graph.connect(second.getTo(), getReverse(second), first.getFrom(), null, 1, 0);
    setReverse(edge, reverse);

    for (GraphEdge[] part : new GraphEdge[][]{{edge, first, second}, {reverse, getReverse(second), getReverse(first)}}) {
      PlanarFace face = faceOf(part[1]);
      face.darts.set(face.darts.indexOf(part[1]), part[0]);
      face.darts.remove(part[2]);
      setFaceOf(part[0], face);
      setIsInsertedEdge(part[0], isInsertedEdge(part[1]));
      GraphEdge unsplit = getUnsplitEdge(part[1]);
      info(part[0]).unsplit = unsplit;
      List<GraphEdge> path = paths.get(unsplit);

      if (path != null) {
        path.set(path.indexOf(part[1]), part[0]);
        path.remove(part[2]);
      }
    }

    graph.removeNode(node);

    handlers.forEach(handler -> handler.unsubdivide(new GraphEdge[]{first, second}, edge));

    return edge;
  }

  public void addSubdivisionHandler(PlanarSubdivisionHandler handler) {
    handlers.add(handler);
  }

  public void removeSubdivisionHandler(PlanarSubdivisionHandler handler) {
    handlers.remove(handler);
  }

  public EdgeCursor2 getCurrentPath(GraphEdge edge) {
    return new EntryList(paths.getOrDefault(edge, List.of(edge)).toArray(new GraphEdge[0])).newCursor();
  }

  public GraphEdge getUnsplitEdge(GraphEdge edge) {
    PlanarEdgeInfo info = edgeInfos.get(edge);
    GraphEdge unsplit = info == null ? null : info.unsplit;
    return unsplit == null ? edge : unsplit;
  }

  /** The nodes between the pieces get the type. */
  public void updateEdgeRecoveryInfo(GraphEdge edge, EntryList pieces, int type) {
    // Replaces any chain already recorded for edge, and each piece gets edge as its unsplit edge.
    List<GraphEdge> path = new ArrayList<>(Arrays.asList(pieces.toEdgeArray()));

    for (GraphEdge piece : path) {
      info(piece).unsplit = edge;

      if (piece != path.get(path.size() - 1)) {
        setType(piece.getTo(), type);
      }
    }

    paths.put(edge, path);
  }

  /**
   * Removes every recorded piece with its reverse and every inner node, brings back each original
   * together with a reverse, then drops all records and retraces every face from the rotations.
   */
  public void doEdgeRecovery() {
    for (Map.Entry<GraphEdge, List<GraphEdge>> entry : paths.entrySet()) {
      List<GraphEdge> path = entry.getValue();

      for (GraphEdge piece : path) {
        GraphNode inner = piece.getTo();

        for (GraphEdge dart : new GraphEdge[]{piece, getReverse(piece)}) {
          // The original itself is never removed here, only restored below.
          if (dart != null && dart != entry.getKey() && graph.contains(dart)) {
            graph.removeEdge(dart);
          }
        }

        if (piece != path.get(path.size() - 1) && graph.contains(inner)) {
          graph.removeNode(inner);
        }
      }
    }

    for (GraphEdge edge : paths.keySet()) {
      if (!graph.contains(edge)) {
        graph.unhide(edge);
      }

      if (getReverse(edge) == null) {
        createReverse(edge);
      } else if (!graph.contains(getReverse(edge))) {
        graph.unhide(getReverse(edge));
      }
    }

    paths.clear();
    calcFaces();
  }

  /**
   * Only forgets the records; the graph is not changed.
   */
  public void doRemoveOriginalEdges(EntryList edges) {
    for (GraphEdge edge : edges.toEdgeArray()) {
      paths.remove(edge);
    }
  }

  public void markAsOriginalEdge(GraphEdge edge) {
    setIsInsertedEdge(edge, false);
  }

  public void checkEdgeRecovery() {
    for (Map.Entry<GraphEdge, List<GraphEdge>> entry : paths.entrySet()) {
      GraphNode at = entry.getKey().getFrom();

      for (GraphEdge piece : entry.getValue()) {
        // Each piece must start where the walk stands, and once it breaks at stays null. E.g. e =
        // u->v with pieces u->c, c->v ends at v and passes.
        at = piece.getFrom() == at ? piece.getTo() : null;
      }

      if (at != entry.getKey().getTo()) {
        throw new IllegalStateException("Broken path of " + entry.getKey() + ": " + entry.getValue());
      }
    }
  }

  public void showEdgeRecoveryInfo(boolean pieces) {
    for (Map.Entry<GraphEdge, List<GraphEdge>> entry : paths.entrySet()) {
      System.out.println(entry.getKey() + ": " + (pieces ? entry.getValue() : entry.getValue().size() + " pieces"));
    }
  }
}
