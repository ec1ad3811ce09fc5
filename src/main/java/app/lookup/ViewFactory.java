package app.lookup;

import app.copy.EdgeFactory;
import java.util.Map;

/**
 * Factory that creates plain graphs, nodes and edges and copies no data.
 */
class ViewFactory implements EdgeFactory
{
    public GraphNode createNode(GraphBuilder owner, GraphNode node)
    {
        // The template node is ignored; a fresh node is added to owner.
        return owner.addNode();
    }

    public GraphEdge createEdge(GraphBuilder owner, GraphNode source, GraphNode target, GraphEdge edge)
    {
        // The template edge is ignored; a new edge is connected from source to target.
        return owner.connect(source, target);
    }

    /**
     * Builds an empty graph. Both copyInto() methods do nothing, so copies keep only structure and
     * the node and edge maps are left untouched.
     */
    public GraphBuilder createBuilder()
    {
        return new GraphBuilder();
    }

    /**
     * Does nothing.
     */
    public void copyInto(GraphBuilder source, GraphBuilder target)
    {
    }

    /**
     * Does nothing.
     */
    public void copyInto(GraphBuilder source, GraphBuilder target, Map nodes, Map edges)
    {
    }
}
