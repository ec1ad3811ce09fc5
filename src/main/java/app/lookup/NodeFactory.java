package app.lookup;

/**
 * Creates graphs, nodes and edges for given objects.
 */
public interface NodeFactory
{
    /**
     * Each method receives the object that the created graph, node or edge is made for.
     */
    GraphBuilder createBuilder(Object obj);

    GraphNode createNode(GraphBuilder graphBuilder, Object obj);

    GraphEdge createEdge(GraphBuilder graphBuilder, GraphNode source, GraphNode target, Object obj);

}
