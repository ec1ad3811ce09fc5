package app.graphview;

import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.Map;
import u.factory.EdgeFactory;

/**
 * Edge factory whose node and edge creation go to the owner, while builder access and
 * configuration go to the wrapped factory.
 */
class DelegatingFactory implements EdgeFactory
{
    private final ContextOwner owner;
    private final EdgeFactory innerFactory;

    DelegatingFactory(ContextOwner owner, EdgeFactory factory)
    {
        this.owner = owner;
        this.innerFactory = factory;
    }

    public GraphNode createNode(GraphBuilder builder, GraphNode node)
    {
        return owner.createNode(builder, node);
    }

    public GraphEdge createEdge(GraphBuilder builder, GraphNode source, GraphNode target, GraphEdge edge)
    {
        return owner.createEdge(builder, source, target, edge);
    }

    public GraphBuilder getBuilder()
    {
        return innerFactory.getBuilder();
    }

    public void configure(GraphBuilder inner, GraphBuilder outer)
    {
        innerFactory.configure(inner, outer);
    }

    public void configureMaps(GraphBuilder inner, GraphBuilder outer, Map nodeLookup, Map edgeLookup)
    {
        innerFactory.configureMaps(inner, outer, nodeLookup, edgeLookup);
    }
}
