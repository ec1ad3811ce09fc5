/*
 * Lays out small orthogonal graphs with OrthogonalRingLayouter and related classes, then checks
 * the grid coordinates that come out. Each graph is built in one OrthogonalGraph, with a
 * PlanarInfo and a LayoutGraph2 over it. The helper edge() keeps all three in step by adding the
 * edge, its reverse and its orientation. A test adds its edges first and then calls embed() to
 * order rotations, compute faces and set angles. Any node-face or size data providers come after
 * that, and layout() runs last. Coordinates are compared as text built by at(), with a grid size
 * of 10.
 */
package layout.orthogonal.ring;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.PortPlacement;
import app.lookup.EdgeCursor2;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import diagram.layout.ortho.grid.LayoutGraph2;
import diagram.layout.ortho.grid.Orientation;
import diagram.layout.ortho.stage.CleanupStage;
import diagram.layout.ortho.stage.LayoutPipeline;
import engine.geom.NodeBox;
import engine.layout.OrthogonalGraph;
import graphcore.layout.planar.PlanarFace;
import graphcore.layout.planar.PlanarInfo;
import graphlib.base.EdgeDataMap;
import graphlib.base.NodeMap;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class OrthogonalRingLayouterTest
{
    /**
     * These are data provider keys, used as they stand to mark node faces and to give node or face
     * sizes.
     */
    private static final String NODE_FACES = "y.layout.orthogonal.general.NodeSplitter.NODE_FACES";
    private static final String NODE_SIZE = "y.layout.orthogonal.ring.FixedSizeNodeSplitter#NODE_SIZE";

    private final OrthogonalGraph graph = new OrthogonalGraph();
    private final PlanarInfo info = new PlanarInfo(graph);
    private final LayoutGraph2 representation = new LayoutGraph2(graph, info);

    private GraphEdge edge(GraphNode source, GraphNode target, Orientation orientation)
    {
        GraphEdge edge = graph.connect(source, target);
        // The reverse edge gives each edge a partner for the other side, so faces can be computed
        // and faceOf(getReverse(edge)) finds the opposite face.
        info.createReverse(edge);
        representation.setOrientation(edge, orientation);

        return edge;
    }

    /**
     * Orders each rotation counterclockwise from the orientations, computes the faces and gives each
     * edge its angle.
     */
    private void embed()
    {
        for (GraphNode node : graph.getNodeArray())
        {
            // The key (4 - index) % 4 maps indexes 0, 1, 2 and 3 to 0, 3, 2 and 1, so out-edges
            // are ordered by index as 0, 3, 2, 1.
            node.sortOutEdges(Comparator.comparingInt(e -> (4 - representation.getOrientation((GraphEdge) e).index()) % 4));
        }

        info.calcFaces();

        for (GraphEdge edge : graph.getEdgeArray())
        {
            // Example: a previous edge of index 3 and an own index of 1 give (3 - 1 + 4) % 4 = 2.
            // Equal indexes give 0, which is stored as 4, a full turn.
            int turns = (representation.getOrientation(info.cyclicPrevEdge(edge)).index() - representation.getOrientation(edge).index() + 4) % 4;
            representation.setAngle(edge, turns == 0 ? 4 : turns);
        }
    }

    private void layout(int style, boolean flipped)
    {
        OrthogonalRingLayouter layouter = new OrthogonalRingLayouter();
        layouter.setGraph(representation);
        layouter.setGridSize(10);
        layouter.setStyle((short) style);
        layouter.setFlipped(flipped);
        layouter.doLayout();
    }

    private String at(GraphNode... nodes)
    {
        StringBuilder text = new StringBuilder();

        for (GraphNode node : nodes)
        {
            // The casts to int drop any fraction, which is enough here because every expected
            // position lies on the grid.
            text.append(" (").append((int) graph.x(node)).append(',').append((int) graph.y(node)).append(')');
        }

        return text.toString().trim();
    }

    private GraphNode[] square()
    {
        // The nodes are listed clockwise starting at the top left. The asserted (10,10) for br
        // shows that DOWN increases y.
        GraphNode tl = graph.addNode(), tr = graph.addNode(), br = graph.addNode(), bl = graph.addNode();
        edge(tl, tr, Orientation.RIGHT);
        edge(tr, br, Orientation.DOWN);
        edge(br, bl, Orientation.LEFT);
        edge(bl, tl, Orientation.UP);

        return new GraphNode[] {tl, tr, br, bl};
    }

    @Test
    void placesNodesOnTheGrid()
    {
        GraphNode[] square = square();
        embed();

        // Styles 0, 1 and 2 all place a single square the same way.
        for (int style = 0; style < 3; style++)
        {
            layout(style, false);
            assertEquals("(0,0) (10,0) (10,10) (0,10)", at(square));
        }

        // Flipping mirrors the result along x, so the two columns of the square change places.
        layout(0, true);
        assertEquals("(10,0) (0,0) (0,10) (10,10)", at(square));
    }

    @Test
    void placesComponentsSideBySide()
    {
        GraphNode a = graph.addNode(), b = graph.addNode(), c = graph.addNode(), d = graph.addNode();
        edge(a, b, Orientation.RIGHT);
        edge(c, d, Orientation.RIGHT);
        embed();
        layout(0, false);

        // The second component starts 30 after b ends, at x = 40.
        assertEquals("(0,0) (10,0) (40,0) (50,0)", at(a, b, c, d));
    }

    @Test
    void makesRoomForASizedNode()
    {
        GraphNode v = graph.addNode(), right = graph.addNode(), up = graph.addNode(), left = graph.addNode(), down = graph.addNode();
        edge(v, right, Orientation.RIGHT);
        edge(v, up, Orientation.UP);
        edge(v, left, Orientation.LEFT);
        edge(v, down, Orientation.DOWN);
        embed();
        NodeMap sizes = new NodeMap();
        sizes.put(v, new NodeBox(30, 30));
        graph.addDataProvider(NODE_SIZE, sizes);
        graph.addDataProvider(NODE_FACES, new NodeMap());
        layout(0, false);

        // v sits at (30,30), and each neighbour is 30 away from it along its own orientation.
        assertEquals("(30,30)", at(v));
        assertEquals("(60,30) (30,0) (0,30) (30,60)", at(right, up, left, down));
        // The graph started with 5 nodes, so the layouter adds 8 nodes to the graph for the sized
        // node.
        assertEquals(13, graph.nodeCount());
    }

    @Test
    void stretchesANodeFaceToItsSize()
    {
        GraphNode[] square = square();
        Orientation[] outwards = {Orientation.UP, Orientation.RIGHT, Orientation.DOWN, Orientation.LEFT};

        for (int i = 0; i < 4; i++)
        {
            edge(square[i], graph.addNode(), outwards[i]);
        }

        embed();
        NodeMap faces = new NodeMap(), sizes = new NodeMap();
        GraphEdge top = square[0].getEdgeTo(square[1]);
        // The face object itself is used as the key in both maps, and the size is given as a
        // Dimension.
        faces.put(info.faceOf(top), true);
        sizes.put(info.faceOf(top), new Dimension(45, 25));
        graph.addDataProvider(NODE_FACES, faces);
        graph.addDataProvider(NODE_SIZE, sizes);
        // The face is captured before the layout runs, and its edges are walked afterwards.
        PlanarFace inner = info.faceOf(top);
        layout(0, false);
        List<GraphNode> nodes = new ArrayList<>();

        for (EdgeCursor2 c = inner.edges(); c.valid(); c.forward())
        {
            nodes.add(c.getEdge().getFrom());

            if (representation.getAngle(c.getEdge()) == 1)
            {
                // Counted with the reverse edges, a node with an angle of 1 on this face must have
                // an out-degree of 2.
                assertEquals(2, c.getEdge().getFrom().outDegree(), "a corner carries no outward edge");
            }
        }

        DoubleSummaryStatistics x = nodes.stream().mapToDouble(graph::x).summaryStatistics();
        DoubleSummaryStatistics y = nodes.stream().mapToDouble(graph::y).summaryStatistics();
        // The requested 45 by 25 must come out as at least 50 by 30, which is the size rounded up
        // to the 10 grid.
        assertTrue(x.getMax() - x.getMin() >= 50, x.toString());
        assertTrue(y.getMax() - y.getMin() >= 30, y.toString());
    }

    @ParameterizedTest
    @ValueSource(ints = {0, 1})
    void keepsANodeFaceWithOneOutwardEdge(int corner)
    {
        GraphNode[] square = square();
        // Corner 0 gets its outward edge pointing UP from the top-left node, and corner 1 gets it
        // pointing RIGHT from the top-right node.
        edge(square[corner], graph.addNode(), corner == 0 ? Orientation.UP : Orientation.RIGHT);
        embed();
        PlanarFace inner = info.faceOf(square[0].getEdgeTo(square[1]));
        NodeMap faces = new NodeMap(), sizes = new NodeMap();
        faces.put(inner, true);
        sizes.put(inner, new Dimension(75, 32));
        graph.addDataProvider(NODE_FACES, faces);
        graph.addDataProvider(NODE_SIZE, sizes);
        layout(0, false);
        representation.validate();
        List<GraphNode> nodes = new ArrayList<>();

        for (EdgeCursor2 c = inner.edges(); c.valid(); c.forward())
        {
            nodes.add(c.getEdge().getFrom());
        }

        DoubleSummaryStatistics x = nodes.stream().mapToDouble(graph::x).summaryStatistics();
        DoubleSummaryStatistics y = nodes.stream().mapToDouble(graph::y).summaryStatistics();
        // 75 by 32 must span at least 80 by 40, the next grid multiples up.
        assertTrue(x.getMax() - x.getMin() >= 80 && y.getMax() - y.getMin() >= 40, x + " " + y);
        // No two nodes may share a grid point, because at() gives one string per position.
        assertEquals(graph.nodeCount(), Arrays.stream(graph.getNodeArray()).map(this::at).distinct().count(), "a shared grid point");

        for (GraphEdge e : graph.getEdgeArray())
        {
            Orientation o = representation.getOrientation(e);
            double dx = graph.x(e.getTo()) - graph.x(e.getFrom()), dy = graph.y(e.getTo()) - graph.y(e.getFrom());
            // The sign turns the move into a distance along the edge's orientation. For example,
            // an edge pointing LEFT whose end lies 20 to the left gives along = 20.
            double along = (o.isHorizontal() ? dx : dy) * (o == Orientation.RIGHT || o == Orientation.DOWN ? 1 : -1);
            // The edge must not move across its axis, and must reach at least 10 per unit of its
            // length.
            assertTrue((o.isHorizontal() ? dy : dx) == 0 && along >= 10 * representation.getLength(e), e + " " + o + " " + at(e.getFrom(), e.getTo()));
        }
    }

    @Test
    void closesThePocketOverANodeFaceSide()
    {
        GraphNode[] square = square();
        GraphNode a = graph.addNode(), c = graph.addNode(), p = graph.addNode(), q = graph.addNode(), r = graph.addNode(), s = graph.addNode();
        edge(square[0], a, Orientation.UP);
        edge(square[1], c, Orientation.UP);
        // From a, the path goes through p, q, r and s and then back down to c, which makes a
        // pocket above the top side of the square.
        edge(a, p, Orientation.LEFT);
        edge(p, q, Orientation.UP);
        edge(q, r, Orientation.RIGHT);
        edge(r, s, Orientation.DOWN);
        edge(s, c, Orientation.LEFT);
        edge(square[2], graph.addNode(), Orientation.DOWN);
        edge(square[3], graph.addNode(), Orientation.DOWN);
        embed();
        NodeMap faces = new NodeMap(), sizes = new NodeMap();
        faces.put(info.faceOf(square[0].getEdgeTo(square[1])), true);
        sizes.put(info.faceOf(square[0].getEdgeTo(square[1])), new Dimension(45, 25));
        graph.addDataProvider(NODE_FACES, faces);
        graph.addDataProvider(NODE_SIZE, sizes);
        layout(0, false);

        // An edge from a to c is expected to exist after the layout.
        assertNotNull(a.getEdgeTo(c));
        // a and c sit one grid step above the two top corners, which are at (10,20) and (20,20).
        assertEquals("(10,10) (20,10) (10,20) (20,20)", at(a, c, square[0], square[1]));
    }

    @Test
    void stylesMergeOrReorderWhatTheGridLeaves()
    {
        GraphNode a = graph.addNode(), b = graph.addNode();
        GraphNode p = graph.addNode(), m = graph.addNode(), q = graph.addNode(), r = graph.addNode(), s = graph.addNode();
        edge(a, b, Orientation.RIGHT);
        edge(p, m, Orientation.RIGHT);
        edge(m, q, Orientation.RIGHT);
        edge(q, r, Orientation.DOWN);
        edge(s, r, Orientation.RIGHT);
        embed();

        layout(OrthogonalRingLayouter.STYLE_BASIC, false);
        // In the basic style, s lies 20 to the left of r, and the second component starts at x =
        // 40.
        assertEquals("(0,0) (10,0) (40,0) (50,0) (60,0) (60,10) (40,10)", at(a, b, p, m, q, r, s));

        // the dangling s merges up to r
        layout(OrthogonalRingLayouter.STYLE_NONE, false);
        assertEquals("(0,0) (10,0) (40,0) (50,0) (60,0) (60,10) (50,10)", at(a, b, p, m, q, r, s));

        // the taller component comes first
        layout(OrthogonalRingLayouter.STYLE_ADVANCED, false);
        assertEquals("(50,0) (60,0) (0,0) (10,0) (20,0) (20,10) (0,10)", at(a, b, p, m, q, r, s));
    }

    @Test
    void cleanupRemovesColumnsThatNothingNeeds()
    {
        GraphNode a = graph.addNode(), b = graph.addNode(), c = graph.addNode();
        edge(a, b, Orientation.RIGHT);
        edge(b, c, Orientation.DOWN);
        embed();
        LayoutPipeline pipeline = new LayoutPipeline();
        pipeline.setGraph(representation);
        pipeline.addStage((run, points) -> {
            // The stage puts b and c in column 4 and leaves a without a point.
            points.put(b, new PortPlacement(4, 0));
            points.put(c, new PortPlacement(4, 1));
        });
        pipeline.addStage(new CleanupStage());
        NodeMap points = new NodeMap();
        pipeline.run(points);

        // After cleanup, b and c move from column 4 to column 1, and their rows stay the same.
        assertEquals(new PortPlacement(1, 0), points.get(b));
        assertEquals(new PortPlacement(1, 1), points.get(c));
    }

    @Test
    void updateTurnsOrientationsByTheAnglesAndValidateChecksTheirSum()
    {
        GraphNode[] square = square();
        embed();
        GraphEdge top = square[0].getEdgeTo(square[1]), side = square[1].getEdgeTo(square[2]);
        // With top locked at RIGHT, update works out the other orientations from the angles and
        // overrides the UP set on side.
        representation.lockOrientation(top);
        representation.setOrientation(side, Orientation.UP);
        representation.update();
        assertEquals(Orientation.DOWN, representation.getOrientation(side));
        assertEquals(Orientation.LEFT, representation.getOrientation(square[2].getEdgeTo(square[3])));
        representation.validate();

        // Changing one angle breaks the sum of the angles around the face, so validate throws.
        representation.setAngle(top, 2);
        assertThrows(IllegalStateException.class, representation::validate);
    }

    @Test
    void filtersEdgesWithBendsOrBesideANodeFace()
    {
        GraphNode[] square = square();
        embed();
        GraphEdge top = square[0].getEdgeTo(square[1]);
        EdgeDataMap bends = new EdgeDataMap();
        NodeMap faces = new NodeMap();
        // An empty bend string counts as no bends, so the edge is not filtered.
        bends.put(top, "");
        BendedEdgeFilter filter = new BendedEdgeFilter(new BendFilterFactory(), bends, faces, info);
        assertFalse(filter.getBool(top));

        bends.put(top, "rl");
        assertTrue(filter.getBool(top));

        bends.put(top, "");
        // Marking the face on the reverse side as a node face filters the edge even though its
        // bend string is empty.
        faces.put(info.faceOf(info.getReverse(top)), true);
        assertTrue(filter.getBool(top));
    }

    @Test
    void ordersEdgesBySourcePoint()
    {
        GraphNode a = graph.addNode(), b = graph.addNode(), c = graph.addNode();
        graph.setLocation(a, 0, 10);
        graph.setLocation(b, 10, 0);
        GraphEdge fromA = graph.connect(a, c), fromB = graph.connect(b, c);
        NodeOrderComparator comparator = new NodeOrderComparator(new RingSplitter(graph));
        // a lies left of b and below it. The expected signs show that modes 0 and 1 order fromA
        // first, modes 2 and 3 order fromB first, and mode 4 ties the two edges.
        int[] expected = {-1, -1, 1, 1, 0};
        int[] modes = {0, 1, 2, 3, 4};

        for (int i = 0; i < modes.length; i++)
        {
            comparator.sortMode = modes[i];
            assertEquals(expected[i], Integer.signum(comparator.compare(fromA, fromB)), "mode " + modes[i]);
        }
    }
}
