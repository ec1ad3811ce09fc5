/*
 * Checks three local view creators built over one GraphContext and a chain model a-b-c-d with
 * edges ab, bc and cd. They cover a neighbourhood view around focus nodes, views of focus edges
 * with their ends or with their edge group, and triggers that move the focus on selection or mouse
 * hover. Each creator is read back through shown, which turns its view graph into model elements.
 */
package com.intellij.openapi.graph.impl.view;

import static org.junit.jupiter.api.Assertions.*;

import app.graphview.EdgeGroupDelegate;
import app.graphview.GraphContext;
import app.graphview.NeighborhoodDelegate;
import app.graphview.SourceAndTargetDelegate;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeMap;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.LocalViewCreator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class LocalViewCreatorTest
{
    private final GraphContext core = new GraphContext();
    private final Graph2D model = (Graph2D) GraphBase.wrap(core, Graph2D.class);
    private final Node a = model.createNode(0, 0), b = model.createNode(100, 0), c = model.createNode(200, 0), d = model.createNode(300, 0);
    private final Edge ab = model.createEdge(a, b), bc = model.createEdge(b, c), cd = model.createEdge(c, d);
    private final LocalViewCreator.Neighborhood neighborhood = (LocalViewCreator.Neighborhood) GraphBase.wrap(new NeighborhoodDelegate(core), LocalViewCreator.Neighborhood.class);

    /**
     * The model elements that the view shows.
     */
    private static Set<Object> shown(LocalViewCreator creator)
    {
        // Maps each view node and edge back through getModelNode and getModelEdge, so assertions
        // compare model elements rather than view copies.
        Set<Object> shown = new HashSet<>();

        for (Node node : creator.getViewGraph().getNodeArray())
        {
            shown.add(creator.getModelNode(node));
        }

        for (Edge edge : creator.getViewGraph().getEdgeArray())
        {
            shown.add(creator.getModelEdge(edge));
        }

        return shown;
    }

    @Test
    void showsTheNeighbourhoodOfItsFocusAndLaysItOut()
    {
        List<LayoutGraph> laidOut = new ArrayList<>();
        // The layouter only records the graph it is given, which proves that updateViewGraph lays
        // out its own view graph.
        neighborhood.setLayouter(new Layouter()
        {
            public boolean canLayout(LayoutGraph graph)
            {
                return true;
            }

            public void doLayout(LayoutGraph graph)
            {
                laidOut.add(graph);
            }
        });

        neighborhood.addFocusNode(b);
        // Distance 1 from b reaches a and c and the edges ab and bc; cd stays out until distance 2
        // reaches d.
        neighborhood.setMaximumGraphDistance(1);
        neighborhood.updateViewGraph();
        assertEquals(Set.of(a, b, c, ab, bc), shown(neighborhood));
        assertSame(neighborhood.getViewGraph(), laidOut.get(0));
        assertSame(b, neighborhood.getModelNode(neighborhood.getViewNode(b)));

        neighborhood.setMaximumGraphDistance(2);
        neighborhood.updateViewGraph();
        assertEquals(Set.of(a, b, c, d, ab, bc, cd), shown(neighborhood));
    }

    @Test
    void showsAnEdgeWithItsEndsAndItsGroup()
    {
        LocalViewCreator.SourceAndTarget ends = (LocalViewCreator.SourceAndTarget) GraphBase.wrap(new SourceAndTargetDelegate(core), LocalViewCreator.SourceAndTarget.class);
        ends.addFocusEdge(bc);
        ends.updateViewGraph();
        assertEquals(Set.of(b, c, bc), shown(ends));

        // Only bd shares both bc's source b and its id x: ab has id x but source a, and ba has
        // source b but id y.
        Edge bd = model.createEdge(b, d), ba = model.createEdge(b, a);
        EdgeMap ids = model.createEdgeMap();
        ids.set(bc, "x");
        ids.set(bd, "x");
        ids.set(ba, "y");
        ids.set(ab, "x");
        model.addDataProvider("group", ids);
        LocalViewCreator.EdgeGroup group = (LocalViewCreator.EdgeGroup) GraphBase.wrap(new EdgeGroupDelegate(core), LocalViewCreator.EdgeGroup.class);
        // With grouping by id on and the source group id key set to the data provider name,
        // focusing bc pulls in the rest of its group and their ends, here bd and d.
        group.setGroupByIdEnabled(true);
        group.setSourceGroupidKey("group");
        group.addFocusEdge(bc);
        group.updateViewGraph();
        assertEquals(Set.of(b, c, d, bc, bd), shown(group));
    }

    @Test
    void triggersMakeTheSelectedOrHoveredElementTheFocus()
    {
        neighborhood.setSingleFocus(true);
        // Zero delay lets the selection trigger move the focus at once, and single focus makes the
        // new focus replace a instead of joining it.
        neighborhood.setTriggerDelay(0);
        neighborhood.addFocusNode(a);
        neighborhood.addSelectionTrigger();
        model.setSelected(d, true);
        assertTrue(neighborhood.isFocusNode(d));
        assertFalse(neighborhood.isFocusNode(a));
        assertEquals(Set.of(c, d, cd), shown(neighborhood));

        // Without the selection trigger, selecting b leaves the focus unchanged.
        neighborhood.removeSelectionTrigger();
        model.setSelected(b, true);
        assertFalse(neighborhood.isFocusNode(b));

        // Moving the mouse to c's centre through the hover trigger makes c the focus.
        neighborhood.createHoverTrigger().mouseMoved(model.getCenterX(c), model.getCenterY(c));
        assertTrue(neighborhood.isFocusNode(c));
    }
}
