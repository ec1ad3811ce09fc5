/*
 * Implements EdgeFactory by splitting the work: node and edge creation go to the owning
 * ModelViewManagerDelegate, while builder creation and both copy operations go to the wrapped
 * factory.
 */
package app.graphview;

import app.copy.EdgeFactory;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.Map;

class DelegatingFactory implements EdgeFactory
{
    private final ModelViewManagerDelegate owner;
    private final EdgeFactory innerFactory;

    DelegatingFactory(ModelViewManagerDelegate owner, EdgeFactory factory)
    {
        this.owner = owner;
        this.innerFactory = factory;
    }

    public GraphNode createNode(GraphBuilder builder, GraphNode node)
    {
        // The builder and original node pass through unchanged, and whatever the owner returns is
        // returned as is.
        return owner.createNode(builder, node);
    }

    public GraphEdge createEdge(GraphBuilder builder, GraphNode source, GraphNode target, GraphEdge edge)
    {
        return owner.createEdge(builder, source, target, edge);
    }

    public GraphBuilder createBuilder()
    {
        // Builders come only from the inner factory, never from the owner.
        return innerFactory.createBuilder();
    }

    public void copyInto(GraphBuilder inner, GraphBuilder outer)
    {
        innerFactory.copyInto(inner, outer);
    }

    public void copyInto(GraphBuilder inner, GraphBuilder outer, Map nodeLookup, Map edgeLookup)
    {
        innerFactory.copyInto(inner, outer, nodeLookup, edgeLookup);
    }
}
