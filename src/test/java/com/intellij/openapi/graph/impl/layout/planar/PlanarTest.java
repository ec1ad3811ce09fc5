/*
 * Checks the planarity and planarization tools through their API wrappers on small graphs built
 * from index pairs: complete graphs, K3,3, a 3 x 3 grid, cycles, and triangles with parallel edges
 * or loops. PlanarInfo holds the embedding of one graph. Each edge has a reverse, the edges around
 * a node have a cyclic order, and faces are the cycles that order produces. The tests embed or
 * planarize a graph, edit the embedding, count faces against Euler's formula (faces = edges -
 * nodes + 2 for a connected plane graph), and recover the original edges. The shortest-path,
 * multiple-edge, self-loop, overlap-graph and vertex-order helpers are checked on their own.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.NodeList2;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.EdgeMap;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.base.NodeMap;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.*;
import graphcore.layout.planar.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

class PlanarTest {
  /**
   * Wraps a core object as the requested API type; core below does the reverse, and both cast to
   * the requested class.
   */
  private static <T> T api(Object core, Class<T> type) {
    return type.cast(GraphBase.wrap(core, type));
  }

  private static <T> T core(Object api, Class<T> type) {
    return type.cast(GraphBase.unwrap(api, type));
  }

  /** A graph of n nodes with an edge for each pair (i, j) given. */
  private static Graph graph(int n, int... pairs) {
    Graph graph = api(new GraphBuilder(), Graph.class);

    for (int i = 0; i < n; i++) {
      graph.createNode();
    }

    Node[] nodes = graph.getNodeArray();

    // pairs is read two at a time as source and target indices into the node array; an odd length
    // would read past its end.
    for (int i = 0; i < pairs.length; i += 2) {
      graph.createEdge(nodes[pairs[i]], nodes[pairs[i + 1]]);
    }

    return graph;
  }

  /**
   * Adds each pair i < j once, so K_n gets n(n - 1)/2 edges: 10 for n = 5 and 21 for n = 7.
   */
  private static Graph complete(int n) {
    List<Integer> pairs = new ArrayList<>();

    for (int i = 0; i < n; i++) {
      for (int j = i + 1; j < n; j++) {
        pairs.addAll(List.of(i, j));
      }
    }

    return graph(n, pairs.stream().mapToInt(Integer::intValue).toArray());
  }

  private static Graph k33() {
    // Each of nodes 0, 1 and 2 is joined to each of 3, 4 and 5, nine edges in all.
    return graph(6, 0, 3, 0, 4, 0, 5, 1, 3, 1, 4, 1, 5, 2, 3, 2, 4, 2, 5);
  }

  private static Graph grid() {
    // Nodes 0..8 in rows of three; six horizontal then six vertical edges, twelve in all.
    return graph(9, 0, 1, 1, 2, 3, 4, 4, 5, 6, 7, 7, 8, 0, 3, 3, 6, 1, 4, 4, 7, 2, 5, 5, 8);
  }

  private static PlanarInformation info(Graph graph) {
    // Wraps a new PlanarInfo over the graph's core builder; nothing is embedded yet.
    return api(new PlanarInfo(core(graph, GraphBuilder.class)), PlanarInformation.class);
  }

  private static PlanarInformation embedded(Graph graph) {
    PlanarInformation info = info(graph);
    // Fails the test unless the core tester can embed the graph.
    assertTrue(new PlanarityTester().embed(core(info, PlanarInfo.class)));
    return info;
  }

  private static List<Edge> list(EdgeCursor cursor) {
    List<Edge> edges = new ArrayList<>();

    for (; cursor.ok(); cursor.next()) {
      edges.add(cursor.edge());
    }

    return edges;
  }

  private static int originalEdges(PlanarInformation info) {
    // Counts edges not marked as inserted, so the reverse edges added by embedding are left out.
    return (int) Arrays.stream(info.getGraph().getEdgeArray()).filter(e -> !info.isInsertedEdge(e)).count();
  }

  @Test
  void planarityTestAndEmbedding() {
    PlanarityTest test = api(new PlanarityTester(), PlanarityTest.class);
    // Node 5 sits in the middle of edge 0-1, so this is K5 with one edge subdivided and is still
    // non-planar.
    Graph subdividedK5 = graph(6, 0, 5, 5, 1, 0, 2, 0, 3, 0, 4, 1, 2, 1, 3, 1, 4, 2, 3, 2, 4, 3, 4);
    // A triangle plus a second edge 1-0 and a loop at node 2.
    Graph doubledTriangle = graph(3, 0, 1, 1, 2, 2, 0, 1, 0, 2, 2);

    assertFalse(test.isPlanar(complete(5)));
    assertFalse(test.isPlanar(k33()));
    assertFalse(test.isPlanar(subdividedK5));
    assertTrue(test.isPlanar(grid()));
    assertTrue(test.isPlanar(graph(5, 0, 1, 0, 2, 2, 3, 2, 4)));
    assertTrue(test.isPlanar(graph(4, 0, 1, 1, 2, 2, 3, 3, 0)));
    assertTrue(test.isPlanar(doubledTriangle));

    PlanarInformation gridInfo = info(grid());
    assertTrue(test.embed(gridInfo));
    // Euler: 12 edges - 9 nodes + 2 = 5 faces.
    assertEquals(12 - 9 + 2, gridInfo.faceCount());

    // parallel edges nest beside their representative, the loop at its node: 5 - 3 + 2 faces
    PlanarInformation triangleInfo = info(doubledTriangle);
    assertTrue(test.embed(triangleInfo));
    assertEquals(4, triangleInfo.faceCount());
    assertTrue(triangleInfo.isPlanar());

    Graph k5 = complete(5);
    PlanarInformation k5Info = info(k5);
    // K5 cannot be embedded: embed returns false, leaves the 10 edges as they were and records no
    // faces.
    assertFalse(test.embed(k5Info));
    assertEquals(10, k5.edgeCount());
    assertEquals(0, k5Info.faceCount());
  }

  @Test
  void embedPlanarSubgraphHidesOneEdgeOfK5AndK33() {
    for (Graph graph : List.of(complete(5), k33())) {
      PlanarityTest test = api(new PlanarityTester(), PlanarityTest.class);
      PlanarInformation info = info(graph);
      // Hides edges until the rest is planar; both graphs lose exactly one, and the hidden edge is
      // no longer in the graph.
      test.embedPlanarSubgraph(info);

      assertEquals(1, test.getNonEmbeddedEdges().size());
      assertFalse(graph.contains(test.getNonEmbeddedEdges().firstEdge()));
      // Faces of what is left: K5 has 9 - 5 + 2 = 6, and K3,3 has 8 - 6 + 2 = 4.
      assertEquals(originalEdges(info) - graph.nodeCount() + 2, info.faceCount());
    }
  }

  @Test
  void embeddingOfGrid() {
    PlanarInformation info = embedded(grid());
    Graph graph = info.getGraph();

    for (Edge e : graph.getEdgeArray()) {
      // Per edge: the reverse of the reverse is the edge itself, next and previous around a node
      // undo each other, and a face goes on from e to the edge after e's reverse around e's
      // target.
      assertEquals(e, info.getReverse(info.getReverse(e)));
      assertEquals(e, info.cyclicPrevEdge(info.cyclicNextEdge(e)));
      assertEquals(info.faceOf(e), info.faceOf(info.cyclicNextEdge(info.getReverse(e))));
    }

    // Node 4 is the grid centre with four neighbours; walking cyclicNextEdge from its first
    // out-edge returns to it after visiting exactly its out-edges.
    Node center = graph.getNodeArray()[4];
    Set<Edge> round = new HashSet<>();
    Edge e = center.firstOutEdge();

    do {
      round.add(e);
      e = info.cyclicNextEdge(e);
    } while (!e.equals(center.firstOutEdge()));

    assertEquals(new HashSet<>(list(center.outEdges())), round);

    // Each face is walked as a closed chain of darts, each ending where the next begins. Summed
    // over all faces they count every edge once: 24 here, since each of the 12 edges has its
    // reverse in the graph.
    int darts = 0;

    for (FaceCursor faces = info.faces(); faces.ok(); faces.next()) {
      Face face = (Face) faces.current();
      List<GraphEdge> cycle = new ArrayList<>();

      for (EdgeCursor2 c = core(face, PlanarFace.class).edges(); c.valid(); c.forward()) {
        cycle.add(c.getEdge());
      }

      for (int i = 0; i < cycle.size(); i++, darts++) {
        assertEquals(face, info.faceOf(api(cycle.get(i), Edge.class)));
        assertSame(cycle.get(i).getTo(), cycle.get((i + 1) % cycle.size()).getFrom());
      }
    }

    assertEquals(graph.edgeCount(), darts);
    assertTrue(info.isOuterFaceSetCorrectly());

    // The face map is handed out as a NodeMap and keyed by faces.
    NodeMap map = (NodeMap) info.createFaceMap();
    map.set(info.getOuterFace(), "outer");
    assertEquals("outer", map.get(info.getOuterFace()));
  }

  @Test
  void editsOfAnEmbeddedCycle() {
    // A 4-cycle embeds with two faces, inside and outside.
    PlanarInformation info = embedded(graph(4, 0, 1, 1, 2, 2, 3, 3, 0));
    Graph graph = info.getGraph();
    Node[] v = graph.getNodeArray();
    List<String> heard = new ArrayList<>();
    // Records the source index and piece count of each subdivision it hears while registered.
    SubdivisionHandler handler = new SubdivisionHandler() {
      public void subdivide(Edge edge, Edge[] pieces) {
        heard.add(edge.source().index() + ":" + pieces.length);
      }

      public void unsubdivide(Edge[] pieces, Edge edge) {
      }

      public void splitFace(Edge edge, Face[] oldFaces, Face[] newFaces) {
      }

      public void unsplitFace(Edge edge, Face[] oldFaces, Face[] newFaces) {
      }
    };

    Edge chord = graph.createEdge(v[0], v[2]);
    // The chord 0-2 splits the outer face in two, raising the count from 2 to 3; unsplitFace takes
    // it out again.
    assertEquals(2, info.splitFace(info.getOuterFace(), chord).length);
    assertEquals(3, info.faceCount());
    info.unsplitFace(chord);
    assertEquals(2, info.faceCount());

    info.addSubdivisionHandler(handler);
    Edge e = v[0].getEdgeTo(v[1]);
    // One middle node makes two pieces, heard as 0:2.
    Node middle = info.subdivideEdge(e);
    assertNotNull(v[0].getEdgeTo(middle));
    assertNotNull(middle.getEdgeTo(v[1]));
    assertFalse(graph.contains(e));

    Edge f = v[1].getEdgeTo(v[2]);
    // Two new nodes make three pieces running from v1 to v2 in order, heard as 1:3.
    Edge[] pieces = info.subdivideEdge(f, 2).toEdgeArray();
    assertEquals(3, pieces.length);
    assertEquals(v[1], pieces[0].source());
    assertEquals(pieces[0].target(), pieces[1].source());
    assertEquals(pieces[1].target(), pieces[2].source());
    assertEquals(v[2], pieces[2].target());
    assertEquals(List.of("0:2", "1:3"), heard);

    // With the handler removed, joining back and subdividing again are no longer heard, so the log
    // stays at two entries.
    info.removeSubdivisionHandler(handler);
    // Removing the two inner nodes one at a time rebuilds a single v1 -> v2 edge, which maps back
    // to f through getUnsplitEdge.
    info.unsubdivideEdge(pieces[0].target());
    Edge joined = info.unsubdivideEdge(pieces[2].source());
    assertEquals(v[1], joined.source());
    assertEquals(v[2], joined.target());
    assertEquals(f, info.getUnsplitEdge(joined));
    info.subdivideEdge(joined);
    assertEquals(2, heard.size());

    Node pendant = graph.createNode();
    Edge stalk = graph.createEdge(v[3], pendant);
    // A pendant edge into an existing face splits nothing, so there are still two faces and both
    // sides of the stalk lie on that one face.
    info.insertNodeWithEdge(stalk, pendant, info.faceOf(v[3].firstOutEdge()));
    assertEquals(2, info.faceCount());
    assertEquals(info.faceOf(stalk), info.faceOf(info.getReverse(stalk)));
    // Joining v3 to v1 across that face splits it; the first resulting face has four darts.
    Edge across = graph.createEdge(v[3], v[1]);
    assertEquals(4, core(info.splitFace(info.faceOf(stalk), across)[0], PlanarFace.class).size());
    assertTrue(info.isPlanar());
    assertTrue(info.isOuterFaceSetCorrectly());
  }

  @Test
  void planarizeK5() {
    Graph k5 = complete(5);
    Edge[] originals = k5.getEdgeArray();
    PlanarInformation info = info(k5);
    // The wrapper planarizes by hiding edges; for K5 one hidden edge is enough.
    PlanarityTestWrapper wrapper = api(new PlanarizationWrapper(), PlanarityTestWrapper.class);
    SimpleEdgeRouter router = api(new EdgeRouter(core(info, PlanarInfo.class)), SimpleEdgeRouter.class);

    wrapper.createPlanarization(info);
    EdgeList hidden = wrapper.getHiddenEdges();
    assertEquals(1, hidden.size());
    int darts = k5.edgeCount();
    // Virtual insertion reports 1 for the single hidden edge without changing the graph's edge
    // count.
    assertEquals(1, router.insertEdgesVirtual(hidden));
    assertEquals(darts, k5.edgeCount());

    // Real insertion adds one crossing node, giving 6 nodes, and splits the hidden edge into two
    // pieces that each map back to it.
    router.insertEdges(hidden);
    assertEquals(6, k5.nodeCount());
    assertEquals(1, info.countCrossings());
    assertTrue(info.isPlanar());
    List<Edge> path = list(info.getCurrentPath(hidden.firstEdge()));
    assertEquals(2, path.size());
    path.forEach(piece -> assertEquals(hidden.firstEdge(), info.getUnsplitEdge(piece)));
    info.checkEdgeRecovery();

    // Rerouting keeps the single crossing and a planar embedding.
    router.rerouteEdges(hidden);
    assertEquals(1, info.countCrossings());
    assertTrue(info.isPlanar());

    // Recovery removes the crossing node and restores every original edge: 5 nodes and 10 original
    // edges.
    info.doEdgeRecovery();
    assertEquals(5, k5.nodeCount());
    Arrays.stream(originals).forEach(e -> assertTrue(k5.contains(e)));
    assertEquals(10, originalEdges(info));
  }

  @Test
  void planarizeK7AndRecoverIt() {
    // Each round builds a new K7 and checks that planarize, route, reroute and recover leave 7
    // nodes, all 21 edges, and each edge with its original source and target.
    for (int round = 0; round < 20; round++) {
      Graph k7 = complete(7);
      Edge[] originals = k7.getEdgeArray();
      List<Node> ends = Arrays.stream(originals).flatMap(e -> Stream.of(e.source(), e.target())).toList();
      PlanarInformation info = info(k7);
      PlanarityTestWrapper wrapper = api(new PlanarizationWrapper(), PlanarityTestWrapper.class);
      SimpleEdgeRouter router = api(new EdgeRouter(core(info, PlanarInfo.class)), SimpleEdgeRouter.class);

      wrapper.createPlanarization(info);
      router.insertEdges(wrapper.getHiddenEdges());
      router.rerouteEdges(wrapper.getHiddenEdges());
      info.doEdgeRecovery();

      assertEquals(7, k7.nodeCount());
      assertEquals(21, originalEdges(info));
      // Endpoints are compared edge by edge in array order, so an edge that came back reversed
      // fails here.
      assertEquals(ends, Arrays.stream(originals).flatMap(e -> Stream.of(e.source(), e.target())).toList());
      Arrays.stream(originals).forEach(e -> assertTrue(k7.contains(e)));
    }
  }

  @Test
  void reroutedChordGetsItsReverseBack() {
    Graph square = graph(4, 0, 1, 1, 2, 2, 3, 3, 0, 0, 2);
    // Edge index 4 is the chord 0-2; hiding it leaves a plain 4-cycle to embed.
    Edge chord = square.getEdgeArray()[4];
    square.hide(chord);
    PlanarInformation info = embedded(square);
    SimpleEdgeRouter router = api(new EdgeRouter(core(info, PlanarInfo.class)), SimpleEdgeRouter.class);
    EdgeList chords = api(new EntryList(core(chord, GraphEdge.class)), EdgeList.class);

    // After inserting and rerouting, the chord is back in the graph and every face edge belongs to
    // the graph.
    router.insertEdges(chords);
    router.rerouteEdges(chords);

    assertTrue(square.contains(chord));
    assertTrue(info.isPlanar());

    for (FaceCursor faces = info.faces(); faces.ok(); faces.next()) {
      for (EdgeCursor2 c = core(faces.current(), PlanarFace.class).edges(); c.valid(); c.forward()) {
        assertTrue(core(square, GraphBuilder.class).contains(c.getEdge()));
      }
    }
  }

  @Test
  void dijkstraFillsDistancesAndPredecessors() {
    Graph graph = graph(4, 0, 1, 1, 2, 0, 2);
    Node[] v = graph.getNodeArray();
    Edge[] e = graph.getEdgeArray();
    int[] distances = new int[4];
    Edge[] predecessors = new Edge[4];
    SimpleEdgeRouter router = api(new EdgeRouter(null), SimpleEdgeRouter.class);

    // Costs 1, 1 and 5 for edges 0-1, 1-2 and 0-2. Reaching v2 through v1 costs 2, less than 5, so
    // its predecessor is e[1]. v3 has no edges and keeps MAX_VALUE with no predecessor, and the
    // start v0 also has none.
    router.dijkstra(graph, v[0], v[2], true, new int[]{1, 1, 5}, distances, predecessors);

    assertArrayEquals(new int[]{0, 1, 2, Integer.MAX_VALUE}, distances);
    assertArrayEquals(new Edge[]{null, e[0], e[1], null}, predecessors);
  }

  @Test
  void intDspFindsCheapestPath() {
    Graph graph = graph(4, 0, 1, 1, 2, 2, 3, 0, 3);
    Node[] v = graph.getNodeArray();
    EdgeMap costs = graph.createEdgeMap();
    Edge[] e = graph.getEdgeArray();
    Arrays.stream(e).forEach(edge -> costs.setInt(edge, 1));
    costs.setInt(e[3], 5);
    IntDSP dsp = api(new PlanarDSP(), IntDSP.class);
    dsp.init(graph);

    // The three unit edges 0-1-2-3 cost 3, less than the direct 0-3 edge at 5.
    assertArrayEquals(new Edge[]{e[0], e[1], e[2]}, dsp.start(v[0], v[3], costs).toEdgeArray());
    // Edges are followed only from source to target, so v3 has no path to v0.
    assertTrue(dsp.start(v[3], v[0], costs).isEmpty());
  }

  @Test
  void multipleEdgesAndSelfLoopsGoBackBesideTheirPlace() {
    Graph graph = graph(3, 0, 1, 1, 2, 2, 0, 0, 1, 1, 0);
    MultipleEdgesTool multiple = api(new PlanarMultipleEdges(), MultipleEdgesTool.class);
    // Hides the second 0-1 edge and the 1-0 edge, leaving the triangle.
    multiple.findAndHideMultipleEdges(graph);
    assertEquals(3, graph.edgeCount());
    PlanarInformation info = embedded(graph);
    assertEquals(2, info.faceCount());

    // Triangle: 3 - 3 + 2 = 2 faces; with both parallel edges back, 5 - 3 + 2 = 4.
    multiple.reinsertMultipleEdges(info, null);
    assertEquals(5, originalEdges(info));
    assertEquals(4, info.faceCount());
    assertTrue(info.isPlanar());

    Graph looped = graph(3, 0, 1, 1, 2, 2, 0, 1, 1);
    PlanarInformation loopInfo = info(looped);
    SelfLoopTool loops = api(new SelfLoopHelper(core(loopInfo, PlanarInfo.class)), SelfLoopTool.class);
    // The loop at node 1 is hidden before embedding and put back afterwards: 4 - 3 + 2 = 3 faces.
    loops.hideSelfLoops();
    assertEquals(3, looped.edgeCount());
    assertTrue(new PlanarityTester().embed(core(loopInfo, PlanarInfo.class)));
    loops.reinsertSelfLoops();
    assertEquals(4, originalEdges(loopInfo));
    assertEquals(3, loopInfo.faceCount());
    assertTrue(loopInfo.isPlanar());
  }

  @Test
  void overlapGraphMisOfK5() {
    Graph k5 = complete(5);
    // K5's nodes in array order form the line; positions receives each node's place in that order,
    // indexed by node index.
    NodeList order = api(new NodeList2(core(k5, GraphBuilder.class).getNodeArray()), NodeList.class);
    OverlapGraphMIS mis = api(new OverlapMISAlgorithm(), OverlapGraphMIS.class);
    int[] positions = new int[5];
    mis.computeMaximumIndependentSets(order, positions);

    // The first set holds 7 of K5's 10 edges; the rest go to the second set or are hidden, and the
    // three together cover all 10.
    assertEquals(7, mis.getMIS1().size());
    assertFalse(mis.getHiddenEdges().isEmpty());
    Set<Object> all = new HashSet<>(mis.getMIS1());
    all.addAll(mis.getMIS2());
    all.addAll(Arrays.asList(core(mis.getHiddenEdges(), app.lookup.EntryList.class).toEdgeArray()));
    assertEquals(10, all.size());

    for (List<?> set : List.of(mis.getMIS1(), mis.getMIS2())) {
      for (Object x : set) {
        for (Object y : set) {
          int[] p = span((GraphEdge) x, positions), q = span((GraphEdge) y, positions);
          // No two edges in one set may interleave: with p and q as sorted end positions, p0 < q0
          // < p1 < q1 is not allowed.
          assertFalse(p[0] < q[0] && q[0] < p[1] && p[1] < q[1], x + " and " + y + " interleave");
        }
      }
    }
  }

  /**
   * Sorted positions of an edge's two ends in the node order.
   */
  private static int[] span(GraphEdge edge, int[] positions) {
    int a = positions[edge.getFrom().index()], b = positions[edge.getTo().index()];
    return new int[]{Math.min(a, b), Math.max(a, b)};
  }

  @Test
  void vertexOrderFollowsNeighbours() {
    Graph graph = grid();
    VertexOrder vertexOrder = api(new PlanarVertexOrder(), VertexOrder.class);
    vertexOrder.setGraph(graph);
    NodeList first = api(new NodeList2(), NodeList.class);
    NodeList second = api(new NodeList2(), NodeList.class);
    // Two calls on the same graph must give the same order of all nine grid nodes.
    vertexOrder.computeVertexOrder(first);
    vertexOrder.computeVertexOrder(second);
    Node[] order = first.toNodeArray();

    assertArrayEquals(order, second.toNodeArray());
    assertEquals(9, new HashSet<>(Arrays.asList(order)).size());

    // Every node after the first is adjacent to one placed before it.
    for (int i = 1; i < order.length; i++) {
      Node node = order[i];
      assertTrue(Arrays.stream(order, 0, i).anyMatch(before -> node.getEdge(before) != null), node + " follows no neighbour");
    }
  }
}
