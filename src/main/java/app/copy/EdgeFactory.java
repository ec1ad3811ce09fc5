package app.copy;

import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.Map;

/**
 * Creates the graph, nodes and edges of a copy, and copies the data that goes with them.
 */
public interface EdgeFactory
{
    /**
     * Creates the copy of node in owner.
     */
    GraphNode createNode(GraphBuilder owner, GraphNode node);

    /**
     * Creates the copy of edge in owner, from source to target.
     */
    GraphEdge createEdge(GraphBuilder owner, GraphNode source, GraphNode target, GraphEdge edge);

    /**
     * Creates the empty graph that a copy is made in.
     */
    GraphBuilder createBuilder();

    /**
     * Called before the elements of source are copied into target.
     */
    void copyInto(GraphBuilder source, GraphBuilder target);

    /**
     * Called after the copy, with the maps from each original node and edge to its copy.
     */
    void copyInto(GraphBuilder source, GraphBuilder target, Map nodes, Map edges);
}
