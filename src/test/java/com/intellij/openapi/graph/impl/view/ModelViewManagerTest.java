/*
 * Checks a ModelViewManager built on the GraphBuilder behind a Graph2D model with nodes a, b, c
 * and edges ab and bc. View graphs are made from the model through an optional filter. The tests
 * cover the mapping between model and view elements, creation and removal on either side, explicit
 * and automatic synchronisation, and copying a node's box into Graph2D views. The filter reads the
 * mutable rejected set, so adding to that set changes what later synchronisation keeps.
 */
package com.intellij.openapi.graph.impl.view;

import static org.junit.jupiter.api.Assertions.*;

import app.graphview.ConfigurablePainter;
import app.graphview.GraphContext;
import app.graphview.ModelViewManagerDelegate;
import app.lookup.GraphBuilder;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.ModelViewManager;
import com.intellij.openapi.graph.view.NodeRealizer;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import org.junit.jupiter.api.Test;

class ModelViewManagerTest
{
    private final Graph2D model = (Graph2D) GraphBase.wrap(new GraphContext(), Graph2D.class);
    private final Node a = model.createNode(), b = model.createNode(), c = model.createNode();
    private final Edge ab = model.createEdge(a, b), bc = model.createEdge(b, c);
    private final ModelViewManager manager = (ModelViewManager) GraphBase.wrap(
        new ModelViewManagerDelegate((GraphBuilder) GraphBase.unwrap(model, GraphBuilder.class)), ModelViewManager.class);
    /**
     * Starts with c so that filtered views leave out c and the edge bc; one test later adds b.
     */
    private final Set<Node> rejected = new HashSet<>(Set.of(c));

    /**
     * A caller's filter that takes in and keeps every edge and the nodes not rejected.
     */
    private final ModelViewManager.Filter filter = new ModelViewManager.Filter()
    {
        public boolean acceptInsertion(Node node)
        {
            return !rejected.contains(node);
        }

        public boolean acceptInsertion(Edge edge)
        {
            return true;
        }

        public boolean acceptRemoval(Node node)
        {
            return true;
        }

        public boolean acceptRemoval(Edge edge)
        {
            return true;
        }

        public boolean acceptRetention(Node node)
        {
            return !rejected.contains(node);
        }

        public boolean acceptRetention(Edge edge)
        {
            return true;
        }
    };

    @Test
    void makesAFilteredViewGraph()
    {
        // The filter drops c, and bc goes with it because one end is missing, which leaves nodes a
        // and b and the edge ab.
        Graph view = manager.createViewGraph(null, filter, true);
        assertEquals(2, view.N());
        assertEquals(1, view.E());
        assertSame(a, manager.getModelNode(manager.getViewNode(a, view)));
        assertNull(manager.getViewNode(c, view));

        Iterator views = manager.viewGraphs();
        // The iterator yields the GraphBuilder behind the view rather than the view itself, has
        // exactly one entry, and refuses remove.
        assertSame(GraphBase.unwrap(view, GraphBuilder.class), views.next());
        assertFalse(views.hasNext());
        assertThrows(UnsupportedOperationException.class, views::remove);

        manager.removeViewGraph(view);
        assertFalse(manager.isViewGraph(view));
    }

    @Test
    void createsModelAndViewElements()
    {
        Graph view = manager.createViewGraph(null, filter, true);
        // With the flag true, the new model node also gets a view node; with the flag false, it
        // gets none.
        Node n = manager.createModelNode(true);
        assertSame(n, manager.getModelNode(manager.getViewNode(n, view)));
        assertNull(manager.getViewNode(manager.createModelNode(false), view));

        Edge e = manager.createModelEdge(n, a, true);
        // A model edge made with the flag true gets a view edge whose source is the view node of
        // n.
        assertSame(manager.getViewNode(n, view), manager.getViewEdge(e, view).source());

        // A view node made with the flag false still has a model node in the model graph, as the
        // next assertion shows.
        Node v = manager.createViewNode(view, false);
        assertSame(view, v.getGraph());
        assertSame(model, manager.getModelNode(v).getGraph());
    }

