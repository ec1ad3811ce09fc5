/*
 * Checks the Graph2D obtained from GraphBase.wrap over a GraphContext: node boxes and labels,
 * selection and its listener, hit testing of nodes, bends and edges, registration of views and
 * listeners, the backup realizers handler, and graph copies. Each test gets fresh a and b from the
 * field initialisers, so tests share no state. Node a has the default 30 by 30 box centred at (10,
 * 20). Node b takes its 40 by 20 size from the last two numbers, as the width and height checks
 * show.
 */
package com.intellij.openapi.graph.impl.view;

import static org.junit.jupiter.api.Assertions.*;

import app.graphview.DocumentView;
import app.graphview.GraphContext;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YPointPath;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.LayoutGraphCopyFactory;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DListener;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.View;
import engine.geom.PointPathBox;
import engine.layout.CoreLayoutGraphCopyFactory;
import app.geom.PortPlacement;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class Graph2DImplTest
{
    private final Graph2D graph = (Graph2D) GraphBase.wrap(new GraphContext(), Graph2D.class);
    private final Node a = graph.createNode(10, 20, "a");
    private final Node b = graph.createNode(60, 20, 40, 20, "b");

    /**
     * Counts the updates and fits it gets.
     */
    private static class CountingView implements DocumentView
    {
        /**
         * Both updateView overloads add to updates, so the counts cannot tell a full update from a
         * region update.
         */
        int updates, fits;

        public void updateView()
        {
            updates++;
        }

        public void updateView(double x, double y, double width, double height)
        {
            updates++;
        }

        public void fitContent()
        {
            fits++;
        }
    }

    @Test
    void nodesAreCreatedWithRealizerBoxesAndTexts()
    {
        assertEquals(10, graph.getCenterX(a));
        assertEquals(20, graph.getCenterY(a));
        assertEquals(30, graph.getWidth(a));
        assertEquals(30, graph.getHeight(a));
        assertEquals("a", graph.getLabelText(a));
        assertEquals(40, graph.getWidth(b));
        assertEquals(20, graph.getHeight(b));
        // The layout x is the left edge: the centre 10 minus half the width 30 gives -5, and getX
        // agrees with it.
        assertEquals(-5, graph.getLayout(a).getX());
        assertEquals(-5, graph.getX(a));

        // Moving the centre to (50, 45) moves the box corner to (50 - 15, 45 - 15) = (35, 30) and
        // keeps the size.
        graph.setCenter(a, 50, 45);
        assertEquals(35, graph.getLayout(a).getX());
        assertEquals(30, graph.getLayout(a).getY());
        assertSame(a, graph.getFeature(graph.getLabelLayout(a)[0]));

        // A node created after this gets b's 40 by 20 size, but through a realizer of its own that
        // does not equal b's.
        graph.setDefaultNodeRealizer(graph.getRealizer(b));
        Node c = graph.createNode();
        assertEquals(40, graph.getWidth(c));
        assertEquals(20, graph.getHeight(c));
        assertNotEquals(graph.getRealizer(b), graph.getRealizer(c));
    }

    @Test
    void selectionSelectsMovesAndRemoves()
    {
        Edge e = graph.createEdge(a, b);
        List<Object> events = new ArrayList<>();
        graph.addGraph2DSelectionListener(event -> events.add(event.getSource()));

        graph.setSelected(a, true);
        // Selecting an already selected node again fires no second event, so the listener hears a
        // exactly once.
        graph.setSelected(a, true);
        NodeCursor selected = graph.selectedNodes();
        assertEquals(1, selected.size());
        assertEquals(a, selected.node());
        assertEquals(List.of(a), events);

        graph.unselectAll();
        // The centre of a at (10, 20) falls inside this box, and b, centred at x 60, is not
        // selected by it.
        graph.selectBoxContent(-10, 0, 40, 40);
        assertTrue(graph.isSelected(a));
        assertFalse(graph.isSelected(b));

        // Only a is selected, so only a moves, and its centre x goes from 10 to 15.
        graph.moveNodes(graph.selectedNodes(), 5, 0);
        assertEquals(15, graph.getCenterX(a));

        // Removing the selected node a also removes the edge e that touches it, while b stays.
        graph.removeSelection();
        assertFalse(graph.contains(a));
        assertFalse(graph.contains(e));
        assertTrue(graph.contains(b));
    }

    @Test
    void hitTestFindsNodeBendEdgeOrNothing()
    {
        Edge e = graph.createEdge(a, b);
        YPoint source = graph.getSourcePointAbs(e), target = graph.getTargetPointAbs(e);
        // The path runs from the source port through a bend at (100, 100) to the target port, so
        // that point lies both on a bend and on the edge.
        graph.setPath(e, (YPointPath) GraphBase.wrap(new PointPathBox(List.of(new PortPlacement(source.getX(), source.getY()), new PortPlacement(100, 100), new PortPlacement(target.getX(), target.getY()))), YPointPath.class));

        assertEquals(a, graph.getHitInfo(10, 20).getHitNode());
        // With the flag true, the bend is reported at (100, 100) and no node.
        HitInfo bend = graph.getHitInfo(100, 100, true);
        assertNotNull(bend.getHitBend());
        assertNull(bend.getHitNode());
        // With the flag false, the same point reports the edge and no bend.
        HitInfo edge = graph.getHitInfo(100, 100, false);
        assertEquals(e, edge.getHitEdge());
        assertNull(edge.getHitBend());
        // (300, 300) lies away from both boxes and the path, so every kind of hit is null.
        HitInfo none = graph.getHitInfo(300, 300);
        assertNull(none.getHitNode());
        assertNull(none.getHitEdge());
        assertNull(none.getHitBend());
        assertNull(none.getHitLabel());
    }

    @Test
    void viewsListenersAndBackupHandlerAreReached()
    {
        CountingView first = new CountingView(), second = new CountingView();
        View firstView = (View) GraphBase.wrap(first, View.class), secondView = (View) GraphBase.wrap(second, View.class);
        graph.registerView(firstView);
        graph.registerView(secondView);
        int[] own = new int[1];
        // An anonymous View registered directly, without GraphBase.wrap, gets updateView calls in
        // the same way.
        graph.registerView(new View()
        {
            public void updateView()
            {
                own[0]++;
            }

            public void updateView(double x, double y, double width, double height)
            {
            }

            public void fitContent()
            {
            }
        });
        graph.updateViews();
        // secondView is removed after the first update, so it sees one update while the other two
        // see two.
        graph.removeView(secondView);
        graph.updateViews();
        assertEquals(2, first.updates);
        assertEquals(1, second.updates);
        assertEquals(2, own[0]);

        // The fit goes to the current view, which is the first one registered, so only first.fits
        // rises.
        graph.fitGraph2DView();
        assertEquals(firstView, graph.getCurrentView());
        assertEquals(1, first.fits);

        List<Object> heard = new ArrayList<>();
        Graph2DListener listener = event -> heard.add(List.of(event.getSource(), event.getPropertyName(), event.getOldValue(), event.getNewValue()));
        graph.addGraph2DListener(listener);
        assertSame(listener, graph.getGraph2DListeners().next());
        // The event fired before removal is heard with all four values, and the one fired after
        // removal is not.
        graph.fireGraph2DEvent(a, "p", b, 2);
        graph.removeGraph2DListener(listener);
        graph.fireGraph2DEvent(a, "p", b, 2);
        assertEquals(List.of(List.of(a, "p", b, 2)), heard);

        List<Node> backedUp = new ArrayList<>();
        // Only the node overload records anything; backupRealizers(graph.nodes()) calls it with
        // this graph and visits a, then b, in creation order.
        graph.setBackupRealizersHandler(new Graph2D.BackupRealizersHandler()
        {
            public void backupRealizers(Graph2D g, EdgeCursor edges)
            {
            }

            public void backupRealizers(Graph2D g, NodeCursor nodes)
            {
                assertSame(graph, g);

                for (; nodes.ok(); nodes.next())
                {
                    backedUp.add(nodes.node());
                }
            }
        });
        graph.backupRealizers(graph.nodes());
        assertEquals(List.of(a, b), backedUp);
    }

    @Test
    void copyIsViewGraphWithOwnRealizers()
    {
        graph.createEdge(a, b);
        // The copy keeps node order, box sizes, positions, labels and the edge, but each node gets
        // a new realizer that does not equal the original's.
        Graph2D copy = (Graph2D) graph.createCopy();
        Node[] nodes = copy.getNodeArray();

        assertEquals(2, nodes.length);
        assertEquals(1, copy.E());
        assertEquals(graph.getRectangle(b).getWidth(), copy.getRectangle(nodes[1]).getWidth());
        assertEquals(graph.getX(b), copy.getX(nodes[1]));
        assertEquals("a", copy.getLabelText(nodes[0]));
        NodeRealizer copied = copy.getRealizer(nodes[0]);
        assertNotEquals(graph.getRealizer(a), copied);
    }

    @Test
    void layoutGraphCopyKeepsTheBends()
    {
        Edge e = graph.createEdge(a, b);
        YPoint source = graph.getSourcePointAbs(e), target = graph.getTargetPointAbs(e);
        graph.setPath(e, (YPointPath) GraphBase.wrap(new PointPathBox(List.of(new PortPlacement(source.getX(), source.getY()), new PortPlacement(100, 100), new PortPlacement(target.getX(), target.getY()))), YPointPath.class));
        // With this copy factory installed, createCopy yields a LayoutGraph.
        graph.setGraphCopyFactory((LayoutGraphCopyFactory) GraphBase.wrap(new CoreLayoutGraphCopyFactory(), LayoutGraphCopyFactory.class));

        LayoutGraph copy = (LayoutGraph) graph.createCopy();
        // The edge layout counts only the one bend and not the source and target ports, and that
        // bend keeps x 100.
        assertEquals(1, copy.getLayout(copy.firstEdge()).pointCount());
        assertEquals(100, copy.getLayout(copy.firstEdge()).getPoint(0).getX());
    }
}
