/*
 * Exercises a LayoutGraph that wraps an OrthogonalGraph core through GraphBase.wrap, checking that
 * API calls on nodes, edges and labels read and change the core's geometry. Each test gets fresh
 * fields: two nodes a and b joined by edge e, with one label on a and one on e added straight to
 * the core. The helpers move values across the boundary. api wraps a core object as an API type,
 * and points and box turn API results back into core points or plain arrays so they can be
 * compared by value. The later tests drive a layout stage, the layout multiplexer, the label
 * translator, graph copying, the text writer and halos through the same wrapping.
 */
package com.intellij.openapi.graph.impl.layout;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.PortPlacement;
import app.lookup.GraphNode;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeMap;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YPointPath;
import com.intellij.openapi.graph.geom.YRectangle;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.*;
import com.intellij.openapi.graph.util.GraphCopier;
import engine.geom.PointPathBox;
import engine.layout.*;
import graphlib.geom.BoxRect;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LayoutGraphImplTest
{
    /**
     * Core graph behind the wrapper; the constructor adds labels to it directly, so the label
     * tests see what the core holds.
     */
    private final OrthogonalGraph core = new OrthogonalGraph();
    private final LayoutGraph graph = (LayoutGraph) GraphBase.wrap(core, LayoutGraph.class);
    private final Node a = graph.createNode(), b = graph.createNode();
    private final Edge e = graph.createEdge(a, b);
    /**
     * The node label starts at (0, 0) with size 10 x 5; the translator test shifts its x by 7 and
     * sets its y to 8.
     */
    private final LabelLayoutBox nodeLabel = new LabelLayoutBox(new BoxRect(0, 0, 10, 5));
    private final LabelLayoutBox edgeLabel = new LabelLayoutBox(new BoxRect(1, 1, 4, 4));

    LayoutGraphImplTest()
    {
        // a is 20 wide and 30 high, centred at (50, 45), so its top-left is (40, 30); b keeps
        // location (0, 0), which the writer test prints as its box.
        graph.setSize(a, 20, 30);
        graph.setCenter(a, 50, 45);
        graph.setSize(b, 60, 60);
        // Labels are attached on the core objects, so unwrap turns the API node and edge back into
        // the core types the core graph accepts.
        core.addLabel((GraphNode) GraphBase.unwrap(a, GraphNode.class), nodeLabel);
        core.addLabel((app.lookup.GraphEdge) GraphBase.unwrap(e, app.lookup.GraphEdge.class), edgeLabel);
    }

    /**
     * Wraps a core object as the given API interface; type.cast throws ClassCastException if the
     * wrapper does not implement that type.
     */
    private static <T> T api(Object coreObject, Class<T> type)
    {
        return type.cast(GraphBase.wrap(coreObject, type));
    }

    private static YPoint point(double x, double y)
    {
        return api(new PortPlacement(x, y), YPoint.class);
    }

    /**
     * Unwraps each point of the path back to its core PortPlacement, so paths compare with equals
     * against lists of core points rather than by wrapper identity.
     */
    private static List<Object> points(YPointPath path)
    {
        List<Object> points = new ArrayList<>();

        for (int i = 0; i < path.length(); i++)
        {
            points.add(GraphBase.unwrap(path.getPoint(i), PortPlacement.class));
        }

        return points;
    }

    /**
     * Flattens a rectangle to x, y, width, height for assertArrayEquals.
     */
    private static double[] box(YRectangle r)
    {
        return new double[] {r.getX(), r.getY(), r.getWidth(), r.getHeight()};
    }

    @Test
    void readsAndEditsTheGeometryOfNodesEdgesAndLabels()
    {
        // Location is centre minus half the size: 50 - 20/2 = 40 and 45 - 30/2 = 30.
        assertEquals(40, graph.getX(a));
        assertEquals(30, graph.getY(a));
        assertArrayEquals(new double[] {40, 30, 20, 30}, box(graph.getRectangle(a)));

        // Moving the top-left to (0, 0) puts the centre at half the size, (10, 15); moveBy then
        // shifts the location by the given deltas to (5, -3).
        graph.setLocation(a, 0, 0);
        assertEquals(new PortPlacement(10, 15), GraphBase.unwrap(graph.getCenter(a), PortPlacement.class));
        graph.moveBy(a, 5, -3);
        assertEquals(new PortPlacement(5, -3), GraphBase.unwrap(graph.getLocation(a), PortPlacement.class));

        graph.setCenter(b, point(100, 100));
        // The source point is kept relative to the centre of a, so its absolute value is a's
        // centre plus (2, 4).
        graph.setSourcePointRel(e, point(2, 4));
        assertEquals(graph.getCenterX(a) + 2, graph.getSourcePointAbs(e).getX());
        assertEquals(graph.getCenterY(a) + 4, graph.getSourcePointAbs(e).getY());

        // The path runs from the source point, the centre of a at (5 + 10, -3 + 15) = (15, 12),
        // through one bend to the centre of b. Only the bend counts in the edge layout, hence
        // pointCount 1.
        List<Object> path = List.of(new PortPlacement(15, 12), new PortPlacement(200, -50), new PortPlacement(100, 100));
        graph.setPath(e, api(new PointPathBox(Arrays.asList(path.toArray(new PortPlacement[0]))), YPointPath.class));
        assertEquals(path, points(graph.getPath(e)));
        assertEquals(1, graph.getLayout(e).pointCount());
        // Writing back the point list read from the edge must leave the same three-point path.
        graph.setPoints(e, graph.getPointList(e));
        assertEquals(path, points(graph.getPoints(e)));

        // Each label layout maps back to the node or edge it was added to.
        assertSame(a, graph.getFeature(graph.getLabelLayout(a)[0]));
        assertSame(e, graph.getFeature(graph.getLabelLayout(e)[0]));
        // The bounds take x 5 from a's left side, y -50 and the right edge 200 from the bend, and
        // the bottom 130 from b (centre 100 plus half of 60). That gives width 200 - 5 = 195 and
        // height 130 - (-50) = 180.
        assertEquals(new Rectangle(5, -50, 195, 180), graph.getBoundingBox());
    }

    @Test
    void aPathNeedsASourceAndATargetPoint()
    {
        // A path of a single point has no separate source and target, so setPath rejects it.
        assertThrows(IllegalArgumentException.class, () -> graph.setPath(e, api(new PointPathBox(List.of(new PortPlacement(0, 0))), YPointPath.class)));
    }

    @Test
    void runsStagesAroundTheirCoreLayouterAndTheLayouterChosenForTheGraph()
    {
        List<String> log = new ArrayList<>();
        // Records the sizes the layouter sees and moves a to the origin, so the log shows what
        // each wrapping stage changed before delegating.
        Layouter recorder = new Layouter()
        {
            public boolean canLayout(LayoutGraph g)
            {
                return true;
            }

            public void doLayout(LayoutGraph g)
            {
                log.add("core " + g.getWidth(a) + "x" + g.getHeight(a) + " " + g.getWidth(b));
                g.setCenter(a, 0, 0);
            }
        };
        // A stage built with no core layouter yet; its doLayout brackets the delegated call with
        // pre and post, which fixes the expected order in the log.
        LayoutStage stage = api(new CoreAbstractLayoutStage(null)
        {
            public boolean canLayout(OrthogonalGraph g)
            {
                return canLayoutCore(g);
            }

            public void doLayout(OrthogonalGraph g)
            {
                log.add("pre");
                doLayoutCore(g);
                log.add("post");
            }
        }, LayoutStage.class);
        // An API Layouter is accepted as the core layouter of a core stage, and the getter hands
        // back the same instance.
        stage.setCoreLayouter(recorder);
        assertSame(recorder, stage.getCoreLayouter());
        stage.doLayout(graph);

        LayoutMultiplexer multiplexer = api(new CoreLayoutMultiplexer(), LayoutMultiplexer.class);
        // Without a LAYOUTER_KEY data provider the multiplexer has nothing to run: canLayout is
        // false and doLayout throws IllegalStateException.
        assertFalse(multiplexer.canLayout(graph));
        assertThrows(IllegalStateException.class, () -> multiplexer.doLayout(graph));

        // Minimum width and height are 40. a is 20 x 30, so the layouter inside sees 40 x 40,
        // while b at 60 x 60 is left at 60.
        MinNodeSizeStage minSize = api(new CoreMinNodeSizeStage(null, 40, 40), MinNodeSizeStage.class);
        minSize.setCoreLayouter(recorder);
        NodeMap chosen = graph.createNodeMap();
        // The multiplexer picks the layouter stored for a, here the size stage.
        chosen.set(a, minSize);
        graph.addDataProvider(CoreLayoutMultiplexer.LAYOUTER_KEY, chosen);
        // Restores a's centre after the first run moved it to the origin, so the final position
        // comes from the second run.
        graph.setCenter(a, 50, 45);
        assertTrue(multiplexer.canLayout(graph));
        multiplexer.doLayout(graph);

        assertEquals(List.of("pre", "core 20.0x30.0 60.0", "post", "core 40.0x40.0 60.0"), log);
        // After the run a is back to 20 x 30 but keeps the centre (0, 0) set inside, giving the
        // top-left (-10, -15).
        assertArrayEquals(new double[] {-10, -15, 20, 30}, box(graph.getRectangle(a)));
    }

    @Test
    void runsTheCallersOwnLayouterThatTheGraphNamesForItsFirstNode()
    {
        List<LayoutGraph> seen = new ArrayList<>();
        Layouter own = new Layouter()
        {
            public boolean canLayout(LayoutGraph g)
            {
                // Needs at least two nodes, so removing b later turns canLayout to false.
                return g.nodeCount() > 1;
            }

            public void doLayout(LayoutGraph g)
            {
                seen.add(g);
            }
        };
        NodeMap chosen = graph.createNodeMap();
        chosen.set(a, own);
        graph.addDataProvider(CoreLayoutMultiplexer.LAYOUTER_KEY, chosen);
        LayoutMultiplexer multiplexer = api(new CoreLayoutMultiplexer(), LayoutMultiplexer.class);

        // The multiplexer defers to the chosen layouter's canLayout and passes it a graph equal to
        // the wrapped one, which the seen list records.
        assertTrue(multiplexer.canLayout(graph));
        multiplexer.doLayout(graph);
        assertEquals(List.of(graph), seen);
        graph.removeNode(b);
        assertFalse(multiplexer.canLayout(graph));
    }

    @Test
    void translatesLabelsForTheCoreLayouterAndWritesBackWhatItMoved()
    {
        // Core layouter that edits the label boxes the translator publishes as data providers on
        // the core graph: node boxes keyed by the first node, edge boxes keyed by the first edge.
        CoreLayouter mover = new CoreLayouter()
        {
            public boolean canLayout(OrthogonalGraph g)
            {
                return true;
            }

            public void doLayout(OrthogonalGraph g)
            {
                BoxRect[] nodeBoxes = (BoxRect[]) g.getDataProvider(CoreLabelLayoutTranslator.NODE_LABEL_BOXES_KEY).get(g.firstNode());
                BoxRect[] edgeBoxes = (BoxRect[]) g.getDataProvider(CoreLabelLayoutTranslator.EDGE_LABEL_BOXES_KEY).get(g.firstEdge());
                nodeBoxes[0] = new BoxRect(nodeBoxes[0].getX() + 7, 8, 10, 5);
                edgeBoxes[0] = new BoxRect(70, 80, 4, 4);
            }
        };
        LabelLayoutTranslator translator = api(new CoreLabelLayoutTranslator(), LabelLayoutTranslator.class);
        translator.setCoreLayouter(api(mover, Layouter.class));
        // With relative write-back on, the node label's model parameter is also set, as the offset
        // of the new box from a's centre.
        translator.setWriteBackRelativeNodeLabelLocationEnabled(true);
        translator.doLayout(graph);

        assertArrayEquals(new double[] {7, 8, 10, 5}, box(graph.getLabelLayout(a)[0].getBox()));
        assertArrayEquals(new double[] {70, 80, 4, 4}, box(graph.getLabelLayout(e)[0].getBox()));
        // Box (7, 8) minus a's centre (50, 45) gives (-43, -37).
        assertEquals(new PortPlacement(-43, -37), nodeLabel.getModelParameter());
        // The translator removes its box data provider once the run is over.
        assertNull(graph.getDataProvider(CoreLabelLayoutTranslator.NODE_LABEL_BOXES_KEY));

        // With both write-backs off, the mover's second shift of x is not copied to the label,
        // which keeps the 7 from the first run.
        translator.setWriteBackNodeLabelsEnabled(false);
        translator.setWriteBackEdgeLabelsEnabled(false);
        translator.doLayout(graph);
        assertArrayEquals(new double[] {7, 8, 10, 5}, box(graph.getLabelLayout(a)[0].getBox()));

        CoreNodeLabelCandidate overlapping = new CoreNodeLabelCandidate(new BoxRect(0, 0, 10, 5), nodeLabel, 1);
        // A candidate of profit 1 with overlap penalty 0.5 ranks at 0.5, while one without a
        // penalty keeps its own profit of 0.8.
        overlapping.setOverlapPenalty(0.5);
        LabelRanking ranking = api(new CoreLabelRanking(), LabelRanking.class);
        assertEquals(0.5, ranking.getProfit(api(overlapping, LabelCandidate.class)));
        assertEquals(0.8, ranking.getProfit(api(new CoreLabelCandidate(new BoxRect(0, 10, 10, 5), nodeLabel, 0.8), LabelCandidate.class)));
    }

    @Test
    void copiesAGraphWithItsLayoutAndHandsOverTheOriginalToCopyMaps()
    {
        // Sets the path from itself and gives the source a (3, 3) offset, so the copied path below
        // is compared against a moved source point.
        graph.setPath(e, graph.getPath(e));
        graph.setSourcePointRel(e, point(3, 3));
        List<Map> maps = new ArrayList<>();
        graph.setGraphCopyFactory(api(new CoreLayoutGraphCopyFactory()
        {
            // Only records the node and edge maps it receives; the lookups below use them to match
            // originals with their copies.
            public void copyInto(app.lookup.GraphBuilder source, app.lookup.GraphBuilder target, Map nodes, Map edges)
            {
                maps.add(nodes);
                maps.add(edges);
            }
        }, LayoutGraphCopyFactory.class));
        // The factory's fresh graph is itself a LayoutGraph, which is what lets createCopy's
        // result be cast below.
        assertTrue(graph.getGraphCopyFactory().createGraph() instanceof LayoutGraph);

        LayoutGraph copy = (LayoutGraph) graph.createCopy();
        Node copyA = copy.firstNode();
        Edge copyE = copy.firstEdge();

        assertEquals(2, copy.nodeCount());
        assertSame(copy.lastNode(), copyE.target());
        // The maps handed to copyInto go from each original core node or edge to its copy, so
        // lookups use unwrapped objects on both sides.
        assertSame(GraphBase.unwrap(copyA, Object.class), maps.get(0).get(GraphBase.unwrap(a, Object.class)));
        assertSame(GraphBase.unwrap(copyE, Object.class), maps.get(1).get(GraphBase.unwrap(e, Object.class)));
        assertArrayEquals(box(graph.getRectangle(b)), box(copy.getRectangle(copy.lastNode())));
        assertEquals(points(graph.getPath(e)), points(copy.getPath(copyE)));
        assertArrayEquals(box(graph.getLabelLayout(a)[0].getBox()), box(copy.getLabelLayout(copyA)[0].getBox()));
        // Labels in the copy belong to the copied edge, not the original.
        assertSame(copyE, copy.getFeature(copy.getLabelLayout(copyE)[0]));
    }

    @Test
    void carriesTheGroupOfEachNodeOverToTheCopy()
    {
        NodeMap parents = graph.createNodeMap();
        parents.set(b, a);
        // b is grouped under a through the parent data provider that the hierarchic factory reads.
        graph.addDataProvider(CoreHierarchicGraphCopyFactory.PARENT_KEY, parents);
        graph.setGraphCopyFactory(api(new CoreHierarchicGraphCopyFactory(new CoreLayoutGraphCopyFactory()), LayoutGraphCopyFactory.HierarchicGraphCopyFactory.class));

        Graph copy = graph.createCopy();

        // The copy gets its own parent provider: the copy of b maps to the copy of a, and a has no
        // parent.
        assertSame(copy.firstNode(), copy.getDataProvider(CoreHierarchicGraphCopyFactory.PARENT_KEY).get(copy.lastNode()));
        assertNull(copy.getDataProvider(CoreHierarchicGraphCopyFactory.PARENT_KEY).get(copy.firstNode()));
    }

    @Test
    void writesNodeBoxesAndEdgePointsToAWriterAFileNameAndAFile(@TempDir Path dir) throws IOException
    {
        LayoutGraphWriter writer = api(new CoreLayoutGraphWriter(core), LayoutGraphWriter.class);
        StringWriter text = new StringWriter();
        // The same writer output goes to a Writer, a File and a path string; all three must give
        // identical text.
        writer.write(text);
        File file = dir.resolve("graph.txt").toFile();
        writer.write(file);
        writer.write(dir.resolve("named.txt").toString());

        // One line per node with its index and box, then one per edge with its index, the source
        // and target node indices, and the centres of a (50, 45) and b (30, 30) as its end points.
        assertEquals("node 0 40.0 30.0 20.0 30.0\nnode 1 0.0 0.0 60.0 60.0\nedge 0 0 1 50.0 45.0 30.0 30.0\n", text.toString());
        assertEquals(text.toString(), Files.readString(file.toPath()));
        assertEquals(text.toString(), Files.readString(dir.resolve("named.txt")));
        // A directory cannot be opened as a file, so writing to it fails with IOException.
        assertThrows(IOException.class, () -> writer.write(dir.toFile()));
    }

    @Test
    void halosWithEqualValuesAreEqualAndHashAlike()
    {
        // Halos built from the same four values compare equal and hash alike; changing the last
        // value breaks equality.
        NodeHalo halo = new NodeHaloImpl(new CoreNodeHalo(1, 2, 3, 4));
        NodeHalo same = new NodeHaloImpl(new CoreNodeHalo(1, 2, 3, 4));

        assertEquals(halo, same);
        assertEquals(halo.hashCode(), same.hashCode());
        assertNotEquals(halo, new NodeHaloImpl(new CoreNodeHalo(1, 2, 3, 5)));
    }
}
