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
 * Embedding of a planarized graph. Nodes are vertices, bends or crossings. Its edits keep the
 * faces right, replacing only the faces they touch, and tell the subdivision handlers. Each
 * original edge that was split keeps the chain of its pieces, from which doEdgeRecovery gives the
 * original edges back.
 */
public class PlanarInfo extends PlanarSimpleInfo {
  public static final int VERTEX = 0;
  public static final int BEND = 1;
  public static final int CROSSING = 2;

  private final Map<GraphNode, PlanarNodeInfo> nodeInfos = new IdentityHashMap<>();
  private final List<PlanarSubdivisionHandler> handlers = new ArrayList<>();
  private final Map<GraphEdge, List<GraphEdge>> paths = new LinkedHashMap<>();

  public PlanarInfo(GraphBuilder graph) {
    super(graph);
  }

  PlanarSimpleEdgeInfo newEdgeInfo() {
    return new PlanarEdgeInfo();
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

  /** The dart before the given one in its face. */
  GraphEdge prevInFace(GraphEdge dart) {
    return getReverse(cyclicPrevEdge(dart));
  }

  /** A dart of the face that ends at the node, or null. */
  private static GraphEdge dartInto(PlanarFace face, GraphNode node) {
    for (GraphEdge dart : face.darts) {
      if (dart.getTo() == node) {
        return dart;
      }
    }

    return null;
  }

  /**
   * Splits the face by the edge, whose ends lie on it; the edge gets its reverse if it has none.
   */
  public PlanarFace[] splitFace(PlanarFace face, GraphEdge edge) {
    return splitFace(face, edge, dartInto(face, edge.getFrom()), dartInto(face, edge.getTo()));
  }

  /**
   * Splits the face by the edge, which follows beforeEdge and whose reverse follows beforeReverse
   * round the face.
   */
  public PlanarFace[] splitFace(PlanarFace face, GraphEdge edge, GraphEdge beforeEdge, GraphEdge beforeReverse) {
    PlanarFace[] created = insert(edge, beforeEdge, beforeReverse);
    tellSplit(edge, new PlanarFace[]{face}, created);
    return created;
  }

  /**
   * Adds the loop and its reverse at its node just before the out-edge next (or alone), making a
   * face of the reverse.
   */
  public void splitFaceWithSelfLoop(GraphEdge loop, GraphEdge next) {
    GraphEdge reverse = getReverse(loop) != null ? getReverse(loop) : createReverse(loop);
    Set<PlanarFace> old = new LinkedHashSet<>();

    if (next != null) {
      old.add(faceOf(next));
      moveBefore(reverse, next);
      moveBefore(loop, reverse);
    }

    PlanarFace[] created = replaceFaces(old, Arrays.asList(loop, reverse));
    tellSplit(loop, old.toArray(new PlanarFace[0]), created);
  }

  /** Joins two faces, or two boundaries of one face, by the edge (placed as in splitFace). */
  public PlanarFace bridgeFace(GraphEdge edge, GraphEdge beforeEdge, GraphEdge beforeReverse) {
    PlanarFace[] old = {faceOf(beforeEdge), faceOf(beforeReverse)};
    PlanarFace[] created = insert(edge, beforeEdge, beforeReverse);
    tellSplit(edge, old, created);
    return created[0];
  }

  public PlanarFace bridgeFace(GraphEdge edge) {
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

  /** Removes the edge and its reverse, merging the faces on their two sides. */
  public void unsplitFace(GraphEdge edge) {
    GraphEdge reverse = getReverse(edge);
    Set<PlanarFace> old = new LinkedHashSet<>(Arrays.asList(faceOf(edge), faceOf(reverse)));
    List<GraphEdge> starts = new ArrayList<>();

    for (PlanarFace face : old) {
      starts.addAll(face.darts);
    }

    starts.remove(edge);
    starts.remove(reverse);
    graph.removeEdge(edge);
    graph.removeEdge(reverse);
    PlanarFace[] created = replaceFaces(old, starts);

    for (PlanarSubdivisionHandler handler : handlers) {
      handler.unsplitFace(edge, old.toArray(new PlanarFace[0]), created);
    }
  }

  /** Adds the edge between a node of the face and the new node, which has no other edge. */
  public void insertNodeWithEdge(GraphEdge edge, GraphNode node, PlanarFace face) {
    GraphNode other = edge.getOpposite(node);
    splitFace(face, edge, edge.getFrom() == other ? dartInto(face, other) : null, edge.getTo() == other ? dartInto(face, other) : null);
  }

  /**
   * Places the edge after beforeEdge and its reverse after beforeReverse (a null one: the end has
   * no other edge) and computes the faces that change.
   */
  private PlanarFace[] insert(GraphEdge edge, GraphEdge beforeEdge, GraphEdge beforeReverse) {
    GraphEdge reverse = getReverse(edge) != null ? getReverse(edge) : createReverse(edge);
    Set<PlanarFace> old = new LinkedHashSet<>();

    if (beforeEdge != null) {
      old.add(faceOf(beforeEdge));
      moveBefore(edge, cyclicNextEdge(getReverse(beforeEdge)));
    }

    if (beforeReverse != null) {
      old.add(faceOf(beforeReverse));
      moveBefore(reverse, cyclicNextEdge(getReverse(beforeReverse)));
    }

    return replaceFaces(old, Arrays.asList(edge, reverse));
  }

  /** Moves the out-edge just before next in its node's rotation. */
  private void moveBefore(GraphEdge edge, GraphEdge next) {
    if (next != edge && cyclicNextEdge(edge) != next) {
      graph.changeEdge(edge, edge.getFrom(), next, 1, edge.getTo(), null, 0);
    }
  }

  /** Drops the old faces and walks new ones from the start darts. */
  private PlanarFace[] replaceFaces(Set<PlanarFace> old, List<GraphEdge> starts) {
    boolean outer = old.contains(getOuterFace());
    faces.removeAll(old);
    List<PlanarFace> created = new ArrayList<>();

    for (GraphEdge start : starts) {
      if (!created.contains(faceOf(start))) {
        created.add(createFace(start, null, null));
      }
    }

    if (outer || getOuterFace() == null) {
      setOuterFace(created.get(0));
    }

    return created.toArray(new PlanarFace[0]);
  }

  private void tellSplit(GraphEdge edge, PlanarFace[] old, PlanarFace[] created) {
    for (PlanarSubdivisionHandler handler : handlers) {
      handler.splitFace(edge, old, created);
    }
  }

  /** Splits the edge and its reverse at a new node. */
  public GraphNode subdivideEdge(GraphEdge edge) {
    GraphEdge[] pieces = split(edge);

    for (PlanarSubdivisionHandler handler : handlers) {
      handler.subdivide(edge, pieces);
    }

    return pieces[0].getTo();
  }

  /** Splits the edge at count new nodes; the pieces in order from its source. */
  public EntryList subdivideEdge(GraphEdge edge, int count) {
    List<GraphEdge> pieces = new ArrayList<>(List.of(edge));

    for (int i = 0; i < count; i++) {
      pieces.addAll(Arrays.asList(split(pieces.remove(pieces.size() - 1))));
    }

    GraphEdge[] array = pieces.toArray(new GraphEdge[0]);

    for (PlanarSubdivisionHandler handler : handlers) {
      handler.subdivide(edge, array);
    }

    return new EntryList(array);
  }

  /**
   * Replaces the edge u->v and its reverse by u->w->v and v->w->u at a new node w, in the same
   * places of the rotations and faces; the edge and its reverse are hidden.
   */
  private GraphEdge[] split(GraphEdge edge) {
    GraphEdge reverse = getReverse(edge);
    GraphNode node = graph.addNode();
    GraphEdge first = graph.connect(edge.getFrom(), edge, node, null, 1, 0);
    GraphEdge second = graph.connect(node, edge.getTo());
    GraphEdge secondReverse = graph.connect(edge.getTo(), reverse, node, null, 1, 0);
    GraphEdge firstReverse = graph.connect(node, edge.getFrom());
    piece(edge, first, second, reverse, secondReverse, firstReverse);
    return new GraphEdge[]{first, second};
  }

  /**
   * Puts the pieces, in path order, in the place of the edge and of its reverse, which are hidden.
   */
  private void piece(GraphEdge edge, GraphEdge first, GraphEdge second, GraphEdge reverse, GraphEdge reverseFirst, GraphEdge reverseSecond) {
    setReverse(first, reverseSecond);
    setReverse(second, reverseFirst);

    for (GraphEdge[] part : new GraphEdge[][]{{edge, first, second}, {reverse, reverseFirst, reverseSecond}}) {
      PlanarFace face = faceOf(part[0]);
      face.darts.addAll(face.darts.indexOf(part[0]), List.of(part[1], part[2]));
      face.darts.remove(part[0]);
      GraphEdge unsplit = getUnsplitEdge(part[0]);

      for (int i = 1; i < 3; i++) {
        setFaceOf(part[i], face);
        setIsInsertedEdge(part[i], isInsertedEdge(part[0]));
        ((PlanarEdgeInfo) info(part[i])).unsplit = unsplit;
      }

      List<GraphEdge> path = paths.computeIfAbsent(unsplit, e -> new ArrayList<>(List.of(e)));
      int at = path.indexOf(part[0]);
      path.set(at, part[2]);
      path.add(at, part[1]);
      graph.hide(part[0]);
    }
  }

  /** Joins the two edges at the node, which has no other edge, into one edge (and its reverse). */
  public GraphEdge unsubdivideEdge(GraphNode node) {
    GraphEdge out = node.firstOutEdge();
    GraphEdge second = isInsertedEdge(out) ? cyclicNextEdge(out) : out;
    GraphEdge first = getReverse(cyclicNextEdge(second));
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
      ((PlanarEdgeInfo) info(part[0])).unsplit = unsplit;
      List<GraphEdge> path = paths.get(unsplit);

      if (path != null) {
        path.set(path.indexOf(part[1]), part[0]);
        path.remove(part[2]);
      }
    }

    graph.removeNode(node);

    for (PlanarSubdivisionHandler handler : handlers) {
      handler.unsubdivide(new GraphEdge[]{first, second}, edge);
    }

    return edge;
  }

  public void addSubdivisionHandler(PlanarSubdivisionHandler handler) {
    handlers.add(handler);
  }

  public void removeSubdivisionHandler(PlanarSubdivisionHandler handler) {
    handlers.remove(handler);
  }

  /** The pieces of an original edge, in order; the edge alone when it was never split. */
  public EdgeCursor2 getCurrentPath(GraphEdge edge) {
    return new EntryList(paths.getOrDefault(edge, List.of(edge)).toArray(new GraphEdge[0])).newCursor();
  }

  /** The original edge that the edge is a piece of; the edge itself for an original one. */
  public GraphEdge getUnsplitEdge(GraphEdge edge) {
    PlanarSimpleEdgeInfo info = edgeInfos.get(edge);
    GraphEdge unsplit = info == null ? null : ((PlanarEdgeInfo) info).unsplit;
    return unsplit == null ? edge : unsplit;
  }

  /**
   * Records the pieces that now stand for the original edge; the nodes between them get the type.
   */
  public void updateEdgeRecoveryInfo(GraphEdge edge, EntryList pieces, int type) {
    List<GraphEdge> path = new ArrayList<>(Arrays.asList(pieces.toEdgeArray()));

    for (GraphEdge piece : path) {
      ((PlanarEdgeInfo) info(piece)).unsplit = edge;

      if (piece != path.get(path.size() - 1)) {
        setType(piece.getTo(), type);
      }
    }

    paths.put(edge, path);
  }

  /**
   * Removes the pieces of every split edge and the nodes between them, and puts the original
   * edges back, each with a reverse; the faces are computed again.
   */
  public void doEdgeRecovery() {
    for (Map.Entry<GraphEdge, List<GraphEdge>> entry : paths.entrySet()) {
      List<GraphEdge> path = entry.getValue();

      for (GraphEdge piece : path) {
        GraphNode inner = piece.getTo();

        for (GraphEdge dart : new GraphEdge[]{piece, getReverse(piece)}) {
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

  /** Drops the recovery data of the original edges, which stay out of the graph for good. */
  public void doRemoveOriginalEdges(EntryList edges) {
    for (GraphEdge edge : edges.toEdgeArray()) {
      paths.remove(edge);
    }
  }

  public void markAsOriginalEdge(GraphEdge edge) {
    setIsInsertedEdge(edge, false);
  }

  /**
   * Throws IllegalStateException unless each recorded path runs from its edge's source to its
   * target, piece after piece.
   */
  public void checkEdgeRecovery() {
    for (Map.Entry<GraphEdge, List<GraphEdge>> entry : paths.entrySet()) {
      GraphNode at = entry.getKey().getFrom();

      for (GraphEdge piece : entry.getValue()) {
        if (piece.getFrom() != at) {
          throw new IllegalStateException("Broken path of " + entry.getKey() + " at " + piece);
        }

        at = piece.getTo();
      }

      if (at != entry.getKey().getTo()) {
        throw new IllegalStateException("Path of " + entry.getKey() + " ends at " + at);
      }
    }
  }

  public void showEdgeRecoveryInfo(boolean pieces) {
    for (Map.Entry<GraphEdge, List<GraphEdge>> entry : paths.entrySet()) {
      System.out.println(entry.getKey() + (pieces ? ": " + entry.getValue() : ": " + entry.getValue().size() + " pieces"));
    }
  }
}