    @Test
    void removesModelAndViewElements()
    {
        // Neither view has a filter, so each one holds every model node and edge.
        Graph view = manager.createViewGraph(null, null, true), other = manager.createViewGraph(null, null, true);
        Node va = manager.getViewNode(a, view), vb = manager.getViewNode(b, view);
        // Removing a with the flag true takes away its view node and the view edge of ab, which
        // leaves only bc.
        manager.removeModelNode(a, true);
        assertFalse(view.contains(va));
        assertEquals(1, view.E());

        // With the flag false, b leaves the model, but its view node and the view edge of bc stay,
        // now without a model node.
        manager.removeModelNode(b, false);
        assertTrue(view.contains(vb));
        assertNull(manager.getModelNode(vb));
        assertEquals(1, view.E());

        Node oc = manager.getViewNode(c, other);
        // Removing c's view node with the flag true removes c from the model and removes its
        // counterpart from the other view.
        manager.removeViewNode(manager.getViewNode(c, view), true);
        assertFalse(model.contains(c));
        assertFalse(other.contains(oc));
    }

    @Test
    void synchronisesModelAndViews()
    {
        Graph view = manager.createViewGraph(model.getGraphCopyFactory(), filter, true);
        assertSame(filter, manager.getFilter(view));
        assertSame(model.getGraphCopyFactory(), manager.getCopyFactory(view));

        Node d = model.createNode(), e = model.createNode();
        Edge de = model.createEdge(d, e);
        // This call passes only d's successors and out-edges, so e is added while d is not; the
        // full call below brings in the edge de.
        manager.synchronizeModelToViewGraph(d.successors(), d.outEdges(), view);
        assertNull(manager.getViewNode(d, view));
        assertNotNull(manager.getViewNode(e, view));
        manager.synchronizeModelToViewGraph(view);
        assertNotNull(manager.getViewEdge(de, view));

        // A node made directly in the view has no model node until synchronizeViewGraphToModel
        // runs; once model updates on structural change are on, each new view node gets one at
        // once.
        Node w = view.createNode();
        assertNull(manager.getModelNode(w));
        manager.synchronizeViewGraphToModel(view);
        assertSame(model, manager.getModelNode(w).getGraph());
        manager.setUpdateModelOnStructuralChangeEnabled(view, true);
        assertSame(model, manager.getModelNode(view.createNode()).getGraph());

        Node vb = manager.getViewNode(b, view);
        // Adding b to rejected makes acceptRetention fail for it, so the next synchronisation
        // drops its view node and the view edge of ab.
        rejected.add(b);
        manager.synchronizeModelToViewGraph(view);
        assertFalse(view.contains(vb));
        assertNull(manager.getViewEdge(ab, view));
    }

    @Test
    void copiesANewNodeOfAGraph2DModelWithItsBoxAtOnce()
    {
        // A view of this Graph2D model can be cast to Graph2D, so the heights of view nodes can be
        // read.
        Graph2D view = (Graph2D) manager.createViewGraph(null, null, true);
        Graph other = manager.createViewGraph(null, null, true);
        model.setDefaultNodeRealizer(model.getRealizer(model.createNode(0, 0, 30, 40, null)));
        // Only this view follows structural changes, so a new model node gets a view node here
        // with the default realizer's height of 40, but none in other.
        manager.setUpdateViewOnStructuralChangeEnabled(view, true);
        Node n = model.createNode();
        assertEquals(40, view.getHeight(manager.getViewNode(n, view)));
        assertNull(manager.getViewNode(n, other));
        ConfigurablePainter given = new ConfigurablePainter();
        given.setSize(50, 60);
        // A node made with its own realizer, sized 50 by 60, shows height 60 in the view.
        assertEquals(60, view.getHeight(manager.getViewNode(model.createNode((NodeRealizer) GraphBase.wrap(given, NodeRealizer.class)), view)));
        // Turning the switch on for all views makes other receive new model nodes too.
        manager.setUpdateViewsOnStructuralChangeEnabled(true);
        assertNotNull(manager.getViewNode(model.createNode(), other));
    }
}
