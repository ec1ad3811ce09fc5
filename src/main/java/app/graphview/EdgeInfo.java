package app.graphview;

import app.lookup.GraphEdge;

/**
 * What a GraphObjectMap answers for an edge; edge is the one last asked for.
 */
class EdgeInfo
{
    final GraphContext graph;
    final boolean isEdgeMap;
    final boolean directed;
    /**
     * The only field that changes; the others are fixed at construction.
     */
    GraphEdge edge;

    EdgeInfo(GraphContext graph, boolean isEdgeMap, boolean directed)
    {
        this.graph = graph;
        this.isEdgeMap = isEdgeMap;
        this.directed = directed;
    }
}
