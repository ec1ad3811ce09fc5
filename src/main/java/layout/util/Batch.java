package layout.util;

import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import graphlib.base.NodeMap;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one component of a graph at a time: after begin(), add(i) shows the nodes whose number in
 * the component map is i, with the edges among them, and hides everything else; end() shows all
 * that it hid.
 */
public class Batch
{
    private final GraphBuilder graph;

    private final NodeMap component;

    private final List<GraphNode> hiddenNodes = new ArrayList<>();

    private final List<GraphEdge> hiddenEdges = new ArrayList<>();

    public Batch(GraphBuilder graph, NodeMap component)
    {
        this.graph = graph;
        this.component = component;
    }

    public void begin()
    {
        // Hides every element and lists it, so end can show them all again.
        hideAll();
    }

    public void add(Integer number)
    {
        // Hides what an earlier add showed as well, so at most one component is shown at a time.
        hideAll();

        // A copy is walked because matched nodes are taken out of the list.
        for (GraphNode node : new ArrayList<>(hiddenNodes))
        {
            // Compared with equals, so a value in the map only matches if it is an Integer of the
            // same number. A null number throws.
            if (number.equals(component.get(node)))
            {
                graph.unhide(node);
                hiddenNodes.remove(node);
            }
        }

        // Edges come after the nodes, since an edge is shown only when both ends are shown.
        showEdges();
    }

    public void end()
    {
        for (GraphNode node : hiddenNodes)
        {
            graph.unhide(node);
        }

        hiddenNodes.clear();
        // Nodes are shown first, so the edges among them can be shown after.
        showEdges();
    }

    private void hideAll()
    {
        // Edges are hidden first, while both their ends are still shown.
        for (GraphEdge edge : graph.getEdgeArray())
        {
            graph.hide(edge);
            hiddenEdges.add(edge);
        }

        for (GraphNode node : graph.getNodeArray())
        {
            graph.hide(node);
            hiddenNodes.add(node);
        }
    }

    /**
     * Shows the hidden edges whose ends are both shown.
     */
    private void showEdges()
    {
        // A copy is walked because shown edges are taken out of the list.
        for (GraphEdge edge : new ArrayList<>(hiddenEdges))
        {
            if (graph.contains(edge.getFrom()) && graph.contains(edge.getTo()))
            {
                graph.unhide(edge);
                hiddenEdges.remove(edge);
            }
        }
    }
}
