package layout.util;

import app.lookup.EdgeCursor2;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.ArrayList;
import java.util.List;

/**
 * Hides nodes and edges of a graph for a while: record() hides an element, restore() shows all
 * that were hidden, in reverse order, and forgets them.
 */
public class Recorder
{
    private final GraphBuilder graph;

    private final List<Object> hidden = new ArrayList<>();

    public Recorder(GraphBuilder graph)
    {
        this.graph = graph;
    }

    /**
     * Hides every node of the graph, with its edges.
     */
    public void begin()
    {
        for (GraphNode node : graph.getNodeArray())
        {
            record(node);
        }
    }

    /**
     * Hides the node together with its edges.
     */
    public void record(GraphNode node)
    {
        // The edges are collected first, so hiding them does not change the cursor while it is
        // being walked.
        List<GraphEdge> edges = new ArrayList<>();
        for (EdgeCursor2 cursor = node.edges(); cursor.valid(); cursor.forward())
        {
            edges.add(cursor.getEdge());
        }
        for (GraphEdge edge : edges)
        {
            // Edges are recorded before their node, so each one is listed and shown again by
            // itself.
            record(edge);
        }
        graph.hide(node);
        hidden.add(node);
    }

    public void record(GraphEdge edge)
    {
        graph.hide(edge);
        hidden.add(edge);
    }

    public void restore()
    {
        // Runs backwards, so each node is shown before the edges recorded ahead of it, and an
        // edge's ends are back before the edge is.
        for (int i = hidden.size() - 1; i >= 0; i--)
        {
            Object element = hidden.get(i);
            // Anything that is not a node is taken to be an edge.
            if (element instanceof GraphNode)
            {
                graph.unhide((GraphNode) element);
            }
            else
            {
                graph.unhide((GraphEdge) element);
            }
        }
        // Cleared, so a second restore does nothing.
        hidden.clear();
    }
}
